/*
 * Holds the settings of one okhttp3 request through chained setters and hands back a Builder that
 * sends it. The Builder copies the built Request and the three timeouts at the moment it is made,
 * so later setter calls don't reach a Builder already handed out. Sending forks the app's shared
 * OkHttpClient, puts a RetryAndChangeUrlInterceptor in front of its interceptors, overrides each
 * timeout above zero, and enqueues the call.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.hjq.http.utils.RetryAndChangeUrlInterceptor;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the app's okhttp3 request builders: the state of the request being built, and the
 * Builder that sends it.
 */
public abstract class RequestBuilder2 {
    protected String url;
    protected Object tag;
    /**
     * Seconds, as enqueue applies them; zero or less keeps the app client's own timeout.
     */
    protected int connectTimeout, readTimeout, writeTimeout;
    protected Map<String, String> headerMap;
    protected Request.Builder requestBuilder;
    protected Request request;
    /**
     * Default body type: JSON in UTF-8.
     */
    protected MediaType mediaType = MediaType.get("application/json; charset=utf-8");

    public abstract Builder get();

    public abstract RequestBuilder2 setConnectTimeout(int connectTimeout);

    public abstract RequestBuilder2 addHeader(String header, String value);

    public abstract RequestBuilder2 setReadTimeout(int readTimeout);

    public abstract RequestBuilder2 setTag(Object tag);

    public abstract RequestBuilder2 setUrl(String url);

    public abstract RequestBuilder2 setWriteTimeout(int writeTimeout);

    /** A built request, ready to send; it keeps its own copy of what the builder held. */
    public class Builder {
        /**
         * Field initializers run when the Builder is constructed, so this copies the outer request
         * at that moment; e.g. setReadTimeout(30) after get() does not change a Builder already
         * returned.
         */
        private final Request built = request;
        private final int connect = connectTimeout, read = readTimeout, write = writeTimeout;

        /** Sends the request; a request whose URL was not allowed fails at once. */
        public void enqueue(Callback callback) {
            if (built == null) {
                callback.onFailure(null, new IOException("网络地址错误"));
                return;
            }
            // newBuilder shares the app client's connection pool and dispatcher, while the
            // interceptor and timeouts added here stay on this one call's client.
            OkHttpClient.Builder client = AppInitializer.getInstance().getOkHttpClient().newBuilder();
            // First, so that a retry on the other base URL still goes through the app's interceptors.
            client.interceptors().add(0, new RetryAndChangeUrlInterceptor());
            // With connect = 15 the call gets a 15-second connect timeout; with 0 the app client's
            // value stays.
            if (connect > 0) client.connectTimeout(connect, TimeUnit.SECONDS);
            if (read > 0) client.readTimeout(read, TimeUnit.SECONDS);
            if (write > 0) client.writeTimeout(write, TimeUnit.SECONDS);
            client.build().newCall(built).enqueue(callback);
        }

        /**
         * The no-argument aliases all return this Builder, so any chain of them ends at the same
         * enqueue.
         */
        public Builder execute() {
            return this;
        }

        public void execute(Callback callback) {
            enqueue(callback);
        }

        public void callback(Callback callback) {
            enqueue(callback);
        }

        /** The same built request, under the name some callers use after build(). */
        public Builder create() {
            return this;
        }

        public Builder newCall() {
            return this;
        }

        public Builder prepare() {
            return this;
        }

        public Builder call() {
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
