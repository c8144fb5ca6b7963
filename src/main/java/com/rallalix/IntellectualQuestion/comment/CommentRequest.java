package com.rallalix.IntellectualQuestion.comment;

import android.content.Context;

import com.rallalix.puzzlezhentan.R;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends a comment request and reads the reply. The request's address is a placeholder: its path
 * goes to the host and port of the app's server, the one the base_url setting names.
 */
public class CommentRequest {

    /**
     * Blocking network I/O: call it off the main thread.
     */
    public CommentResult send(Context context, CommentRequestBase request)
            throws IOException, JSONException {
        URL server = new URL(context.getString(R.string.base_url));
        URL url = new URL(server.getProtocol(), server.getHost(), server.getPort(),
                new URL(request.getUrl()).getPath() + "?" + request.getQuery());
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
            return CommentResult.parse(body.toString("UTF-8"));
        } finally {
            stream.close();
        }
    }
}
