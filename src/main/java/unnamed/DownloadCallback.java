/*
 * VideoDownloader calls this only after a found video is enqueued.
 */
package unnamed;

/**
 * Receives the DownloadManager id of a download once it is enqueued, on the UI thread.
 */
public interface DownloadCallback {
    void onDownloadId(long downloadId);
}
