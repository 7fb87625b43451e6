package unnamed;

import java.io.File;

/** What the app-update download reports: its start, the share arrived of the whole size, a failure, the file. */
public interface UpdateDownloadCallback {
    void onStart();

    void onProgress(float progress, long totalSize);

    void onError(String msg);

    void onFinish(File file);
}
