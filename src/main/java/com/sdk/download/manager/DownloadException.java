/*
 * Unchecked, message-less exception type local to the download manager package.
 */
package com.sdk.download.manager;

/**
 * 自定义异常
 */
final class DownloadException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DownloadException() {}
}
