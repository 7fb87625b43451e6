/*
 * Singleton POST builder with three body choices: build() sends params as a URL-encoded form,
 * build_2() sends the string from addgson() as JSON, and build_no() sends that JSON without the
 * token header. url() must come first, since it clears the params and the JSON string left by the
 * last request.
 */
package com.hjq.http.utils.builder;

import com.hjq.http.utils.BaesOkHttp;
import com.hjq.http.utils.Static_url;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.DeviceInfo;

public class PostBuilder extends BaseBuilder {
    private static PostBuilder instance;
    /**
     * JSON body text for build_2() and build_no(). It is '' after each url(), which gives an empty
     * JSON body if addgson() is skipped.
     */
    private String src = "";

    //getInstance() 是获取单例方法
    public static final PostBuilder getInstance() {
        if (instance == null)
            synchronized (PostBuilder.class) {
                if (instance == null)
                    instance = new PostBuilder();
            }
        return instance;
    }

    /**
     * Adds each param in map order and builds the form; null or empty params give an empty form
     * body.
     */
    private FormBody appenParams(FormBody.Builder builder) {
        if (params != null) {
            for (String K : params.keySet()) {
                builder.add(K, params.get(K));
            }
        }
        return builder.build();
    }

    @Override
    public PostBuilder url(String mUrl) {
        this.mUrl = mUrl;
        if (!Static_url.getInstance().Judge(this.mUrl)) {
            // A URL without an http or https scheme is moved onto the other base by switchServer.
            this.mUrl = switchServer(this.mUrl);
        }
        build=null;
        tag = "";
        connect = read = write = 0;
        src = "";
        if (params != null)
            params.clear();
        return this;
    }

    @Override
    public PostBuilder connectTimeout(int connect) {
        this.connect = connect;
        return this;
    }

    @Override
    public PostBuilder readTimeout(int read) {
        this.read = read;
        return this;
    }

    @Override
    public PostBuilder writeTimeout(int write) {
        this.write = write;
        return this;
    }

    @Override
    public PostBuilder params(String K, String V) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(K, V);
        return this;
    }

    /**
     * Keeps the caller's map itself, so a later url() call clears that same map.
     */
    public PostBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }
    /**
     * Sets the raw JSON text; it is not checked or parsed here.
     */
    public PostBuilder addgson(String gson) {
        this.src = gson;
        return this;
    }

    /*创建请求的其他*/
    @Override
    public BaseCall build() {
        // The form body ignores src, so addgson() has no effect on this build.
        FormBody formBody = appenParams(new FormBody.Builder());
        build = new Request.Builder()
                .url(mUrl)
                .addHeader("token", DeviceInfo.token)
                .addHeader("phone", DeviceInfo.phone)
                .addHeader("timeStamp", System.currentTimeMillis() + "")
                .addHeader("user-agent", "Android")
                .addHeader("Kind", BaesOkHttp.http_url)
                .post(formBody)
                .build();
        return new BaseCall();
    }

    /*创建请求的其他*/
    public BaseCall build_2() {
        // The JSON media type is application/json with utf-8; params are ignored in this body.
        RequestBody body = RequestBody.create(JSON, src);
        build = new Request.Builder()
                .url(mUrl)
                .addHeader("token", DeviceInfo.token)
                .addHeader("phone", DeviceInfo.phone)
                .addHeader("timeStamp", System.currentTimeMillis() + "")
                .addHeader("user-agent", "Android")
                .addHeader("Kind", BaesOkHttp.http_url)
                .post(body)
                .build();
        return new BaseCall();
    }
    /*创建请求的*/
    public BaseCall build_no() {
        RequestBody body = RequestBody.create(JSON, src);
        build = new Request.Builder()
                .url(mUrl)
                .addHeader("phone", DeviceInfo.phone)
                .addHeader("timeStamp", System.currentTimeMillis() + "")
                .addHeader("user-agent", "Android")
                .addHeader("Kind", BaesOkHttp.http_url)
                .post(body)
                .build();
        return new BaseCall();
    }

}
