/*
 * Builds the URL from the request's address and query and opens it with a 3 s connect and a 5 s
 * read timeout. The whole reply is read into memory and parsed as a CommentResult. I/O and JSON
 * errors go to the caller.
 */
package com.rallalix.IntellectualQuestion.comment;

import android.content.Context;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends a comment request to its address and reads the reply.
 */
public class CommentRequest {

    /**
     * Blocking network I/O: call it off the main thread.
     */
    public CommentResult send(Context context, CommentRequestBase request)
            throws IOException, JSONException {
        // getQuery has already URL-encoded the values, so the query is appended as it is.
        URL url = new URL(request.getUrl() + "?" + request.getQuery());
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        InputStream stream = connection.getInputStream();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            // The body is decoded only after all reads, so a UTF-8 character split across two
            // 4096-byte reads stays intact.
            return CommentResult.parse(body.toString("UTF-8"));
        } finally {
            // Closing in finally releases the stream even when a read or the parse throws.
            stream.close();
        }
    }
}
