/*
 * Adapter for the ranking board list: one row per RecommendAppItem, each a DoubleBoardItemView.
 * initDownloadView sets each row's download area by checking, in order, whether the app can be
 * opened, is downloading, or has a downloaded file. Row clicks go to BoardDetailClickListener and
 * icon clicks to BoardDownloadClickListener; both find the item through view tags set here. The
 * download listener also writes progress into mList, which is the caller's list stored as given.
 */
package com.ralnevio.recommend.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendUtils;
import com.ralnevio.recommend.util.VolleyRequestQueue;
import com.ralnevio.recommend.view.DoubleBoardItemView;
import com.ralnevio.v4.b.m;

import java.util.List;

public class BoardListAdapter extends BaseAdapter {

	/**
	 * Package-visible so both click listeners can reach it.
	 */
	Context mContext;
	private m mImageLoader;
	private Drawable mDefaultDrawable;
	/**
	 * A null list is treated as empty by getCount and getItem.
	 */
	List<RecommendAppItem> mList;

	/**
	 * Row height scale handed to each row view; the constructor raises it in steps of 0.2.
	 */
	private float mRatio = 1.0f;

	private Drawable mThird, mSecond;

	/**
	 * One instance of each listener is shared by every row; each click finds its row's data
	 * through view tags.
	 */
	private OnClickListener mDetailClickListener = new BoardDetailClickListener(this);

	private OnClickListener mClickListener = new BoardDownloadClickListener(this);

	/**
	 * @param aContext
	 *            : Activity的引用
	 * @param aList
	 *            ：list为包含的推荐应用的列表项
	 */
	public BoardListAdapter(Context aContext, List<RecommendAppItem> aList) {
		mContext = aContext;
		mList = aList;
		mImageLoader = VolleyRequestQueue.getImageLoader(mContext);
		mDefaultDrawable = RecommendUtils.getDrawable(mContext, "punchbox_rec_icon_default.png");
		mThird = RecommendUtils.getDrawable(mContext, "punchbox_rec_board_no3.png");

		float density = mContext.getResources().getDisplayMetrics().density;
		// Each badge's bounds are its intrinsic size times density, then passed through
		// RecommendUtils.getDensitySize with the same density.
		int width = (int) (density * mThird.getIntrinsicWidth());
		int height = (int) (density * mThird.getIntrinsicHeight());
		mThird.setBounds(0, 0, RecommendUtils.getDensitySize(width, density),
				RecommendUtils.getDensitySize(height, density));
		mSecond = RecommendUtils.getDrawable(mContext, "punchbox_rec_board_no2.png");

		width = (int) (density * mSecond.getIntrinsicWidth());
		height = (int) (density * mSecond.getIntrinsicHeight());
		mSecond.setBounds(0, 0, RecommendUtils.getDensitySize(width, density),
				RecommendUtils.getDensitySize(height, density));

		 // 根据不同的分辨率，决定行高的
	    // 在保证最多显示10条行数的情况下，确定RowHeight
	    density = mContext.getResources().getDisplayMetrics().density;
	    float height_win =  mContext.getResources().getDisplayMetrics().heightPixels;
	    
	    // Row height starts at 80dp in pixels and grows by 0.2 steps until no more than 10 rows
	    // fit the screen height. For example, density 2 and 1920px give 160px rows (12 rows), then
	    // 192px rows (10 rows), so mRatio ends at 1.2.
	    float itemHeight = 80 * density;
	    while(height_win / itemHeight  > 10) {
	      mRatio+=  0.2;
	      itemHeight = 80 * density * mRatio;
	    }
	    
	}

