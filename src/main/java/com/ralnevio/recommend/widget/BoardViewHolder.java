/*
 * Keeps the row views of one board list row, stored as that row's tag for reuse.
 */
package com.ralnevio.recommend.widget;

import com.ralnevio.recommend.view.DoubleBoardItemView;

class BoardViewHolder {
	DoubleBoardItemView[] itemViews;
}
