package com.rallalix.IntellectualQuestion.category;

import com.rallalix.IntellectualQuestion.model.Option;

import java.util.ArrayList;

/**
 * The question categories. Each is keyed by its label ("all", "recommend"), which is also the
 * category name sent to the server; the first one is "all".
 */
public class CategoryList {

	public static ArrayList<Option> buildCategories() {
		ArrayList<Option> categories = new ArrayList<Option>();
		// Option.of stores its first argument as the label.
		categories.add(Option.of("all", "全部", 0, 0));
		categories.add(Option.of("recommend", "推荐", 0, 0));
		return categories;
	}
}
