/*
 * Adapts the caller's list of Option categories for a ListView. The row count and the items are
 * read straight from that list, and the row id is the position. Each row shows the option's key in
 * class_name.
 */
package com.rallalix.IntellectualQuestion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalix.IntellectualQuestion.model.Option;
import com.rallalix.puzzlezhentan.R;

import java.util.ArrayList;

/**
 * The category popup's rows: one category name each.
 */
public class SectionItemList extends BaseAdapter {
	private final ArrayList<Option> categories;
	private final Context context;

	public SectionItemList(ArrayList<Option> categories, Context context) {
		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Option getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id only stays the same while the list keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated only when no recycled one is passed in. attachToRoot is false
		// because the ListView adds the row itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.class_selector_listview_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.class_name)).setText(getItem(position).getKey());
		return convertView;
	}
}
