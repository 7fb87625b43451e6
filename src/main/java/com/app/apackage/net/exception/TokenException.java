/*
 * HttpException subtype for token validation failures, so handlers can catch them separately; both
 * constructors simply pass the message and cause to the superclass.
 */
package com.app.apackage.net.exception;

import com.hjq.http.exception.HttpException;

/**
 * 验证令牌错误
 */
public final class TokenException extends HttpException {

    public TokenException(String detailMessage) {
        super(detailMessage);
    }

    public TokenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
