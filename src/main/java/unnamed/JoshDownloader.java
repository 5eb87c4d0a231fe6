/*
 * Video downloader bound to the JOSH service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class JoshDownloader extends VideoDownloader {
    public JoshDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.JOSH, context));
    }
}
