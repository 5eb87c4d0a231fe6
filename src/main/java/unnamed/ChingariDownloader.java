/*
 * Video downloader bound to the CHINGARI service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class ChingariDownloader extends VideoDownloader {
    public ChingariDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.CHINGARI, context));
    }
}
