/*
 * Immutable value holding one comment's server id, nickname, time text and content. CommentResult
 * builds it and the adapter reads it. CommentLoadTask also uses the id as the start of the next
 * page.
 */
package com.rallalix.IntellectualQuestion.comment;

/**
 * One comment on a puzzle as the server sends it.
 */
public class Comment {
    private int id;
    private String nickname;
    private String time;
    private String content;

    public Comment(int id, String nickname, String time, String content) {
        this.id = id;
        this.nickname = nickname;
        this.time = time;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
