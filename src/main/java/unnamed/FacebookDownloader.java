/*
 * Video downloader bound to the FACEBOOK service's name, logo and folder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class FacebookDownloader extends VideoDownloader {
    public FacebookDownloader(Context context, DownloadCallback callback, Activity activity) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.FACEBOOK, context));
    }
}
