/*
 * Parses one reply into Comment objects in array order. A missing comments array, or a comment
 * without an integer id, throws JSONException. Missing nickname, time or content become empty
 * strings through optString.
 */
package com.rallalix.IntellectualQuestion.comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one reply: {"puzzleid":P,"comments":[{"id":..,"nickname":..,"time":..,
 * "content":..}]}.
 */
public class CommentResult {
    private List<Comment> comments = new ArrayList<Comment>();

    public List<Comment> getComments() {
        return comments;
    }

    public static CommentResult parse(String json) throws JSONException {
        CommentResult result = new CommentResult();
        // The reply's puzzleid is not read.
        JSONArray array = new JSONObject(json).getJSONArray("comments");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            result.comments.add(new Comment(item.getInt("id"), item.optString("nickname"),
                    item.optString("time"), item.optString("content")));
        }
        return result;
    }
}
