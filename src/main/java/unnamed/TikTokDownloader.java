/*
 * Video downloader that takes its ServiceInfo from the caller instead of fixing one type.
 */
package unnamed;

import android.content.Context;

public class TikTokDownloader extends VideoDownloader {
    public TikTokDownloader(Context context, DownloadCallback callback, ServiceInfo serviceInfo) {
        super(context, callback, serviceInfo);
    }
}
