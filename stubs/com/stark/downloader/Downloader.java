// Stand-in for the maker's SDK (not served): downloads a URL with OkHttp into public Pictures (MediaStore) or app files.
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.basic.utils.FileP2pUtil;

public class Downloader {
    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long current, long total, int progress);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Downloader");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger IDS = new AtomicInteger();

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public int start(ICallback cb) {
            int id = IDS.incrementAndGet();
            MAIN.post(() -> cb.onStart(id));
            EXECUTOR.execute(() -> {
                try {
                    String name = fileName != null ? fileName : System.currentTimeMillis() + ".jpg";
                    Request req = new Request.Builder().url(url).get().build();
                    try (Response resp = CLIENT.newCall(req).execute()) {
                        if (!resp.isSuccessful() || resp.body() == null) {
                            fail(cb, "HTTP " + resp.code(), null);
                            return;
                        }
                        long total = resp.body().contentLength();
                        Uri uri;
                        try (InputStream in = resp.body().byteStream()) {
                            if (toPublic) {
                                uri = FileP2pUtil.saveImageToPublic(context, in, name);
                            } else {
                                File dir = new File(context.getFilesDir(), "download");
                                dir.mkdirs();
                                File f = new File(dir, name);
                                try (OutputStream out = new FileOutputStream(f)) {
                                    byte[] buf = new byte[8192];
                                    int n;
                                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                                }
                                uri = Uri.fromFile(f);
                            }
                        }
                        final Uri done = uri;
                        MAIN.post(() -> {
                            cb.onProgress(total, total, 100);
                            cb.onComplete(done);
                        });
                    }
                } catch (Exception e) {
                    fail(cb, String.valueOf(e.getMessage()), e);
                }
            });
            return id;
        }

        private static void fail(ICallback cb, String msg, Throwable t) {
            MAIN.post(() -> cb.onFail(new FailCause(msg, t)));
        }
    }
}
