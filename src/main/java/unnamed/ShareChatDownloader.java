/*
 * Video downloader bound to the SHARECHAT service's name, logo and folder.
 */
package unnamed;

import android.content.Context;

public class ShareChatDownloader extends VideoDownloader {
    public ShareChatDownloader(Context context, DownloadCallback callback) {
        super(context, callback, ServiceInfoFactory.create(ServiceType.SHARECHAT, context));
    }
}
