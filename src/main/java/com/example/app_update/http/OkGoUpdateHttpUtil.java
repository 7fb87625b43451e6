package com.example.app_update.http;

import com.lzy.okgo.model.Progress;

import java.io.File;

import unnamed.FileDownloader;
import unnamed.NonNull2;
import unnamed.RequestFactory;
import unnamed.TaskProgressListener;
import unnamed.UpdateDownloadCallback;

public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(@NonNull2 String url, @NonNull2 String path, @NonNull2 UpdateDownloadCallback callback) {
        FileDownloader.getInstance().setFolder(path);
        FileDownloader.request(url, RequestFactory.get(url))
                .save()
                .register(new ProgressCallback(url, callback))
                .start();
    }

    @Override
    public void remove(@NonNull2 String tag) {
        FileDownloader.getInstance().getTask(tag).remove();
    }

    @Override
    public void continued(@NonNull2 String tag) {
        FileDownloader.getInstance().getTask(tag).start();
    }

    @Override
    public void pause(@NonNull2 String tag) {
        FileDownloader.getInstance().getTask(tag).pause();
    }

    public class ProgressCallback extends TaskProgressListener {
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
            listener.onProgress(progress.fraction, progress.totalSize);
        }

        /**
         * 下载错误回调
         *
         * @param progress 下载进度
         */
        @Override
        public void onError(Progress progress) {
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
