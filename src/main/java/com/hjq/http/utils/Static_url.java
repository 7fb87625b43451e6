/*
 * Singleton holding the two base addresses and the current one. It also offers string helpers that
 * the builders and the interceptor use to move a URL from one base to the other, and to check that
 * a URL carries an http or https scheme.
 */
package com.hjq.http.utils;

import android.text.TextUtils;

public class Static_url {
    private static Static_url instance = null;
    public static String url = "";// 标识当前请求地址
    public static String url_inner = "http://192.168.0.123:8080/app";// 发布内网地址
    public static String url_outer = "https://server.example/app";// 发布外网地址


    /*获取单例*/
    public static final Static_url getInstance() {
        if (instance == null)
            synchronized (Static_url.class) {
                if (instance == null)
                    instance = new Static_url();
            }
        return instance;
    }

    // 以len截取,获取len后面的内容
    public String Cut_OutH(String url, int len) {
        return url.substring(len + url.indexOf(len));
    }

    // 以len截取,获取len前面的内容
    public String Cut_OutQ(String url, int len) {
        return url.substring(0, len);
    }

    // 以str截取,获取str后面的内容
    public String Cut_OutH(String url, String str) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(str.length() + url.indexOf(str));
    }

    // 以str截取,获取str前面的内容
    public String Cut_OutQ(String url, String str) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(0, url.indexOf(str));
    }

    /*判定链接是否有效*/
    public boolean Judge(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.contains("http://") || url.contains("https://")) {
            return true;
        } else {
            return false;
        }
    }

    public void Date() {
    }
}
