/*
 * Video downloader bound to the INSTAGRAM service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class InstagramDownloader extends VideoDownloader {
    public InstagramDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.INSTAGRAM, context));
    }
}
