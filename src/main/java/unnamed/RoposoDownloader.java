/*
 * Video downloader bound to the ROPOSO service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class RoposoDownloader extends VideoDownloader {
    public RoposoDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.ROPOSO, context));
    }
}
