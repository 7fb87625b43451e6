/*
 * Runs update downloads in an Android service, which callers start and bind through startAndBind
 * and then drive through the returned DownloadBinder. startDownload creates the HttpManager that
 * resumeTask, pauseTask and removeTask use afterwards. Before startDownload runs, and after
 * unbindAndStop clears the manager, those three calls do nothing. The paused flag lives on the
 * service and changes only through pauseTask and resumeTask.
 */
package com.example.app_update.downloadService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.example.app_update.common.AppUpdateBean;
import com.example.app_update.http.HttpManager;
import com.example.app_update.http.OkGoUpdateHttpUtil;

import java.io.File;

import unnamed.UpdateDownloadCallback;

public class DownloadService extends Service {
    public static final String TAG = "DownloadService";

    public DownloadService.DownloadBinder binder = new DownloadService.DownloadBinder();

    public HttpManager httpManager;

    public boolean paused = false;


    /**
     * 开启后台下载服务方法
     *
     * @param context 上下文
     * @param conn    连接
     */
    public static void startAndBind(Context context, ServiceConnection conn) {
        Intent intent = new Intent(context, DownloadService.class);
        // Starting the service as well as binding it keeps it alive after unbinding, until
        // stopSelf in unbindAndStop ends it.
        context.startService(intent);
        context.bindService(intent, conn, 1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class DownloadBinder extends Binder {
        /**
         * 开始下载
         *
         * @param downloadBean 下载实体类
         */
        public void startDownload(AppUpdateBean downloadBean, UpdateDownloadCallback callback) {
            // Each call replaces any earlier manager, so later task calls go to the newest one.
            httpManager = new OkGoUpdateHttpUtil();
            // There is no separator between the version and versionCode parts: path "/data/up",
            // version "1.2" and versionCode "3" give "/data/up/1.23".
            String path = downloadBean.getPath() + File.separator + downloadBean.getVersion() + downloadBean.getVersionCode();
            httpManager.download(downloadBean.getUrl(), path, callback);
        }

        /**
         * 继续下载
         *
         * @param url 继续任务url
         */
        public void resumeTask(String url) {
            if (null != httpManager) {
                paused = false;
                // The tag must be the download URL, because OkGoUpdateHttpUtil keys its tasks by
                // that URL.
                httpManager.continued(url);
            }
        }

        /**
         * 暂停下载
         *
         * @param tag 当前下载的任务url
         */
        public void pauseTask(String tag) {
            if (null != httpManager) {
                paused = true;
                httpManager.pause(tag);
            }
        }

        /**
         * 移除下载
         *
         * @param tag 需要停止下载的url
         */
        public void removeTask(String tag) {
            if (null != httpManager) {
                // Removing a task leaves paused unchanged, so isTaskPaused keeps its last value.
                httpManager.remove(tag);
            }
        }

        /**
         * 任务是否暂停
         *
         * @return 是否暂停
         */
        public boolean isTaskPaused() {
            return paused;
        }

        /**
         * 取消绑定并停止后台下载服务
         */
        public void unbindAndStop(ServiceConnection conn) {
            if (null != httpManager) {
                httpManager = null;
            }
            if (conn != null) {
                getApplicationContext().unbindService(conn);
            }
            // Without this call, the service started in startAndBind would keep running after it
            // is unbound.
            stopSelf();
        }
    }
}
