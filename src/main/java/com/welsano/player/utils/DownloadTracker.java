/*
 * Keeps a map from content URI to the request of its completed download. The constructor first
 * registers a listener with the DownloadManager, then fills the map from the completed entries of
 * the download index. From then on the manager's callbacks add a URI when its download completes
 * and drop it on any other state or on removal, and getDownloadRequest only reads the map.
 */
package com.welsano.player.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Knows which URIs the DownloadManager holds as completed downloads, so the player can play the
 * downloaded copy instead of the network stream. Filled from the download index once, then kept
 * up to date by the manager's callbacks.
 */
public class DownloadTracker {

    private final Map<Uri, DownloadRequest> completedDownloads = new HashMap<>();

    /**
     * Only the DownloadManager is needed for the lookup; the context and the data source factory
     * are what QuickPlayerApp hands in.
     */
    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                // Every non-completed state removes the URI, e.g. a completed download that is
                // restarted or fails, so the map only ever holds completed downloads.
                if (download.state == Download.STATE_COMPLETED) {
                    completedDownloads.put(download.request.uri, download.request);
                } else {
                    completedDownloads.remove(download.request.uri);
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                completedDownloads.remove(download.request.uri);
            }
        });
        // try-with-resources closes the cursor; a failed index read leaves the map empty or partly
        // filled and is only logged, so lookups return null until callbacks arrive.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads(Download.STATE_COMPLETED)) {
            while (cursor.moveToNext()) {
                DownloadRequest request = cursor.getDownload().request;
                completedDownloads.put(request.uri, request);
            }
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to load downloads", e);
        }
    }

    /**
     * The request of the completed download of this URI, or null when there is none.
     */
    public DownloadRequest getDownloadRequest(Uri uri) {
        return completedDownloads.get(uri);
    }
}
