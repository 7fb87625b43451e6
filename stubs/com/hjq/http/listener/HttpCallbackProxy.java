// Part of the hjq EasyHttp stand-in (the library is not served): passes results on to another
// listener, so a screen that listens itself can still override one callback.
package com.hjq.http.listener;

/**
 * Unlike the library's proxy, this one passes on no start or end calls.
 */
public class HttpCallbackProxy<T> implements OnHttpListener<T> {
    private final OnHttpListener source;

    public HttpCallbackProxy(OnHttpListener source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onHttpSuccess(T result) {
        if (source != null) source.onHttpSuccess(result);
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        if (source != null) source.onHttpFail(throwable);
    }
}
