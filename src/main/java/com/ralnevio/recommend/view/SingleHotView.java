/*
 * Builds a titled, vertical list of large app cards in code. The constructor adds a title row with
 * a colored bar, and each addItemView call then appends one card with an icon, name, size,
 * download count, a two-line intro and a download button. Tapping a card runs onClick, which reads
 * the card's RecommendAppItem tag, gets the button's progress text through the package-name tag,
 * and opens the detail activity for a result with code 1000. Button taps go to a
 * SingleHotClickListener, and updateDownloadInfor rewrites the text of the latest card's button.
 * The context must be an Activity.
 */
package com.ralnevio.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.ralnevio.util.PBLog;
import com.ralnevio.v4.b.x;

public class SingleHotView extends LinearLayout implements OnClickListener {
	/**
	 * Text size for the secondary lines, chosen by getThirdFontSize from the screen densityDpi and
	 * applied to size, count and intro.
	 */
	private int mThirdFontSize;
	/**
	 * Button of the latest card only; each addItemView call replaces it, and updateDownloadInfor
	 * writes to it.
	 */
	TextView mDownload;
	RecommendAppItem mItemInfor;
	Activity mContext;
	private int mDefaultMargin;
	private float mDensity;
	/**
	 * Colored bar drawn to the left of the title text.
	 */
	private ShapeDrawable mDrawable;

	public SingleHotView(Context context, String title) {
		super(context);
		mContext = (Activity) context;
		setOrientation(LinearLayout.VERTICAL);
		mThirdFontSize = RecommendUtils.getThirdFontSize(getResources()
				.getDisplayMetrics().densityDpi);
		mDensity = mContext.getResources().getDisplayMetrics().density;
		mDefaultMargin = (int) (6 * mDensity);
		// There is no vertical padding here, unlike SingleBoardView; at density 3.0 the side
		// padding is (int)(6 * 3.0) = 18 px.
		setPadding(mDefaultMargin, 0, mDefaultMargin, 0);

		// init must run after mDensity is set, because it sizes the title bar from that value;
		// before assignment it is 0, and the bar would have no size.
		init(title);
	}

	public SingleHotView(Context context) {
		super(context);
		mContext = (Activity) context;
		setOrientation(LinearLayout.VERTICAL);
		mThirdFontSize = RecommendUtils.getThirdFontSize(getResources()
				.getDisplayMetrics().densityDpi);
		mDensity = mContext.getResources().getDisplayMetrics().density;
		mDefaultMargin = (int) (6 * mDensity);
		setPadding(mDefaultMargin, 0, mDefaultMargin, 0);
		// When no title is given, this constructor supplies a fixed default title string, and
		// otherwise does the same setup as the other constructor.
		init("\u4eca\u65e5\u70ed\u95e8");

	}

	private void init(String title) {

		// 添加标题
		TextView boardTitle = new TextView(mContext);
		// The title row is 32 dp tall (64 px at density 2.0), and its text is centered vertically
		// within it.
		LayoutParams titleParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				(int) (32 * mContext.getResources().getDisplayMetrics().density));
		boardTitle.setGravity(Gravity.CENTER_VERTICAL);
		boardTitle.setText(title);
		boardTitle.setTextSize(16);
		boardTitle.setTextColor(-12829636);

		mDrawable = new ShapeDrawable(new RectShape());
		// The bar is 4 dp by 16 dp; setCompoundDrawables draws with these preset bounds, so they
		// must be set before the call.
		mDrawable.setBounds(0, 0, (int) (4 * mDensity), (int) (16 * mDensity));

		Paint mPaint = mDrawable.getPaint();
		mPaint.setColor(-12867036);

