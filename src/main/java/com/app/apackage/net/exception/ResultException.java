/*
 * Carries the HttpData response alongside the message and optional cause, so a handler that
 * catches this HttpException can read the result back through getHttpData, which may return null.
 */
package com.app.apackage.net.exception;

import com.hjq.http.exception.HttpException;

import unnamed.HttpData;
import unnamed.Nullable;

public final class ResultException extends HttpException {
    private final HttpData<?> mData;
    public ResultException(String detailMessage, HttpData<?> data) {
        super(detailMessage);
        mData = data;
    }

    public ResultException(String detailMessage, Throwable throwable, HttpData<?> data) {
        super(detailMessage, throwable);
        mData = data;
    }

    @Nullable
    public HttpData<?> getHttpData() {
        return mData;
    }
}
