/*
 * Robolectric tests of the three screens: the launcher's ExtraActivity with its ads and start
 * button, MainActivity's service list, and DetailsActivity's file list with its permission request
 * and its play, share and delete actions. Screens are built directly with Robolectric, and the
 * main looper is idled wherever dialogs or callbacks are posted.
 */
package com.elnorix.newapp.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import unnamed.ServiceInfoFactory;
import unnamed.ServiceType;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs everything posted to the main looper so far.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DetailsActivity details(ServiceType type) {
        return Robolectric.buildActivity(DetailsActivity.class, new Intent(app, DetailsActivity.class).putExtra("SERVICEENUM", type)).setup().get();
    }

    @Test
    public void launcherOpensEntryScreenWhoseAdsShowOnceLoaded() throws Exception {
        // The launcher class is read from the launch intent and must be an ExtraActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends ExtraActivity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(ExtraActivity.class), intent).create();
        ExtraActivity activity = controller.get();
        // After create alone both ad containers stay hidden; they show only once the screen is
        // resumed, made visible and the looper idled.
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertEquals(View.GONE, activity.marcContainer.getVisibility());
        controller.start().resume().visible();
        idle();
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.marcContainer.getVisibility());
        assertTrue(activity.max_interstitialAd.isReady());
    }

    @Test
    public void startOpensServicesAfterTheInterstitialOrAtOnce() throws Exception {
        // With only create run, the click finishes the screen and opens MainActivity immediately.
        ExtraActivity activity = Robolectric.buildActivity(ExtraActivity.class).create().get();
        activity.start_button.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After full setup the click does not finish at once; the switch to MainActivity happens
        // only after the looper idles.
        activity = Robolectric.buildActivity(ExtraActivity.class).setup().get();
        activity.start_button.performClick();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingAServiceOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity sets the ListView itself as its content, so it is the content frame's first
        // child.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Row positions follow enum order, so the row index is the constant's ordinal.
        int position = Arrays.asList(ServiceType.values()).indexOf(ServiceType.SNACKVIDEO);
        assertEquals("SnackVideo", list.getAdapter().getItem(position));
        // A null view is passed here; the listener uses only the position.
        list.performItemClick(null, position, position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ServiceType.SNACKVIDEO, next.getSerializableExtra("SERVICEENUM"));
    }

    @Test
    public void serviceScreenListsItsFilesNewestFirst() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File folder = ServiceInfoFactory.create(ServiceType.MITRON, app).getDirectory();
        String[] oldestFirst = {"old.mp4", "mid.mp4", "new.mp4"};
        for (int i = 0; i < oldestFirst.length; i++) {
            new File(folder, oldestFirst[i]).createNewFile();
            // Modified times are 1,000,000, 2,000,000 and 3,000,000 ms, so new.mp4 is newest and
            // must be listed first.
            new File(folder, oldestFirst[i]).setLastModified(1000000L * (i + 1));
        }
        DetailsActivity activity = details(ServiceType.MITRON);
        assertEquals("Mitron", activity.serviceName.getText().toString());
        assertNotNull(activity.serviceLogo.getDrawable());
        assertEquals(Arrays.asList("new.mp4", "mid.mp4", "old.mp4"), activity.fileNames);
    }

    @Test
    public void withoutPermissionItAsksAndARefusalToasts() {
        DetailsActivity activity = details(ServiceType.ZILI);
        // When the permission is not granted, the screen asks for READ_EXTERNAL_STORAGE as soon as
        // it is set up.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The result is fed back by hand, with request code 100 and a denial.
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.PermissionDenied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileIsPlayedSharedAndDeletedFromTheList() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File file = new File(ServiceInfoFactory.create(ServiceType.CHINGARI, app).getDirectory(), "clip.mp4");
        file.createNewFile();
        DetailsActivity activity = details(ServiceType.CHINGARI);
        // Idling lets the list lay out, so getChildAt(0) returns the row for clip.mp4.
        idle();
        View item = activity.filesList.getChildAt(0);

        activity.filesList.performItemClick(item, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Playback uses a content URI with a read grant rather than a file path.
        assertEquals("content", play.getData().getScheme());
        assertEquals("video/mp4", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        item.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // In the long-press menu, item 2 is Share, and item 1, used by deleteAnswering, is delete.
        assertEquals(app.getString(R.string.Share), menu.getListView().getAdapter().getItem(2).toString());
        shadowOf(menu).clickOnItem(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent is wrapped in a chooser and streams the same content URI that was
        // played.
        assertEquals(play.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Answering no keeps the file; answering yes deletes it, empties the list and shows a
        // toast.
        deleteAnswering(activity, item, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        deleteAnswering(activity, item, DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(activity.fileNames.isEmpty());
        assertEquals(app.getString(R.string.FileDeleted), ShadowToast.getTextOfLatestToast());
    }

    private static void deleteAnswering(DetailsActivity activity, View item, int button) {
        // Long-press the row and choose menu item 1, then idle so the confirmation dialog is
        // showing before one of its buttons is pressed.
        item.performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles again so the answer's effects reach the file list and the toasts.
        idle();
    }

    @Test
    public void backClosesTheServiceScreen() {
        DetailsActivity activity = details(ServiceType.INSTAGRAM);
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
