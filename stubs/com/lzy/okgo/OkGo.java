// Stand-in for okgo (com.lzy.okgo), which is not served: a GET request that okserver's
// OkDownload carries out.
package com.lzy.okgo;

import okhttp3.Request;

public class OkGo {
    public static Request get(String url) {
        // Builds a finished OkHttp Request at once; the library's get returns a GetRequest that
        // further options can be set on.
        return new Request.Builder().url(url).get().build();
    }
}
