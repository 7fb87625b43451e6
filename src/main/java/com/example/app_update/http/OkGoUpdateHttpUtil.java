/*
 * Implements HttpManager on the OkGo download library. download sets the library's shared save
 * folder, then creates, saves and starts a task keyed by the URL. remove, continued and pause look
 * that task up again by the same URL. ProgressCallback is registered on each task and forwards its
 * start, progress, error and finish events to the app's UpdateDownloadCallback.
 */
package com.example.app_update.http;

import com.lzy.okgo.model.Progress;

import java.io.File;

import androidx.annotation.NonNull;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import unnamed.UpdateDownloadCallback;

public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull UpdateDownloadCallback callback) {
        // The folder is set on the shared OkDownload instance, not on this single request.
        OkDownload.getInstance().setFolder(path);
        // The URL doubles as the task tag, so remove, continued and pause must be given the same
        // URL.
        OkDownload.request(url, OkGo.get(url))
                .save()
                .register(new ProgressCallback(url, callback))
                .start();
    }

    @Override
    public void remove(@NonNull String tag) {
        OkDownload.getInstance().getTask(tag).remove();
    }

    @Override
    public void continued(@NonNull String tag) {
        OkDownload.getInstance().getTask(tag).start();
    }

    @Override
    public void pause(@NonNull String tag) {
        OkDownload.getInstance().getTask(tag).pause();
    }

    public class ProgressCallback extends DownloadListener {
        public UpdateDownloadCallback listener;

        public ProgressCallback(Object tag, UpdateDownloadCallback listener) {
            super(tag);
            this.listener = listener;
        }

        /**
         * 下载开始回调
         *
         * @param progress 下载进度
         */
        @Override
        public void onStart(Progress progress) {
            listener.onStart();
        }

        /**
         * 下载进度回调
         *
         * @param progress 下载进度
         */
        @Override
        public void onProgress(Progress progress) {
            // Forwards the fraction and total size exactly as the library's Progress reports them.
            listener.onProgress(progress.fraction, progress.totalSize);
        }

        /**
         * 下载错误回调
         *
         * @param progress 下载进度
         */
        @Override
        public void onError(Progress progress) {
            // Error details in progress are dropped. The listener only receives a fixed message.
            listener.onError("异常");
        }

        /**
         * 下载完成
         *
         * @param progress 下载进度
         */
        @Override
        public void onFinish(File file, Progress progress) {
            listener.onFinish(file);
        }

        /**
         * 删除回调
         *
         * @param progress 下载进度
         */
        @Override
        public void onRemove(Progress progress) {

        }
    }
}
