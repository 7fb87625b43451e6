/*
 * Singleton GET builder. url() starts a request and clears the previous one's state, params are
 * appended to the URL as a query string, and build() or build_no() turns the result into a Request
 * held for BaseCall. The Kind header carries the current base key so the retry interceptor can
 * switch bases.
 */
package com.hjq.http.utils.builder;

import com.hjq.http.utils.BaesOkHttp;
import com.hjq.http.utils.Static_url;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

import unnamed.DeviceInfo;

public class GetBuilder extends BaseBuilder {

    private static GetBuilder instance;

    //getInstance() 是获取单例方法
    public static final GetBuilder getInstance() {
        if (instance == null)
            synchronized (GetBuilder.class) {
                if (instance == null)
                    instance = new GetBuilder();
            }
        return instance;
    }

    /**
     * For example, mUrl 'a' with params x=1 and y=2 gives 'a?x=1&y=2', with the trailing '&'
     * removed. Keys and values are appended as given, and empty or null params leave mUrl
     * unchanged.
     */
    private String appenParams() {
        StringBuffer sb = new StringBuffer();
        sb.append(mUrl);
        if (params != null && !params.isEmpty()) {
            sb.append("?");
            for (String K : params.keySet()) {
                sb.append(K);
                sb.append("=");
                sb.append(params.get(K));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public GetBuilder url(String mUrl) {
        this.mUrl = mUrl;
        // A URL without an http or https scheme is rewritten onto the other base by switchServer.
        if (!Static_url.getInstance().Judge(this.mUrl)) {
            this.mUrl = switchServer(this.mUrl);
        }
        build=null;
        tag = "";
        connect = read = write = 0;
        if (params != null)
            params.clear();
        return this;
    }

    @Override
    public GetBuilder connectTimeout(int connect) {
        this.connect = connect;
        return this;
    }

    @Override
    public GetBuilder readTimeout(int read) {
        this.read = read;
        return this;
    }

    @Override
    public GetBuilder writeTimeout(int write) {
        this.write = write;
        return this;
    }

    @Override
    public GetBuilder params(String K, String V) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(K, V);
        return this;
    }

    /**
     * Keeps the caller's map itself, so a later url() call clears that same map.
     */
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }


    /*创建请求的其他*/
    @Override
    public BaseCall build() {
        // If building fails, for example on a null header value or a bad URL, the exception is
        // printed and build keeps the null set by url(). A BaseCall is still returned.
        try {
            mUrl = appenParams();
            build = new Request.Builder()
                    .url(mUrl)
                    .addHeader("token", DeviceInfo.token)
                    .addHeader("phone", DeviceInfo.phone)
                    .addHeader("timeStamp", System.currentTimeMillis() + "")
                    .addHeader("user-agent", "Android")
                    .addHeader("Kind", BaesOkHttp.http_url)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BaseCall();
    }

    /*创建请求的*/
    public BaseCall build_no() {
        try {
            mUrl = appenParams();
            build = new Request.Builder()
                    .url(mUrl)
                    .addHeader("user-agent", "Android")
                    .addHeader("Kind", BaesOkHttp.http_url)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BaseCall();
    }

}
