/*
 * Passes the raw body text of a 200 response to the subclass, and error messages otherwise, both
 * through ThreadUtils.post, using the same failure-message rules as the bean callback.
 */
package com.hjq.http.utils.callback;

import android.text.TextUtils;

import com.hjq.http.utils.BaesOkHttp;

import java.io.IOException;

import okhttp3.Response;

import okhttp3.Call;
import okhttp3.Callback;
import unnamed.ThreadUtils;

public abstract class JsonCallback extends BaesOkHttp implements Callback {
    public abstract void onError(Call call, String error);

    public void errorData(Call call, String error) {
        ThreadUtils.post(() -> onError(call, error));
    }

    public abstract void onResponse(String data);

    @Override
    public void onFailure(Call call, IOException e) {
        String error = "网络请求异常";
        // Only the two exact messages are passed on; a null, empty or other message becomes the
        // default.
        if (!TextUtils.isEmpty(e.getMessage())) {
            if (e.getMessage().equals("网络地址错误")) {
                error = e.getMessage();
            } else if (e.getMessage().equals("网络处于离线状态")) {
                error = e.getMessage();
            }
        }
        errorData(call, error);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Other statuses, including other 2xx codes, never read the body.
        if (response.code() == 200) {
            // The body is read into a string before posting, so the posted task holds only the
            // text.
            String data = response.body().string();
            if (!TextUtils.isEmpty(data)) {
                ThreadUtils.post(() -> onResponse(data));
            } else {
                errorData(call, "服务器请求异常");
            }
        } else {
            errorData(call, "服务器请求异常");
        }
    }
}
