/*
 * Wraps one Apache DefaultHttpClient with pooled HTTP and HTTPS connections, shared by every
 * request it issues, and runs each GET on its own thread pool. get wraps the request and a
 * DownloadRequest handler in an HttpRequestTask and submits it. The request and response
 * interceptors are given this instance, and headers starts empty. setTimeout changes the timeouts
 * after construction.
 */
package com.sdk.download.manager.support.http;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * AdsHttpClient.
 */
public final class AdsHttpClient {
    private final DefaultHttpClient httpClient;
    private final HttpContext httpContext;
    private ThreadPoolExecutor executor;
    /**
     * Weak keys let a Context be collected; each list holds weak references to request futures.
     */
    private final Map<Context, List<WeakReference<Future<?>>>> requestsByContext;

    final Map<String, String> headers;

    /**
     * Static defaults read by the constructor, so a change affects only instances built later.
     */
    private static int maxConnections = 10; // Maximum parallel connections
    private static int socketTimeout = 30 * 1000; // Socket timeout in
    // milliseconds
    public static int maxRetries = 10; // Maximum retries for a request

    public AdsHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        // The same 30,000 ms serves as the pool wait, socket read timeout and connect timeout.
        ConnManagerParams.setTimeout(httpParams, socketTimeout);
        // Per-route and total limits are both 10, so a single host can take every connection.
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
                new ConnPerRouteBean(maxConnections));
        ConnManagerParams.setMaxTotalConnections(httpParams, maxConnections);
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, socketTimeout);
        // TCP_NODELAY turns off Nagle's algorithm; the socket buffer is 8192 bytes.
        HttpConnectionParams.setTcpNoDelay(httpParams, true);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        // 写 User-Agent
        String userAgent = String.format("adsagedlplugin/%s (http://www.adsage.cn)", "1.2");
        HttpProtocolParams.setUserAgent(httpParams, userAgent);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Plain HTTP on port 80 and HTTPS on 443 use the default socket factories.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));

        // A thread-safe connection manager lets the pool threads share the one client.
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
                httpParams, schemeRegistry);

        // SyncBasicHttpContext synchronizes attribute access, since every request shares this one
        // context.
        httpContext = new SyncBasicHttpContext(new BasicHttpContext());

        httpClient = new DefaultHttpClient(cm, httpParams);

        httpClient.addRequestInterceptor(new ClientRequestInterceptor(this));

        httpClient.addResponseInterceptor(new ClientResponseInterceptor(this));

        // 重试10次
        httpClient.setHttpRequestRetryHandler(new RetryHandler(
                maxRetries));

        // 5 core threads, up to 10, and a queue of 3; once 10 threads are busy and 3 tasks wait,
        // CallerRunsPolicy runs the task on the calling thread, so get blocks there instead of
        // rejecting. A keep-alive of 0 ends extra threads as soon as they are idle.
        executor = new ThreadPoolExecutor(5, 10, 0, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(3),
                new ThreadPoolExecutor.CallerRunsPolicy());

        requestsByContext = new WeakHashMap<Context, List<WeakReference<Future<?>>>>();

        headers = new HashMap<String, String>();
    }

    public final void setTimeout(int timeout) {
        // Changes the shared client's params, so all three timeouts, in milliseconds, apply to
        // requests made afterwards.
        final HttpParams httpParams = this.httpClient.getParams();
        ConnManagerParams.setTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
    }

    /**
     * 开始下载
     */
    public final void get(String url, DownloadRequest handler) {
        String urlloc = url;
        HttpContext context = httpContext;

        QueryParams params = null;
        if (params != null) {
            String paramString = params.getParamString();
            if (urlloc.indexOf("?") == -1) {
                urlloc = urlloc + "?" + paramString;
            } else {
                urlloc = urlloc + "&" + paramString;
            }
        }

        final HttpGet httpGet = new HttpGet(urlloc);
        // Under CallerRunsPolicy this submit may run the whole request on the caller's thread.
        Future<?> request = executor.submit(new HttpRequestTask(httpClient, context, httpGet,
                handler));

        // 一般不会使用到 Context
        Context requestContext = null;
        if (requestContext != null) {
            List<WeakReference<Future<?>>> requestList = requestsByContext
                    .get(requestContext);
            if (requestList == null) {
                requestList = new LinkedList<WeakReference<Future<?>>>();
                requestsByContext.put(requestContext, requestList);
            }
            requestList.add(new WeakReference<Future<?>>(request));
        }
    }


}
