/*
 * Holds the shared key, 'outer' or 'inner', that names which base address requests use.
 */
package com.hjq.http.utils;

public class BaesOkHttp {
    public static String http_url = "outer";// 标识当前请求地址的Key 默认外网
}
