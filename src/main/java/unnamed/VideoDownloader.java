/*
 * Subclasses only choose the ServiceInfo; fetching, parsing and enqueuing all happen here. An
 * instance runs once through execute(url): doInBackground returns the resolved video address or
 * null, setting fetchFailed on I/O errors, and onPostExecute reads that flag on the UI thread to
 * pick the error message.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.elnorix.newapp.allapps.R;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.BufferedSource;
import okio.Okio;

/**
 * Downloads the video of a service's page: off the UI thread it fetches the page and takes the
 * video's address from its og:video meta tag, then hands it to DownloadManager into the service's
 * folder and passes the download id to the callback. A page without a video, or a failed fetch,
 * shows an error and starts nothing.
 */
public class VideoDownloader extends AsyncTask<String, Void, String> {
    /**
     * Each meta tag is searched separately for the og:video property and for a content attribute,
     * so attribute order inside the tag does not matter.
     */
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern OG_VIDEO = Pattern.compile("property\\s*=\\s*[\"']og:video[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT = Pattern.compile("content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final DownloadCallback callback;
    private final ServiceInfo serviceInfo;
    private boolean fetchFailed;

    public VideoDownloader(Context context, DownloadCallback callback, ServiceInfo serviceInfo) {
        this.context = context;
        this.callback = callback;
        this.serviceInfo = serviceInfo;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only the first argument is used. A malformed address throws MalformedURLException,
            // which is an IOException and so counts as a failed fetch.
            URLConnection connection = new URL(urls[0]).openConnection();
            String page;
            // The whole page is read as UTF-8 before any parsing; try-with-resources closes the
            // stream.
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                page = source.readUtf8();
            }
            Matcher meta = META.matcher(page);
            while (meta.find()) {
                Matcher content = CONTENT.matcher(meta.group());
                if (OG_VIDEO.matcher(meta.group()).find() && content.find()) {
                    return new URL(connection.getURL(), content.group(1).replace("&amp;", "&")).toString();
                }
            }
            return null;
        } catch (IOException e) {
            // An HTTP error such as 404 also lands here, because the connection's input stream
            // throws.
            fetchFailed = true;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String videoUrl) {
        if (videoUrl == null) {
            int message = fetchFailed ? R.string.DownloadFailed : R.string.NoVideoFound;
            ToastHelper.error(context, context.getString(message), Toast.LENGTH_SHORT, true).show();
            return;
        }
        String fileName = URLUtil.guessFileName(videoUrl, null, "video/mp4");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(new File(serviceInfo.getDirectory(), fileName)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id lets the caller match later completion broadcasts to this download.
        callback.onDownloadId(manager.enqueue(request));
    }
}
