/*
 * Describes a request for a question's comments. The constructor targets the GetComment path on
 * the server given by the base_url string and fills in app name, client info and platform.
 * buildQueryString then turns the question ID and starting comment number into the query, and the
 * setters change those two numbers for later builds.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.Context;
import android.net.Uri;

import com.RalveRix.AppHelper;
import com.rallalix.IntellectualQuestion.comment.CommentRequestBase;
import com.rallalix.IntellectualQuestion.log.ClientLog;
import com.rallalix.puzzlezhentan.R;

/**
 * 获取评论的请求实体类
 */
public class CommentRequest extends CommentRequestBase {
    private int puzzleId;   // 问题ID
    private int startId;    // 起始评论编号

    final Context activity;

    /**
     * encodedPath replaces whatever path base_url had, so only its scheme, host and other parts
     * are kept around the fixed path.
     */
    public CommentRequest(Context context,
                          int puzzleId, int startId) {
        this.activity = context;
        this.puzzleId = puzzleId;
        this.startId = startId;

        // 评论接口取 base_url 所指的服务器
        setUrl(Uri.parse(activity.getString(R.string.base_url)).buildUpon()
                .encodedPath("/Puzzle/GetComment").build().toString());
        setAppName(ClientLog.getAppName());
        setClientInfo(AppHelper.getClientInfo(activity));
        setPlatform("android");
    }

    /**
     * For puzzleId 42 and startId 0 this returns "puzzleid=42&startid=0". Both values are ints, so
     * they are appended as plain digits.
     */
    @Override
    public String buildQueryString() {
        StringBuilder sb = new StringBuilder();
        sb.append("puzzleid=").append(this.getPuzzleId()).append("&startid=")
                .append(this.getStartId());
        return sb.toString();
    }

    public void setPuzzleId(int puzzleId) {
        this.puzzleId = puzzleId;
    }

    public int getPuzzleId() {
        return this.puzzleId;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public int getStartId() {
        return this.startId;
    }
}
