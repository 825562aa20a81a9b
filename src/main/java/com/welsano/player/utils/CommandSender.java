/*
 * send() runs download() on a worker thread, then posts install() back to the main thread;
 * download() blocks on the network, and install() must run on the main thread after it.
 */
package com.welsano.player.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app package at a URL in the background and hands it to the system installer.
 */
public class CommandSender {

    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Context context;

    public CommandSender(Context context) {
        // Keeps the application context, so the worker thread never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public void send(String url) {
        // Android forbids network access on the main thread, so the download runs on this separate
        // thread.
        new Thread(() -> {
            try {
                File file = download(url);
                new Handler(Looper.getMainLooper()).post(() -> install(file));
            } catch (Exception e) {
                // Any failure, including an HTTP error status that makes getInputStream() throw,
                // is logged and install() never runs; String.valueOf turns a null message into
                // "null".
                Log.e("CommandSender", String.valueOf(e.getMessage()));
            }
        }).start();
    }

    File download(String url) throws Exception {
        // Always the same cache file, so each download overwrites the previous one.
        File file = new File(context.getCacheDir(), "update.apk");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Runs after the streams are closed, whether the copy finished or threw.
            connection.disconnect();
        }
        return file;
    }

    void install(File file) {
        // The authority must match a FileProvider declared for this package whose paths include
        // the cache directory, otherwise this throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // The read grant lets the installer open the content URI; NEW_TASK is needed because the
        // context is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
