/*
 * Video downloader bound to the SNACKVIDEO service's name, logo and folder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class SnackVideoDownloader extends VideoDownloader {
    public SnackVideoDownloader(Context context, DownloadCallback callback, Activity activity) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.SNACKVIDEO, context));
    }
}
