/*
 * OkHttp interceptor that sends a request and, if sending throws, retries once against the other
 * base address. The Kind header set by the builders tells it which base the request used.
 * switchServer rewrites the URL and also updates the shared Static_url.url and
 * BaesOkHttp.http_url, so later builders use the new base.
 */
package com.hjq.http.utils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor;

public class RetryAndChangeUrlInterceptor implements Interceptor {
    /**
     * Reused on every call: index 0 holds the rewritten URL and index 1 the new kind.
     */
    private String[] Server = new String[2];// 要切换的网络链接 以及 内外网标识

    /**
     * If the target base fails Judge, or Kind is some other string, the URL and kind come back
     * unchanged, so the retry repeats the same request.
     */
    private String[] switchServer(String Kind, String newUrl) {
        if (Kind.equals("outer")) {// 当前是外网,需要换成内网
            if (Static_url.getInstance().Judge(Static_url.url_inner)) {// 判断链接是否有效
                String temp = Static_url.getInstance().Cut_OutH(newUrl, Static_url.url_outer);
                newUrl = Static_url.url_inner + temp;
                Static_url.url = Static_url.url_inner;
                Static_url.getInstance().Date();
                Kind = BaesOkHttp.http_url = "inner";
            }
        } else if (Kind.equals("inner")) {// 当前是内网 需要换成外网
            if (Static_url.getInstance().Judge(Static_url.url_outer)) {// 判断链接是否有效
                String temp = Static_url.getInstance().Cut_OutH(newUrl, Static_url.url_inner);
                newUrl = Static_url.url_outer + temp;
                Static_url.url = Static_url.url_outer;
                Static_url.getInstance().Date();
                Kind = BaesOkHttp.http_url = "outer";
            }
        }
        Server[0] = newUrl;
        Server[1] = Kind;
        return Server;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        response = doRequest(chain, request);
        String oldServe = request.url().toString();
        String Kine = request.header("Kind");

        // tryCount starts at 1 and the loop needs tryCount < 2, so there is at most one retry:
        // first try, switch, second try, stop.
        int tryCount = 1;//尝试次数
        while (response == null && tryCount < 2) {
            String[] NewServer = switchServer(Kine, oldServe);
            oldServe = NewServer[0];
            Kine = NewServer[1];
            Request newRequest = request.newBuilder().url(oldServe).build();
            response = doRequest(chain, newRequest);
            tryCount++;
        }

        // Both attempts threw and doRequest swallowed the original exceptions, so a bare
        // IOException is raised.
        if (response == null) {
            throw new IOException();
        }
        return response;
    }

    /**
     * Any exception from proceed is swallowed and reported as null, which is what the retry loop
     * tests for.
     */
    private Response doRequest(Chain chain, Request request) {
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {

        }
        return response;
    }

}
