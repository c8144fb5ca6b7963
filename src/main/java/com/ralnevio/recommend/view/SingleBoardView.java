/*
 * Builds a vertical stack of compact app cards in code, adding one card per addItemView call. Each
 * card shows an icon, a name with a leading badge image, size, download count, intro and a
 * download button. Tapping a card body runs this view's onClick, which reads the card's
 * RecommendAppItem tag and opens the detail activity for a result; tapping the button goes to a
 * SingleBoardClickListener instead. The button's tag is the package name, which is how onClick
 * finds the button inside the clicked card to read its progress text. The context must be an
 * Activity, because the constructor casts it.
 */
package com.ralnevio.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.recommend.RecommendAppDetailActivity;
import com.ralnevio.recommend.gsonobjects.RecommendAppItem;
import com.ralnevio.recommend.util.RecommendDownloadViewUtil;
import com.ralnevio.recommend.util.RecommendUtils;
import com.ralnevio.recommend.util.VolleyRequestQueue;
import com.ralnevio.v4.b.x;

public class SingleBoardView extends LinearLayout implements OnClickListener {

	/**
	 * Host activity, used both to build child views and to call startActivityForResult.
	 */
	Activity mContext;
	RecommendAppItem mItemInfor;

	/**
	 * Holds the button of the most recently added card, since each addItemView call replaces it.
	 */
	TextView download;
	private int mDefaultMargin;
	private float mDensity;
	private int mThirdFontSize; // 副标题字体大小
	private int mDpi;

	public SingleBoardView(Context context) {
		super(context);
		mContext = (Activity) context;
		setOrientation(LinearLayout.VERTICAL);
		// Raw densityDpi is kept so addItemView can choose the card background at the 400 dpi
		// cutoff.
		mDpi = getResources().getDisplayMetrics().densityDpi;
		mThirdFontSize = RecommendUtils.getThirdFontSize(mDpi);
		mDensity = mContext.getResources().getDisplayMetrics().density;
		// With density 2.0 the default margin is (int)(6 * 2.0) = 12 px, used as left, top and
		// right padding with no bottom padding.
		mDefaultMargin = (int) (6 * mDensity);
		setPadding(mDefaultMargin, mDefaultMargin, mDefaultMargin, 0);
	}

	/**
	 * item单独一个展示
	 * 
	 * @param item
	 */
	public void addItemView(RecommendAppItem item) {

		// mItemInfor keeps only the latest item; each card carries its own item as its tag for onClick.
		this.mItemInfor = item;
		RelativeLayout itemLayout = new RelativeLayout(mContext);
		itemLayout.setTag(item);
		itemLayout.setClickable(true);
		itemLayout.setOnClickListener(this);// 在条目的布局上设置点击监听事件
		itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Screens at 400 dpi or more get the separate 400dpi nine-patch pair; both branches build
		// a selector from a normal image and a pressed image.
		if (mDpi >= 400) {
			itemLayout
					.setBackgroundDrawable(RecommendUtils.getNinePatchSelectorDrawable(mContext,
							RecommendUtils.getNinePatchDrawable(mContext,
									"punchbox_rec_card_bg_400dpi.9.png"),
							RecommendUtils.getNinePatchDrawable(mContext,
									"punchbox_rec_card_bg_400dpi_click.9.png")));
		} else {
			itemLayout.setBackgroundDrawable(RecommendUtils.getNinePatchSelectorDrawable(
					mContext,
					RecommendUtils.getNinePatchDrawable(mContext,
							"punchbox_rec_card_bg.9.png"),
					RecommendUtils.getNinePatchDrawable(mContext,
							"punchbox_rec_card_bg_click.9.png")));

		}
		RelativeLayout infoLayout = new RelativeLayout(mContext);
		infoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		infoLayout.setPadding(0, (int) (6 * mDensity), 0,
				(int) (6 * mDensity));

		// 添加ICON
		x icon = new x(mContext);
		// Each child's id is its own hashCode, which gives the RelativeLayout rules below an id to
		// refer to without an XML layout.
		icon.setId(icon.hashCode());
		android.widget.RelativeLayout.LayoutParams iconParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (64 * mDensity), (int) (64 * mDensity));
		icon.setImageDrawable(RecommendUtils.getDrawable(mContext,
				"punchbox_rec_icon_default.png"));
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconParams.setMargins((int) (8 * mDensity), 0, 0, 0);
		icon.setLayoutParams(iconParams);
		icon.a(item.getIcon(), VolleyRequestQueue.getImageLoader(mContext));
		infoLayout.addView(icon);

