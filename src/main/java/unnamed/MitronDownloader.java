/*
 * Video downloader bound to the MITRON service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class MitronDownloader extends VideoDownloader {
    public MitronDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.MITRON, context));
    }
}
