/*
 * Grid adapter that packs the flat app list into rows of mColumn cells; each row is a
 * HorizontalGridView whose cells are HorizontalGridItemViews. getView fills each cell with an
 * item's icon, name, size, count and download button label. It also tags the cell with the item,
 * which MoreDetailClickListener reads on tap to open the detail screen.
 */
package com.ralnevio.recommend.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendUtils;
import com.ralnevio.recommend.view.HorizontalGridItemView;
import com.ralnevio.recommend.view.HorizontalGridView;

import java.util.ArrayList;
import java.util.List;

public class MoreListAdapter extends BaseAdapter {

	Activity mContext;
	private List<RecommendAppItem> mList;
	/**
	 * Scratch list used only while building a new row view, and cleared right after.
	 */
	private List<RecommendAppItem> mTempList = new ArrayList<RecommendAppItem>();
	private int mColumn = 3;

	private OnClickListener mDetailClickListener = new MoreDetailClickListener(this);

	public MoreListAdapter(Context context, List<RecommendAppItem> list) {

		// The context must be an Activity, since the detail listener starts activities from it.
		mContext = (Activity) context;
		mList = list;
		// 屏幕px
		int width_win = context.getResources().getDisplayMetrics().widthPixels;
		// Screens wider than 720px get 4 columns; all others keep 3.
		if (width_win > 720) {
			mColumn = 4;
		}
	}

	public int getColumns() {
		return mColumn;
	}

	// 初始化 下载按钮
	private void initDownloadView(int aPosition, TextView aDownLoadView) {

		// A label already ending in '%' is left alone. Otherwise the button reads open, install or
		// download, checked in that order.
		if (!aDownLoadView.getText().toString().endsWith("%")) {
			// 1.判断是否可开启
			if (RecommendUtils.getStartIntent(mContext, mList.get(aPosition).getPackname()) != null) {
				aDownLoadView.setText("打开");
				aDownLoadView.setTextColor(Color.WHITE);
				aDownLoadView.setBackgroundDrawable(RecommendUtils.getSelectorDrawable(mContext,
						"punchbox_rec_open.9.png", "punchbox_rec_open_click.9.png"));
			} else {
				// 3.判断下载文件在本地是否存在
				if (RecommendUtils.isDownloaded(mContext, mList.get(aPosition).getDownurl())) {
					aDownLoadView.setText("安装");
					aDownLoadView.setTextColor(Color.WHITE);
					aDownLoadView.setBackgroundDrawable(RecommendUtils.getSelectorDrawable(mContext,
							"punchbox_rec_install.9.png", "punchbox_rec_install_click.9.png"));
				} else {
					aDownLoadView.setText("下载");
					aDownLoadView.setTextColor(Color.WHITE);
					aDownLoadView.setBackgroundDrawable(RecommendUtils.getSelectorDrawable(mContext,
							"punchbox_rec_download.9.png", "punchbox_rec_download_click.9.png"));
				}
			}
		}
	}

	// 更新文字
	private void updateContent(HorizontalGridItemView itemView, RecommendAppItem item) {
		itemView.setIcon(item.getIcon());
		itemView.setName(item.getName());
		itemView.setSize(item.getSize());
		itemView.setCount(item.getNum());

	}

	@Override
	public int getCount() {
		// Rows are items divided by columns, rounded up; for example, 10 items in 3 columns give 4
		// rows, and the last row holds one item.
		return mList == null ? 0 : (int) Math.ceil(mList.size() / (double) mColumn);
	}

	@Override
	public Object getItem(int position) {
		// Returns the first item of the row; position below getCount keeps mColumn*position below
		// the list size.
		return (mList == null || position >= getCount()) ? null : mList.get(mColumn * position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MoreViewHolder holder;
		if (null == convertView) {
			holder = new MoreViewHolder();
			HorizontalGridView view = new HorizontalGridView(mContext);
			convertView = view;

			// A new row always gets exactly mColumn cells, padded past the list end with empty
			// items, so every row has the same layout.
			for (int i = 0; i < mColumn; i++) {
				if (mColumn * position + i < mList.size()) {
					RecommendAppItem item = mList.get(mColumn * position + i);
					mTempList.add(item);
				} else {
					mTempList.add(new RecommendAppItem());
				}
			}

			view.addGridView(null, mTempList);
			mTempList.clear();
			holder.itemViews = new HorizontalGridItemView[mColumn];
			// The casts expect the row's first child to hold one LinearLayout per cell, each with
			// its cell view as first child.
			LinearLayout lLinearLayout = (LinearLayout) view.getChildAt(0);
			for (int i = 0; i < lLinearLayout.getChildCount(); i++) {
				LinearLayout layout = (LinearLayout) lLinearLayout.getChildAt(i);
				holder.itemViews[i] = (HorizontalGridItemView) layout.getChildAt(0);
			}
			convertView.setTag(holder);
		} else {
			holder = (MoreViewHolder) convertView.getTag();
		}

		// 初始化
		HorizontalGridItemView itemView;
		// Reused rows are refilled on every call. Real cells get their tag, listener, content and
		// button label. Cells past the list end are set INVISIBLE, so they keep their space and
		// the grid stays aligned.
		for (int i = 0; i < mColumn; i++) {
			if (mColumn * position + i < mList.size()) {
				itemView = holder.itemViews[i];
				itemView.setTag(mList.get(mColumn * position + i));
				itemView.setOnClickListener(mDetailClickListener);
				
				itemView.setVisibility(View.VISIBLE);
				updateContent(itemView, mList.get(mColumn * position + i));
				initDownloadView(mColumn * position + i, holder.itemViews[i].getDownloadText());
			} else {
				holder.itemViews[i].setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

}
