package com.rallalix.IntellectualQuestion.category;

import com.rallalix.IntellectualQuestion.model.Option;

import java.util.ArrayList;

/**
 * The question categories. Each is keyed by its label ("all", "recommend"), which is also the
 * category name sent to the server; the first one is "all".
 */
public class CategoryList {

	/**
	 * A new list is built on each call, so a caller may change it without affecting others.
	 */
	public static ArrayList<Option> buildCategories() {
		ArrayList<Option> categories = new ArrayList<Option>();
		// The key is the name shown, the label the category name.
		categories.add(Option.of("全部", "all", 0, 0));
		categories.add(Option.of("推荐", "recommend", 0, 0));
		return categories;
	}
}
