/*
 * Video downloader bound to the TWITTER service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class TwitterDownloader extends VideoDownloader {
    public TwitterDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.TWITTER, context));
    }
}