	// 初始化 下载按钮
	private void initDownloadView(int aPosition, TextView aTvText, ImageView aInDown) {

		// A label ending in '%' is showing progress, so the state checks are skipped, and only the
		// tags and listener below are set again.
		if (!aTvText.getText().toString().endsWith("%")) {
			// 1.判断是否可开启
			if (RecommendUtils.getStartIntent(mContext, mList.get(aPosition).getPackname()) != null) {
				aTvText.setText("打开");
				aInDown.setImageDrawable(RecommendUtils.getSelectorDrawable(mContext, "punchbox_rec_board_open.png",
						"punchbox_rec_board_open_click.png"));
				aTvText.setTextColor(0xFF00B7EE);
			} else {
				// 2.判断是否处于下载状态
				int downloadState = RecommendUtils.isDownloading(mList.get(aPosition).getPackname());
				// A downloading state of 1 shows a waiting label; 2 shows the item's percent, or a
				// calculating label when progress is 0 or less. Other positive values leave the
				// icon and text as they were.
				if (downloadState > 0) {
					switch (downloadState) {
					case 1:
						aInDown.setImageDrawable(RecommendUtils.getDrawable(aInDown.getContext(),
								"punchbox_rec_board_downloading.png"));
						aTvText.setText("等待中");
						break;
					case 2:
						aInDown.setImageDrawable(RecommendUtils.getDrawable(aInDown.getContext(),
								"punchbox_rec_board_downloading.png"));
						if (mList.get(aPosition).getProgress() > 0) {
							aTvText.setText(mList.get(aPosition).getProgress() + "%");
						} else {
							aTvText.setText("计算中");
						}
						break;
					}
				} else {
					// 3.判断下载文件在本地是否存在
					if (RecommendUtils.isDownloaded(mContext, mList.get(aPosition).getDownurl())) {
						aTvText.setText("安装");
						aInDown.setImageDrawable(RecommendUtils.getSelectorDrawable(mContext,
								"punchbox_rec_board_install.png", "punchbox_rec_board_install_click.png"));
						aTvText.setTextColor(0xFFFFCE54);
					} else {
						// Not installed, not downloading and no local file: blank label, download
						// icon, and progress reset to -1, the value BoardDownloadClickListener
						// checks before it marks an item queued.
						aTvText.setText("  ");
						aInDown.setImageDrawable(RecommendUtils.getSelectorDrawable(mContext,
								"punchbox_rec_board_download.png", "punchbox_rec_board_download_click.png"));
						aTvText.setTextColor(0xFF3BAA24);
						// 重置progress
						mList.get(aPosition).setProgress(-1);
					}
				}
			}
		}
		// These tags are the chain BoardDownloadClickListener follows: icon to text view, then
		// text view to item.
		aInDown.setTag(aTvText);
		aTvText.setTag(mList.get(aPosition));

		aInDown.setOnClickListener(mClickListener);
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or a position at or past the end.
		return (mList == null || position >= getCount()) ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BoardViewHolder holder;
		// A new row builds only the left DoubleBoardItemView; the holder's array has two slots,
		// but only slot 0 is filled and read.
		if (null == convertView) {
			holder = new BoardViewHolder();
			DoubleBoardItemView mDoubleBoardView_left = new DoubleBoardItemView(mContext);
			convertView = mDoubleBoardView_left;
			// 高度按照比例缩放
			mDoubleBoardView_left.setRatio(mRatio);
			holder.itemViews = new DoubleBoardItemView[2];
			holder.itemViews[0] = mDoubleBoardView_left;

			convertView.setTag(holder);
		} else {
			holder = (BoardViewHolder) convertView.getTag();
		}

		RecommendAppItem item = mList.get(position);

		DoubleBoardItemView mDoubleBoardView_left = holder.itemViews[0];
		// 初始化左边的Item
		mDoubleBoardView_left.initItemView(item);
		// Tagging under the view's own id is the key BoardDetailClickListener reads back.
		mDoubleBoardView_left.setTag(mDoubleBoardView_left.getId(), item);
		mDoubleBoardView_left.setOnClickListener(mDetailClickListener);

		// When present, the download area gets the package name as its tag; its child 1 is taken
		// as the status text and child 0 as the icon.
		if (mDoubleBoardView_left.getDownloadView() != null) {
			// 设置Tag
			mDoubleBoardView_left.getDownloadView().setTag(item.getPackname());
			initDownloadView(position, (TextView) holder.itemViews[0].getDownloadView().getChildAt(1),
					(ImageView) holder.itemViews[0].getDownloadView().getChildAt(0));
		} 
		return convertView;
	}
}
