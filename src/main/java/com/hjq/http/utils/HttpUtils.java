/*
 * Static entry points that fetch the GET, multipart or POST builder singleton and start a new
 * request on it through url(), which also resets that builder's earlier state.
 */
package com.hjq.http.utils;

import com.hjq.http.utils.builder.GetBuilder;
import com.hjq.http.utils.builder.ImageBuilder;
import com.hjq.http.utils.builder.PostBuilder;

public class HttpUtils {

    public static GetBuilder GetUrl(String url) {
        return GetBuilder.getInstance().url(url);
    }

    public static ImageBuilder ImageUrl(String url) {
        return ImageBuilder.getInstance().url(url);
    }

    public static PostBuilder PostUrl(String url) {
        return PostBuilder.getInstance().url(url);
    }

}