		// 添加APPName
		TextView appName = new TextView(mContext);
		appName.setId(appName.hashCode());
		android.widget.RelativeLayout.LayoutParams appNameParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		appName.setText(item.getName());
		appName.setTextColor(-12829636);
		appName.setTextSize(12);
		Drawable dr = RecommendUtils.getDrawable(mContext,
				"punchbox_rec_board_no1.png");
		// The badge bounds are its intrinsic size scaled by density and then passed through
		// getDensitySize with the same density; for example, a 20 px wide image at density 2.0
		// gives 40 before that call.
		dr.setBounds(
				0,
				0,
				RecommendUtils.getDensitySize((int) (dr
						.getIntrinsicWidth() * mDensity), mDensity),
				RecommendUtils.getDensitySize((int) (dr
						.getIntrinsicHeight() * mDensity), mDensity));
		appNameParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
		appNameParams.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
		appNameParams.setMargins((int) (8 * mDensity), 0, 0, 0);
		appName.setLayoutParams(appNameParams);
		// setCompoundDrawables uses the bounds set above, unlike the WithIntrinsicBounds variant,
		// so the badge is drawn at that computed size.
		appName.setCompoundDrawables(dr, null, null, null);
		appName.setCompoundDrawablePadding(4);
		appName.setSingleLine();// 设置1行显示
		appName.setEllipsize(TruncateAt.END);
		infoLayout.addView(appName);

		// 添加下载按钮
		download = new TextView(mContext);
		// After several addItemView calls, this field points only to the last card's button.
		download.setId(download.hashCode());
		android.widget.RelativeLayout.LayoutParams downloadParams = new android.widget.RelativeLayout.LayoutParams(
				RecommendUtils.getBtnWidth(mContext),
				RecommendUtils.getBoardBtnHeight(mContext));
		download.setBackgroundDrawable(RecommendUtils.getSelectorDrawable(mContext,
				"punchbox_rec_download.9.png",
				"punchbox_rec_download_click.9.png"));
		download.setText("\u4e0b\u8f7d");
		download.setClickable(true);
		download.setGravity(Gravity.CENTER);
		download.setTextColor(Color.WHITE);
		download.setTextSize(12);
		downloadParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
		downloadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadParams.setMargins(0, 0, mDefaultMargin, 0);
		download.setLayoutParams(downloadParams);
		// onClick finds this button through findViewWithTag on the package name, so no other child
		// in the card may carry the same tag.
		download.setTag(item.getPackname());
		download.setClickable(true);

		// The start intent may be null; it is passed with the download URL to initdownloadText to
		// set the button's starting text.
		Intent startIntent = RecommendUtils.getStartIntent(mContext, item.getPackname());

		RecommendDownloadViewUtil.initdownloadText(mContext, startIntent, download,
				item.getDownurl());
		// The button is clickable and has its own listener bound to this board and this item, so a
		// tap on it is handled there and does not reach the card's onClick.
		download.setOnClickListener(new SingleBoardClickListener(this, item));// 在download上设置点击监听事件
		infoLayout.addView(download);
		// 添加app size
		TextView appSize = new TextView(mContext);
		appSize.setId(appSize.hashCode());
		android.widget.RelativeLayout.LayoutParams sizeParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		appSize.setText(RecommendUtils.getAppSize(item.getSize()));
		appSize.setTextColor(-6052957);
		appSize.setTextSize(10);
		// The size sits right of the name and shares its bottom edge, with a 2 px wide, 12 dp tall
		// bar drawn to its right as a separator before the count.
		sizeParams.addRule(RelativeLayout.RIGHT_OF, appName.getId());
		sizeParams.addRule(RelativeLayout.ALIGN_BOTTOM, appName.getId());

