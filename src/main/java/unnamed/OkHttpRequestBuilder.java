/*
 * Assembles an okhttp3 Request from fields kept on one shared instance: setUrl starts a new
 * request and clears the previous one's fields, the setters and addHeader fill them, and get or
 * postBody builds the request. Common headers in headerMap are copied onto requestBuilder, then a
 * Kind header is set. requestBuilder survives setUrl, so headers put on it earlier stay until
 * addCommonParams replaces it with a fresh builder.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.hjq.http.utils.BaesOkHttp;
import com.hjq.http.utils.Static_url;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * okhttp3 网络请求构建类
 * 设置通用的header或parms防止多次设置
 * 重写对应的方法设置通用的header或parms
 */

public class OkHttpRequestBuilder extends RequestBuilder2{
  public static OkHttpRequestBuilder instance;
  public String content ="";
  public OkHttpRequestBuilder() {
  }

  public final static OkHttpRequestBuilder getInstance(){
    if(instance==null){
      synchronized (OkHttpRequestBuilder.class){
        if(instance==null){
          instance=new OkHttpRequestBuilder();
        }
      }
    }
    return instance;
  }




  @Override public Builder get() {
    Headers headers = buildHeaders(new Headers.Builder());
    //若外部没有
    if (requestBuilder == null) {
      requestBuilder = new Request.Builder();
    }
    // When Judge rejects the url, request is left as setUrl set it, null, yet a Builder is still
    // returned.
    if (Static_url.getInstance().Judge(url)) {
      applyHeaders(headers);
      request = requestBuilder.url(url).get().header("Kind", BaesOkHttp.http_url).build();
    }
    return new Builder();
  }

  private void applyHeaders(Headers headers) {
    for (int i = 0; i < headers.size(); i++) {
      // header replaces any value already set under the same name, so a map entry overrides one
      // left from an earlier request.
      requestBuilder.header(headers.name(i), headers.value(i));
    }
  }

  public final Headers buildHeaders(Headers.Builder headerBuilder) {
    //添加通用header
    if (headerMap != null) {
      for (String key : headerMap.keySet()) {
        String value = headerMap.get(key);
        // A header added with a null value makes this throw NullPointerException.
        Objects.requireNonNull(value);
        headerBuilder.add(key, value);
      }
    }
    return headerBuilder.build();
  }

  public OkHttpRequestBuilder addCommonParams() {
    //添加公共参数
    requestBuilder = new Request.Builder();
    requestBuilder.header("token", DeviceInfo.token);
    requestBuilder.header("phone", DeviceInfo.phone);
    // The timestamp is taken when addCommonParams runs, not when the request is sent.
    requestBuilder.header("timeStamp", "" + System.currentTimeMillis());
    requestBuilder.header("appFlag", DeviceInfo.appFlag);
    requestBuilder.header("user-agent","Android");
    return this;
  }

  public OkHttpRequestBuilder setContent(String content){
    this.content=content;
    return this;
  }
  public Builder postBody() {
    //字符流
    RequestBody body = RequestBody.create(mediaType, content);
    //若外部没有
    if (requestBuilder == null) {
      requestBuilder = new Request.Builder();
    }
    if (Static_url.getInstance().Judge(url)) {
      applyHeaders(buildHeaders(new Headers.Builder()));
      request = requestBuilder.url(url).header("Kind", BaesOkHttp.http_url).post(body).build();
    }
    return new Builder();
  }

  @Override public OkHttpRequestBuilder setConnectTimeout(int connectTimeout) {

    this.connectTimeout = connectTimeout;
    return this;
  }

  @Override public OkHttpRequestBuilder addHeader(String header, String value) {
    //添加通用header
    if (headerMap == null) {
      // LinkedHashMap keeps insertion order, so headers go out in the order they were added.
      headerMap = new LinkedHashMap<>();
    }
    headerMap.put(header, value);
    return this;
  }

  public OkHttpRequestBuilder setHeaders(Map<String, String> headers) {

    // The caller's map is kept, not copied, so the next setUrl clears that map too.
    headerMap = headers;
    return this;
  }

  @Override public OkHttpRequestBuilder setReadTimeout(int readTimeout) {

    this.readTimeout = readTimeout;
    return this;
  }

  @Override public OkHttpRequestBuilder setTag(Object tag) {


    this.tag = tag;
    return this;
  }

  @Override public OkHttpRequestBuilder setUrl(String url) {

    this.url = url;
    //清空一些成员变量防止污染
    request = null;
    tag = "";
    connectTimeout = 0;
    readTimeout = 0;
    writeTimeout = 0;
    content="";
    if(headerMap!=null){
      headerMap.clear();
    }
    return this;
  }

  @Override public OkHttpRequestBuilder setWriteTimeout(int writeTimeout) {

    this.writeTimeout = writeTimeout;
    return this;
  }

}
