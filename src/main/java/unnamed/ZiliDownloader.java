/*
 * Video downloader bound to the ZILI service, with download as a named way to start it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class ZiliDownloader extends VideoDownloader {
    public ZiliDownloader(Context context, DownloadCallback callback, Activity activity) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.ZILI, context));
    }

    /**
     * Starts the download of the page at url.
     */
    public void download(String url) {
        // AsyncTask runs an instance only once, so a second call on the same object throws; create
        // a new downloader for each link.
        execute(url);
    }
}
