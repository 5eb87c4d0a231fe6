/*
 * Video downloader bound to the LIKEE service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class LikeeDownloader extends VideoDownloader {
    public LikeeDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.LIKEE, context));
    }
}
