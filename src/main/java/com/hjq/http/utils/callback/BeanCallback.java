/*
 * Turns an OkHttp response into an object of the sample bean's class with Gson and hands it, or an
 * error message, to the subclass's abstract callbacks through ThreadUtils.post. A transport
 * failure keeps its message only when it is exactly one of two known messages; otherwise a default
 * message is used. A non-200 status, an empty body or a parse failure each report a fixed message.
 */
package com.hjq.http.utils.callback;

import android.text.TextUtils;

import com.app.apackage.utils.MyLog;
import com.google.gson.Gson;
import com.hjq.http.utils.BaesOkHttp;

import java.io.IOException;

import okhttp3.Response;

import okhttp3.Call;
import okhttp3.Callback;
import unnamed.ThreadUtils;

public abstract class BeanCallback<T> extends BaesOkHttp implements Callback {
    /**
     * Only the runtime class of this sample is used. A null sample makes getClass throw inside the
     * try, which is reported as a parse error. Generic type arguments are not seen by getClass.
     */
    private T beanType;

    public BeanCallback(T bean) {
        this.beanType = bean;
    }

    public abstract void onError(Call call, String error);

    public void errorData(Call call, String error) {
        ThreadUtils.post(() -> onError(call, error));
    }

    public abstract void onResponse(T bean);

    @Override
    public void onFailure(Call call, IOException e) {
        String error = "网络请求异常";
        // A null or empty message, or any other text, keeps the default message.
        if (!TextUtils.isEmpty(e.getMessage())) {
            if (e.getMessage().equals("网络地址错误")) {
                error = e.getMessage();
            } else if (e.getMessage().equals("网络处于离线状态")) {
                error = e.getMessage();
            }
        }
        errorData(call,error);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any other status, including other 2xx codes such as 204, is reported as an error without
        // reading the body.
        if (response.code() == 200) {
            // The body can be read only once, so it is read here before the parsing work is
            // posted.
            String data = response.body().string();
            MyLog.print(data);
            if (!TextUtils.isEmpty(data)) {
                ThreadUtils.post(() -> {
                    try {
                        // parsed into the runtime class of the sample bean passed to the constructor
                        T bean = (T) new Gson().fromJson(data, beanType.getClass());
                        onResponse(bean);
                    } catch (Exception e) {
                        errorData(call, "解析异常");
                    }
                });
            } else {
                errorData(call, "服务器请求异常");
            }

        } else {
            errorData(call, "服务器请求异常");
        }
    }
}
