/*
 * Video downloader bound to the MXTAKATAK service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class MxTakaTakDownloader extends VideoDownloader {
    public MxTakaTakDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.MXTAKATAK, context));
    }
}
