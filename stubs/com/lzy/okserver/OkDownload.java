// Stand-in for okserver's OkDownload (com.lzy.okserver), which is not served: download tasks by
// tag, each saving its file into the folder set when it was made, over OkHttp.
package com.lzy.okserver;

import com.lzy.okserver.download.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkDownload {
    private static final OkDownload instance = new OkDownload();
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    private String folder;

    public static OkDownload getInstance() {
        return instance;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    /** The task under [tag]; a new one replaces an old one of the same tag. */
    public static DownloadTask request(String tag, Request request) {
        // An old task under this tag is neither handed back nor cancelled; the library's request
        // returns the task it already holds for the tag.
        DownloadTask task = new DownloadTask(tag, request, instance.folder, instance.client, instance.tasks);
        instance.tasks.put(tag, task);
        return task;
    }

    public DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }
}
