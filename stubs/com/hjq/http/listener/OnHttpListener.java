// Stand-in for hjq EasyHttp's result listener (the library is not served).
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);

    default void onHttpStart(okhttp3.Call call) {
    }

    default void onHttpEnd(okhttp3.Call call) {
    }
}
