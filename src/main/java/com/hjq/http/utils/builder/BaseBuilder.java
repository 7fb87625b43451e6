/*
 * Provides a fluent builder for asynchronous OkHttp calls, where subclasses collect the URL,
 * timeouts, params and tag, then return a BaseCall from build(). BaseCall.execute checks
 * connectivity and the URL, then reports offline, bad-address or null-request cases through
 * callback.onFailure. Otherwise it fills default timeouts and enqueues the request on a copy of
 * the application's shared client. switchServer flips between the outer and inner base URLs in
 * shared Static_url state.
 */
package com.hjq.http.utils.builder;

import com.app.apackage.application.MyApp;
import com.hjq.http.utils.BaesOkHttp;
import com.hjq.http.utils.NetWork;
import com.hjq.http.utils.Static_url;
import com.hjq.toast.Toaster;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;

import okhttp3.Callback;
import okhttp3.OkHttpClient;

import unnamed.AppInitializer;

public abstract class BaseBuilder extends BaesOkHttp{
    protected final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    protected Object tag;
    /**
     * Timeouts in seconds; zero means unset, and execute replaces it with a default.
     */
    protected int connect,read,write;
    protected Map<String,String> params;
    protected String mUrl;
    protected Request build;



    public abstract BaseCall build();

    public abstract BaseBuilder url(String url);

    public abstract BaseBuilder connectTimeout(int timeout);

    public abstract BaseBuilder readTimeout(int timeout);

    public abstract BaseBuilder writeTimeout(int timeout);

    public abstract BaseBuilder params(String K,String V);

    public abstract BaseBuilder tag(Object tag);

    public  class BaseCall{
        // Taken when build() makes the call, so a later url() on the shared builder can't change it.
        private final String callUrl = mUrl;
        private final Request request = build;

        public void execute(Callback callback)
        {

            /*判断网络是否可用*/
            if (!NetWork.getInstance().isNetworkConnected(MyApp.getInstance())) {
                // The Call argument is null here, so callbacks must not dereference it on failure.
                callback.onFailure(null,new IOException("网络处于离线状态"));
                return;
            }
             /*判断地址是否可用*/
            if (!Static_url.getInstance().Judge(callUrl)) {
                Toaster.show("网络地址错误");
                callback.onFailure(null,new IOException("网络地址错误"));
                return;
            }
            // A request that build() could not make (its catch printed why) fails the call here.
            if (request == null) {
                callback.onFailure(null,new IOException("请求创建失败"));
                return;
            }

            // Defaults are 10 s connect and 7 s read and write; they are written back to the
            // builder fields, so later calls from the same builder keep them.
            if (connect == 0) {
                connect = 10;
            }
            if (read == 0) {
                read = 7;
            }
            if (write == 0) {
                write = 7;
            }
            // newBuilder shares the app client's pool and dispatcher while overriding timeouts
            // only for this call.
            OkHttpClient.Builder builder = AppInitializer.getInstance().getOkHttpClient().newBuilder();
            builder
                    .connectTimeout(connect, TimeUnit.SECONDS)
                    .readTimeout(read, TimeUnit.SECONDS)
                    .writeTimeout(write, TimeUnit.SECONDS)
            ;
            builder.build()
                    .newCall(request)
                    .enqueue(callback)
            ;
        }
    }


    /*切换网址*/
    public String switchServer(String newUrl) {
        if (http_url.equals("outer")) {// 当前是外网,需要换成内网
            // Cut_OutH receives the URL and the current base, and its result is appended to the
            // other base.
            String temp = Static_url.getInstance().Cut_OutH(newUrl, Static_url.url_outer);
            newUrl = Static_url.url_inner + temp;
            // The global base switches too, so later requests use the new server.
            Static_url.url = Static_url.url_inner;
            Static_url.getInstance().Date();
            // Flipping the flag makes the next call switch back the other way.
            http_url= "inner";
        } else {// 当前是内网 需要换成外网
            String temp = Static_url.getInstance().Cut_OutH(newUrl, Static_url.url_inner);
            newUrl = Static_url.url_outer + temp;
            Static_url.url = Static_url.url_outer;
            Static_url.getInstance().Date();
            http_url = "outer";
        }
        return newUrl;
    }
}
