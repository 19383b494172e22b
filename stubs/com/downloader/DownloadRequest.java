// Stand-in for PRDownloader's download request (com.downloader), not served by any registry here.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: fetched with okhttp on its own thread into dirPath/fileName (through a ".temp"
 * file renamed at the end); every listener is called on the main thread.
 */
public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    // Nothing pauses or cancels a download (the callers have no call for it), so these two are
    // kept but never called.
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Starts the download on a background thread and returns its id.
     */
    public int start(OnDownloadListener listener) {
        int id = NEXT_ID.incrementAndGet();
        // Each download gets its own new daemon thread here, unlike PRDownloader, which runs its
        // downloads on a shared executor.
        Thread thread = new Thread(() -> run(listener), "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        File file = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            // No Range header is sent and the temp file is opened fresh, so an interrupted
            // download always starts from zero, unlike PRDownloader, which can resume from the
            // bytes already written.
            Request.Builder request = new Request.Builder().url(url);
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> listener.onError(new Error("HTTP " + response.code())));
                    return;
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                if (onStartOrResumeListener != null) {
                    mainHandler.post(onStartOrResumeListener::onStartOrResume);
                }
                file.getParentFile().mkdirs();
                byte[] buffer = new byte[8192];
                long written = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        if (onProgressListener != null) {
                            Progress progress = new Progress(written, total);
                            mainHandler.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
            }
            if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                throw new IOException("Cannot move the download to " + file);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            mainHandler.post(() -> listener.onError(new Error(e.toString())));
        }
    }
}