		boardTitle.setCompoundDrawablePadding(4);
		boardTitle.setCompoundDrawables(mDrawable, null, null, null);
		boardTitle.setLayoutParams(titleParams);
		this.addView(boardTitle);

	}

	/**
	 * item单独一个展示
	 * 
	 * @param item
	 */
	public void addItemView(RecommendAppItem item) {
		PBLog.i("addItemView");
		// mItemInfor keeps only the latest item; each card carries its own item as its tag for onClick.
		this.mItemInfor = item;
		// These cards wrap one RelativeLayout in a LinearLayout and use 8 dp vertical padding and
		// an 80 dp icon, larger than the board cards.
		LinearLayout mItemLayout = new LinearLayout(mContext);
		mItemLayout.setTag(item);
		mItemLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mItemLayout.setClickable(true);
		mItemLayout.setOnClickListener(this);// 在条目的布局上设置点击监听事件
		// The same 400 dpi cutoff as in SingleBoardView chooses between the two nine-patch pairs
		// for the card's normal and pressed states.
		if (mContext.getResources().getDisplayMetrics().densityDpi >= 400) {
			mItemLayout
					.setBackgroundDrawable(RecommendUtils.getNinePatchSelectorDrawable(mContext,
							RecommendUtils.getNinePatchDrawable(mContext,
									"punchbox_rec_card_bg_400dpi.9.png"),
							RecommendUtils.getNinePatchDrawable(mContext,
									"punchbox_rec_card_bg_400dpi_click.9.png")));
		} else {
			mItemLayout.setBackgroundDrawable(RecommendUtils.getNinePatchSelectorDrawable(
					mContext,
					RecommendUtils.getNinePatchDrawable(mContext,
							"punchbox_rec_card_bg.9.png"),
					RecommendUtils.getNinePatchDrawable(mContext,
							"punchbox_rec_card_bg_click.9.png")));

		}
		RelativeLayout mItemInfoLayout = new RelativeLayout(mContext);
		mItemInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mItemInfoLayout.setPadding(0, (int) (8 * mDensity), 0,
				(int) (8 * mDensity));

		// 添加ICON
		x icon = new x(mContext);
		// Each child's id is its own hashCode, so the RelativeLayout rules below can reference it.
		icon.setId(icon.hashCode());
		android.widget.RelativeLayout.LayoutParams iconParams = new android.widget.RelativeLayout.LayoutParams(
				(int) (80 * mDensity), (int) (80 * mDensity));
		icon.setImageDrawable(RecommendUtils.getDrawable(mContext,
				"punchbox_rec_icon_default.png"));
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconParams.setMargins((int) (8 * mDensity), 0, 0, 0);
		icon.setLayoutParams(iconParams);
		icon.a(item.getIcon(), VolleyRequestQueue.getImageLoader(mContext));

		mItemInfoLayout.addView(icon);

		// 添加APPName
		TextView appName = new TextView(mContext);
		appName.setId(appName.hashCode());
		android.widget.RelativeLayout.LayoutParams appNameParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		appName.setText(item.getName());
		appName.setTextColor(-12829636);
		appName.setTextSize(16);
		appNameParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
		appNameParams.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
		appNameParams.setMargins(((int) (8 * mDensity)), 0, 0, 0);
		appName.setLayoutParams(appNameParams);
		appName.setSingleLine();// 设置1行显示
		appName.setEllipsize(TruncateAt.END);
		mItemInfoLayout.addView(appName);

		// 添加下载按钮
		mDownload = new TextView(mContext);
		// After several addItemView calls, this field refers only to the last card's button.
		mDownload.setId(mDownload.hashCode());
		android.widget.RelativeLayout.LayoutParams downloadParams = new android.widget.RelativeLayout.LayoutParams(
				RecommendUtils.getBtnWidth(mContext),
				RecommendUtils.getBtnHeight(mContext));
		mDownload.setBackgroundDrawable(RecommendUtils.getSelectorDrawable(mContext,
				"punchbox_rec_download.9.png",
				"punchbox_rec_download_click.9.png"));
		mDownload.setText("\u4e0b\u8f7d");
		mDownload.setGravity(Gravity.CENTER);
		mDownload.setTextColor(Color.WHITE);
		mDownload.setTextSize(14);
		// The button is centered vertically at the right edge and sized by getBtnWidth and
		// getBtnHeight, which is taller than the board button's getBoardBtnHeight.
		downloadParams.addRule(RelativeLayout.CENTER_VERTICAL);
		downloadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadParams.setMargins(0, 0, mDefaultMargin, 0);
		mDownload.setLayoutParams(downloadParams);
		mDownload.setClickable(true);
		// onClick looks up this button by its package-name tag, so that tag must stay unique
		// within the card.
		mDownload.setTag(item.getPackname());
		Intent startIntent = RecommendUtils.getStartIntent(mContext, item.getPackname());
		RecommendDownloadViewUtil.initdownloadText(mContext, startIntent, mDownload,
				item.getDownurl());
		// The button's own listener handles its taps, so they do not trigger the card's onClick.
		mDownload.setOnClickListener(new SingleHotClickListener(this, item));// 在mDownload上设置点击监听事件
		mItemInfoLayout.addView(mDownload);
		// 添加app size
		TextView appSize = new TextView(mContext);
		appSize.setId(appSize.hashCode());
		android.widget.RelativeLayout.LayoutParams sizeParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		appSize.setText(RecommendUtils.getAppSize(item.getSize()));
		appSize.setTextColor(-6052957);
		appSize.setTextSize(mThirdFontSize);
		// The size sits below the name on the same left edge; the count then sits to its right and
		// left of the button, on a single ellipsized line, so a long count never runs under the
		// button.
		sizeParams.addRule(RelativeLayout.ALIGN_LEFT, appName.getId());
		sizeParams.addRule(RelativeLayout.BELOW, appName.getId());

		// 分割符
		ShapeDrawable drawable2 = new ShapeDrawable(new RectShape());
		drawable2.setBounds(0, 0, 2, (int) (12 * mDensity));

		Paint mPaint2 = drawable2.getPaint();
		mPaint2.setColor(-2565928);

		sizeParams.setMargins(0, mDefaultMargin, 0, 0);
		appSize.setLayoutParams(sizeParams);
		appSize.setCompoundDrawablePadding(4);
		appSize.setCompoundDrawables(null, null, drawable2, null);
		mItemInfoLayout.addView(appSize);

		// 添加下载次数
		TextView downloadCount = new TextView(mContext);
		downloadCount.setId(downloadCount.hashCode());
		android.widget.RelativeLayout.LayoutParams countParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		downloadCount.setText(item.getNum() + "\u6b21\u4e0b\u8f7d");
		downloadCount.setTextColor(-6052957);
		downloadCount.setTextSize(mThirdFontSize);
		countParams.addRule(RelativeLayout.RIGHT_OF, appSize.getId());
		countParams.addRule(RelativeLayout.BELOW, appName.getId());
		countParams.addRule(RelativeLayout.ALIGN_TOP, appSize.getId());
		countParams.addRule(RelativeLayout.LEFT_OF, mDownload.getId());
		countParams.setMargins(4, 0, 4, 0);
		downloadCount.setLayoutParams(countParams);
		downloadCount.setSingleLine(true);
		downloadCount.setEllipsize(TruncateAt.END);
		mItemInfoLayout.addView(downloadCount);

		// 添加描述信息
		TextView intro = new TextView(mContext);
		intro.setId(intro.hashCode());
		android.widget.RelativeLayout.LayoutParams introParams = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		intro.setText(item.getIntro());
		intro.setTextColor(-8882056);
		intro.setTextSize(mThirdFontSize);
		introParams.addRule(RelativeLayout.ALIGN_LEFT, appName.getId());
		// The intro sits below the count and left of the button, with 3 px of extra line spacing
		// and at most two ellipsized lines.
		introParams.addRule(RelativeLayout.BELOW, downloadCount.getId());
		introParams.addRule(RelativeLayout.LEFT_OF, mDownload.getId());
		introParams.setMargins(0, mDefaultMargin, mDefaultMargin, 0);
		intro.setLayoutParams(introParams);
		// 设置行间距
		intro.setLineSpacing(3, 1);
		intro.setMaxLines(2);
		intro.setEllipsize(TruncateAt.END);
		mItemInfoLayout.addView(intro);

		mItemLayout.addView(mItemInfoLayout);

		this.addView(mItemLayout);

	}

	@Override
	public void onClick(View v) {
		PBLog.i("onClick");
		// The tag is the RecommendAppItem set on the card; a null tag or an empty URL means
		// nothing opens.
		RecommendAppItem item = (RecommendAppItem) v.getTag();
		// 传入数据创建点击后的intent
		if (item != null && !TextUtils.isEmpty(item.getUrl())) {
			Intent intent = new Intent(mContext,
					RecommendAppDetailActivity.class);
			intent.putExtra("package", item.getPackname());
			// Unlike SingleBoardView, the url extra here is the item URL, an ampersand and the ad
			// info, so getAdInfo must be non-null.
			intent.putExtra("url", item.getUrl().concat("&").concat(item.getAdInfo()));
			// 初始进度条显示信息
			int intProgress = -1;
			String progressStr =((TextView) v.findViewWithTag(item.getPackname())).getText().toString();
			String progresss = null;
			// Only text ending in % is parsed: "62%" gives 62, while a plain label or a
			// non-numeric prefix is caught and leaves -1.
			if (progressStr.endsWith("%")) {
				int length = progressStr.length();
				progresss = progressStr.substring(0, length - 1);
				try {
					intProgress = Integer.valueOf(progresss);
				} catch (Exception e) {
				}
			}
			// The detail activity always receives a progress extra, -1 when nothing could be
			// parsed, and its result returns under request code 1000.
			intent.putExtra("progress", intProgress);
			// 打开详情页并等待返回结果
			mContext.startActivityForResult(intent,
					1000);
		}
	}
	
	/**
	 * Changes only the latest card's button text; before any addItemView call mDownload is null
	 * and the method does nothing.
	 */
	public void updateDownloadInfor(String header){
		if (mDownload!=null) {
			mDownload.setText(header);
		}
	}

}
