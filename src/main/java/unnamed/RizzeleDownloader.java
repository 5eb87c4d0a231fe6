/*
 * Video downloader bound to the RIZZELE service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class RizzeleDownloader extends VideoDownloader {
    public RizzeleDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.RIZZELE, context));
    }
}
