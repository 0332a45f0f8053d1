package com.brimevik.teachvil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevik.stubs.ContentServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.brimevik.teachvil.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading a lesson from the content server stand-in, and the two ways it fails. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(new File(System.getProperty("stubs.dir")));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void downloadedLessonIsShownThenCountsAsLoadedAndPlaysFromStorage() throws Exception {
        MainActivity activity = start();
        tap(activity, "Fox");
        // Right after the tap the download is running: the progress bar shows and begin stays
        // hidden until it ends.
        assertEquals(View.VISIBLE, visibility(activity, R.id.progress_bar));
        assertEquals(View.GONE, visibility(activity, R.id.begin));
        waitFor(() -> visibility(activity, R.id.begin) == View.VISIBLE);
        assertEquals("Fox", title(activity));
        // The unzipped lesson file lands in Utils.getStoragePath.
        assertTrue(new File(Utils.getStoragePath(activity), "103_en.json").exists());

        // Back from lesson info returns to the grid, which must now count Fox as loaded.
        activity.onBackPressed();
        idle();
        assertEquals("Fox Steps: 2 ✓", rows(activity).get(2));
        tap(activity, "Fox");
        click(activity, R.id.begin);
        assertEquals("1 of 2", ((TextView) shown(activity).requireView().findViewById(R.id.steps_counter)).getText().toString());
        // Passes once the steps screen has drawn a frame of the downloaded lesson.
        waitFor(() -> ((ImageView) shown(activity).requireView().findViewById(R.id.img)).getDrawable() != null);
    }

    @Test
    public void withoutNetworkTheLessonScreenGoesBack() {
        MainActivity activity = start();
        // Clears the active network, which Utils.isOnline then reports as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(activity, "Fox");
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof ItemsListFragment);
    }

    @Test
    public void aLessonTheServerDoesNotHoldGivesTheDownloadError() throws Exception {
        MainActivity activity = start();
        tap(activity, "Lily");
        // The server answers 404 for Lily, DownloadItem reports 0, and the test waits for the list
        // to come back with the error toast.
        waitFor(() -> shown(activity) instanceof ItemsListFragment);
        assertEquals(activity.getString(R.string.download_item_error), ShadowToast.getTextOfLatestToast());
    }
}
