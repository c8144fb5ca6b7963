package com.rallalix.IntellectualQuestion.comment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A request to the comment server: its address, the client fields every request carries, and the
 * query a subclass builds.
 */
public abstract class CommentRequestBase {
    private String url;
    private String appName;
    private String clientInfo;
    private String platform;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public abstract String buildQueryString();

    /**
     * The subclass's query followed by the client fields, each value URL-encoded.
     */
    public String getQuery() {
        try {
            // buildQueryString's text is appended as is. Only the client field values are encoded
            // here.
            return buildQueryString() + "&appname=" + encode(appName) + "&clientinfo="
                    + encode(clientInfo) + "&platform=" + encode(platform);
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback is not reached. If it were, the client
            // fields would be dropped.
            return buildQueryString();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // A null value becomes empty. For example, a null platform gives "&platform=".
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
