/*
 * Robolectric tests of the download path end to end: a local HTTP server stands in for the service
 * pages, DetailsActivity is driven by extras or its widgets, and the shadow DownloadManager
 * records what gets enqueued. Because fetching runs off the main thread, tests poll with await,
 * idling the main looper so that onPostExecute and toasts get delivered.
 */
package com.elnorix.newapp.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.ServiceInfoFactory;
import unnamed.ServiceType;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    private ShadowDownloadManager downloads;

    @Before
    public void serve() throws Exception {
        // Granted so the details screen can list its folder without first asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths under /plain get a page with no meta tag, paths under /missing get a 404, and
            // any other path gets an og:video tag whose relative content echoes the path; for
            // example /ROPOSO yields content /v/ROPOSO.mp4?a=1&amp;b=2.
            String page = path.startsWith("/plain") ? "<html><head><title>No video</title></head></html>"
                    : "<html><head><meta content=\"/v" + path + ".mp4?a=1&amp;b=2\" property=\"og:video\"></head></html>";
            byte[] body = page.getBytes("UTF-8");
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        // Clears the proxy set by sharedLinkPicksTheServiceAndDownloads so that later tests reach
        // the server directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private DetailsActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailsActivity.class, intent.setClass(app, DetailsActivity.class)).setup().get();
    }

    /**
     * Opens the screen for one service, types the link and presses download, as a user would.
     */
    private DetailsActivity download(ServiceType type, String url) {
        DetailsActivity activity = open(new Intent().putExtra("SERVICEENUM", type));
        activity.urlInput.setText(url);
        activity.downloadButton.performClick();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. On timeout it returns quietly, leaving
        // the following assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String toastAfterFetch() throws InterruptedException {
        // Waits for the first toast to appear, so callers reset ShadowToast beforehand to avoid
        // reading an older one.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private File folder(ServiceType type) {
        return ServiceInfoFactory.create(type, app).getDirectory();
    }

    @Test
    public void everyServiceDownloadsIntoItsFolderAndCompletionReloadsTheList() throws Exception {
        DetailsActivity activity = null;
        // TIKTOK is declared last, so after the loop activity is the TIKTOK screen and its
        // downloadId is the last one enqueued.
        for (ServiceType type : ServiceType.values()) {
            int before = downloads.getRequestCount();
            activity = download(type, base + "/" + type);
            await(() -> downloads.getRequestCount() > before);
            DownloadManager.Request request = downloads.getRequest(activity.downloadId);
            assertEquals(Uri.parse(base + "/v/" + type + ".mp4?a=1&b=2"), shadowOf(request).getUri());
            // The request's destination file must sit directly inside that service's own folder.
            assertEquals(folder(type), new File(shadowOf(request).getDestination().getPath()).getParentFile());
            assertEquals("", activity.urlInput.getText().toString());
        }
        // A file is created by hand so the reload triggered by the completion broadcast has
        // something to list.
        new File(folder(ServiceType.TIKTOK), "done.mp4").createNewFile();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.DownloadComplete), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("done.mp4"), activity.fileNames);
    }

    @Test
    public void completionOfAnotherDownloadIsIgnored() {
        DetailsActivity activity = open(new Intent().putExtra("SERVICEENUM", ServiceType.JOSH));
        // Ids 7 and 8 differ, so the broadcast belongs to another download and must show no toast.
        activity.downloadId = 7;
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 8L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedLinkPicksTheServiceAndDownloads() throws Exception {
        // The shared link names the service's own host; the page comes from the local server as proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        DetailsActivity activity = open(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look http://www.likee.video/clip then http://tiktok.com/x"));
        await(() -> downloads.getRequestCount() > 0);
        DownloadManager.Request request = downloads.getRequest(activity.downloadId);
        assertEquals(Uri.parse("http://www.likee.video/v/clip.mp4?a=1&b=2"), shadowOf(request).getUri());
        assertEquals(folder(ServiceType.LIKEE), new File(shadowOf(request).getDestination().getPath()).getParentFile());
    }

    @Test
    public void sharedTextWithoutAUsableLinkToastsAndCloses() {
        // Text with no http link toasts and finishes the screen; a link whose host names no
        // service does the same with a different message.
        DetailsActivity activity = open(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link here"));
        assertEquals("No Url Found in you input", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        activity = open(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, base + "/clip"));
        assertEquals("Given URL not match", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlExtraDownloadsAtOnce() throws Exception {
        // A "URL" extra starts the download on open, without the button being touched.
        DetailsActivity activity = open(new Intent().putExtra("SERVICEENUM", ServiceType.ROPOSO).putExtra("URL", base + "/given"));
        await(() -> downloads.getRequestCount() > 0);
        assertEquals(Uri.parse(base + "/v/given.mp4?a=1&b=2"), shadowOf(downloads.getRequest(activity.downloadId)).getUri());
        assertEquals("", activity.urlInput.getText().toString());
    }

    @Test
    public void badInputWarnsAndStartsNothing() throws Exception {
        // Empty input and text that is not a link are rejected before any fetch, so their toasts
        // are checked at once.
        download(ServiceType.TWITTER, "");
        assertEquals(app.getString(R.string.enterUrl), ShadowToast.getTextOfLatestToast());
        download(ServiceType.TWITTER, "not a link");
        assertEquals(app.getString(R.string.enterValidUrl), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The /plain page has no og:video tag and the /missing page answers 404, giving the two
        // different error toasts.
        download(ServiceType.TWITTER, base + "/plain");
        assertEquals(app.getString(R.string.NoVideoFound), toastAfterFetch());
        ShadowToast.reset();
        download(ServiceType.TWITTER, base + "/missing");
        assertEquals(app.getString(R.string.DownloadFailed), toastAfterFetch());
        // None of the four inputs enqueued a request.
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void urlHelperFindsLinksInOrderAndTheirService() {
        assertEquals(Arrays.asList("https://a.com/1", "http://b.com/2"), UrlHelper.extractUrls("see https://a.com/1 and http://b.com/2"));
        assertTrue(UrlHelper.extractUrls("nothing to see").isEmpty());
        // Host matching ignores case.
        assertEquals(ServiceType.INSTAGRAM, UrlHelper.detectService("https://www.Instagram.com/reel/1", app));
        // Only the host is searched, so a service name in the path is not enough.
        assertNull(UrlHelper.detectService("https://example.com/tiktok", app));
    }
}
