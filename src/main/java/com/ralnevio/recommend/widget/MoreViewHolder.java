/*
 * Keeps one grid row's cell views, one per column, stored as that row's tag for reuse.
 */
package com.ralnevio.recommend.widget;

import com.ralnevio.recommend.view.HorizontalGridItemView;

class MoreViewHolder {
	HorizontalGridItemView[] itemViews;
}