		// 分割符
		ShapeDrawable drawable2 = new ShapeDrawable(new RectShape());
		drawable2.setBounds(0, 0, 2, (int) (12 * mDensity));

		Paint mPaint2 = drawable2.getPaint();
		mPaint2.setColor(-2565928);

		sizeParams.setMargins(mDefaultMargin, 0, 0, 0);
		appSize.setLayoutParams(sizeParams);
		appSize.setCompoundDrawablePadding(4);
		appSize.setCompoundDrawables(null, null, drawable2, null);
		infoLayout.addView(appSize);

		// 添加下载次数
		TextView downloadCount = new TextView(mContext);
		downloadCount.setId(downloadCount.hashCode());
		android.widget.RelativeLayout.LayoutParams countParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		downloadCount.setText(item.getNum() + "\u6b21\u4e0b\u8f7d");
		downloadCount.setTextColor(-6052957);
		downloadCount.setTextSize(10);
		countParams.addRule(RelativeLayout.RIGHT_OF, appSize.getId());
		countParams.addRule(RelativeLayout.ALIGN_BOTTOM, appSize.getId());
		countParams.setMargins(4, 0, 4, 0);
		downloadCount.setLayoutParams(countParams);
		downloadCount.setSingleLine(true);
		downloadCount.setEllipsize(TruncateAt.END);
		infoLayout.addView(downloadCount);

		// 添加描述信息
		TextView intro = new TextView(mContext);
		intro.setId(intro.hashCode());
		android.widget.RelativeLayout.LayoutParams introParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		intro.setText(item.getIntro());
		intro.setTextColor(-8882056);
		intro.setTextSize(10);
		// The intro aligns with the name's left edge, is pinned to the icon's bottom and stays
		// left of the button, so its two ellipsized lines never run under the button.
		introParams.addRule(RelativeLayout.ALIGN_LEFT, appName.getId());
		introParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
		introParams.addRule(RelativeLayout.LEFT_OF, download.getId());
		introParams.setMargins(0, mDefaultMargin, mDefaultMargin, 0);
		intro.setLayoutParams(introParams);
		intro.setMaxLines(2);
		intro.setEllipsize(TruncateAt.END);
		infoLayout.addView(intro);

		itemLayout.addView(infoLayout);

		// Each call appends a new card below the earlier ones, because this layout is vertical.
		this.addView(itemLayout);

	}

	@Override
	public void onClick(View v) {

		// Only card layouts get this listener, and each card carries its item as its tag.
		RecommendAppItem item = (RecommendAppItem) v.getTag();
		// 传入数据创建点击后的intent
		if (item != null&&!TextUtils.isEmpty(item.getUrl())) {
			// Reached only for a tagged item with a non-empty URL; unlike SingleHotView, the URL
			// is passed here without the ad info.
			Intent intent = new Intent(mContext,
					RecommendAppDetailActivity.class);
			intent.putExtra("package", item.getPackname());
			intent.putExtra("url", item.getUrl());
			// 进度条显示信息
			String progressStr =((TextView) v.findViewWithTag(item.getPackname())).getText().toString();
			// The progress text comes from the button found by its package-name tag, for example
			// "37%" gives 37; any other label leaves intProgress at -1.
			String progresss = null;
			int intProgress = -1;
			if (progressStr.endsWith("%")) {
				int length = progressStr.length();
				progresss = progressStr.substring(0, length - 1);
				// A non-numeric text before the %, such as "abc%", throws NumberFormatException,
				// which is caught so the value stays -1.
				try {
					intProgress = Integer.valueOf(progresss);
				} catch (Exception e) {
				}
			}
			// The detail activity always receives a progress extra, set to -1 when no progress
			// could be parsed.
			intent.putExtra("progress", intProgress);
			// 打开详情页并等待返回结果
			mContext.startActivityForResult(intent,
					1000);
		}
	}

}
