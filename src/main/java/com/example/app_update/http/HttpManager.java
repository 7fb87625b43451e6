package com.example.app_update.http;

import java.io.Serializable;

import androidx.annotation.NonNull;
import unnamed.UpdateDownloadCallback;

/**
 * 开启下载接口
 */
public interface HttpManager extends Serializable {

    /**
     * @param url      下载链接
     * @param path     下载保存地址
     * @param callback 下载进度管理
     */
    void download(@NonNull String url, @NonNull String path, @NonNull UpdateDownloadCallback callback);

    /**
     * 移除下载
     *
     * @param tag 需要停止下载的url
     */
    void remove(@NonNull String tag);

    /**
     * 继续下载
     *
     * @param tag 指定下载的url
     */
    void continued(@NonNull String tag);

    /**
     * 暂停下载
     *
     * @param tag 指定下载的url
     */
    void pause(@NonNull String tag);
}
