// Stand-in for hjq EasyHttp (not served): a POST of a JSON body to the configured server's
// api path, answered by Gson into the listener's type on the main thread. Requests whose owner
// is destroyed, or that their owner cancels, are cancelled, as with the library.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class EasyHttp {
    private static OkHttpClient client;
    private static String server;
    private static final Map<String, String> headers = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EasyHttp() {
    }

    /** Sets the client every request goes through and the base URL that api paths are put after. */
    public static void init(OkHttpClient okHttpClient, String serverUrl) {
        client = okHttpClient;
        server = serverUrl;
    }

    /** Headers sent with every later request; a null value removes one. */
    public static void putHeader(String name, String value) {
        if (value == null) headers.remove(name);
        else headers.put(name, value);
    }

    /** Cancels the requests still running whose owner is the tag; their listeners hear nothing more. */
    public static void cancel(Object tag) {
        if (client == null) return;
        for (Call call : client.dispatcher().queuedCalls()) if (call.request().tag() == tag) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (call.request().tag() == tag) call.cancel();
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static final class PostRequest {
        private final LifecycleOwner owner;
        private String api = "";
        private String json = "{}";

        PostRequest(LifecycleOwner owner) {
            this.owner = owner;
        }

        public PostRequest api(String path) {
            api = path;
            return this;
        }

        public PostRequest json(String body) {
            json = body;
            return this;
        }

        /**
         * Unlike the library, this stub never calls the listener's onHttpStart or onHttpEnd; only
         * onHttpSuccess or onHttpFail is called.
         */
        public <T> void request(OnHttpListener<T> listener) {
            Request.Builder builder = new Request.Builder().url(server + api).tag(owner)
                    .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
            for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
            Call call = client.newCall(builder.build());
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
            };
            MAIN.post(() -> owner.getLifecycle().addObserver(observer));
            Type type = resultType(listener.getClass());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(() -> listener.onHttpFail(new HttpException(e.getMessage(), e)));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(() -> listener.onHttpFail(new HttpException("HTTP " + response.code())));
                        return;
                    }
                    T result;
                    try {
                        result = type == String.class || type == Object.class ? castBody(body) : new Gson().fromJson(body, type);
                    } catch (RuntimeException e) {
                        deliver(() -> listener.onHttpFail(new HttpException("Bad response: " + e.getMessage(), e)));
                        return;
                    }
                    deliver(() -> listener.onHttpSuccess(result));
                }

                private void deliver(Runnable runnable) {
                    MAIN.post(() -> {
                        owner.getLifecycle().removeObserver(observer);
                        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && !call.isCanceled()) runnable.run();
                    });
                }
            });
        }

        @SuppressWarnings("unchecked")
        private static <T> T castBody(String body) {
            return (T) body;
        }
    }

    /** The T of OnHttpListener<T> as the listener's class declares it, through any superclass. */
    private static Type resultType(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) superType).getRawType();
                if (raw instanceof Class && OnHttpListener.class.isAssignableFrom((Class<?>) raw)) {
                    return ((ParameterizedType) superType).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
