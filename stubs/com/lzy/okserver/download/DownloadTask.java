// Stand-in for okserver's DownloadTask (com.lzy.okserver), which is not served: downloads one
// URL into a folder over OkHttp, the file named after the URL's last path segment, and tells
// its listeners how far it got. A paused task starts again from the beginning.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final String tag;
    private final Request request;
    private final File file;
    private final OkHttpClient client;
    private final Map<String, DownloadTask> tasks;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Progress progress = new Progress();
    private Call call;

    public DownloadTask(String tag, Request request, String folder, OkHttpClient client, Map<String, DownloadTask> tasks) {
        this.tag = tag;
        this.request = request;
        List<String> segments = request.url().pathSegments();
        this.file = new File(folder, segments.get(segments.size() - 1));
        this.client = client;
        this.tasks = tasks;
    }

    /** The task is kept by tag from its making on; nothing outlives the process here. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        // A running download is cancelled and begun anew; the library's start leaves a task that
        // is already waiting or loading as it is.
        if (call != null) call.cancel();
        Call started = client.newCall(request);
        call = started;
        post(l -> l.onStart(progress));
        started.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // The exception is dropped; the library's task keeps it in the Progress it reports
                // with the error.
                if (!c.isCanceled()) post(l -> l.onError(progress));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    write(body);
                    post(l -> l.onFinish(file, progress));
                } catch (IOException e) {
                    file.delete();
                    if (!c.isCanceled()) post(l -> l.onError(progress));
                }
            }
        });
    }

    private void write(ResponseBody body) throws IOException {
        progress.totalSize = body.contentLength();
        file.getParentFile().mkdirs();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progress.totalSize > 0) {
                    progress.fraction = (float) done / progress.totalSize;
                    // Reports after every buffer read; the library spaces its progress callbacks
                    // out to a fixed refresh interval.
                    post(l -> l.onProgress(progress));
                }
            }
        }
    }

    public void pause() {
        if (call != null) call.cancel();
    }

    public void remove() {
        pause();
        file.delete();
        tasks.remove(tag);
        post(l -> l.onRemove(progress));
    }

    private interface Report {
        void to(DownloadListener listener);
    }

    private void post(Report report) {
        main.post(() -> {
            for (DownloadListener listener : listeners) report.to(listener);
        });
    }
}
