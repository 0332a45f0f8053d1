/*
 * Robolectric tests that walk the main flows from MainActivity: category counts, a category's
 * lesson list, downloading, deleting, the lesson info with its favourite toggle, the steps and the
 * favourites screen. Downloads go to a ContentServer started once for the class from the folder in
 * the system property stubs.dir. They are awaited with waitFor, since DownloadItem works on a
 * background thread. store fakes lesson files by creating empty files in storage: an empty file is
 * enough to count a lesson as loaded but cannot be read as a lesson.
 */
package com.brimevik.howtomakeorigami;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.brimevik.stubs.ContentServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static com.brimevik.howtomakeorigami.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the origami app (v3), each run from its start. */
@RunWith(RobolectricTestRunner.class)
public class OrigamiJobsTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The property must be set by the build; otherwise new File(null) throws a
        // NullPointerException and every test fails.
        server = ContentServer.start(new File(System.getProperty("stubs.dir")));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void store(MainActivity activity, String... files) throws Exception {
        for (String file : files) {
            // createNewFile returns false for an existing file, so the assertion also catches a
            // file already in storage.
            assertTrue(new File(Utils.getStoragePath(activity), file).createNewFile());
        }
    }

    @Test
    public void categoriesCountLoadedAndAvailableLessons() {
        // No file is stored, so the Loaded counts here come from base lessons alone.
        assertEquals(Arrays.asList("Animals | Loaded: 1 / Available: 2", "Things | Loaded: 2 / Available: 1"), rows(start(MainActivity.class)));
    }

    @Test
    public void categoryListsBaseThenLoadedThenAvailableLessons() throws Exception {
        MainActivity activity = start(MainActivity.class);
        // An empty 102_en.json is enough for Frog, ident 102, to count as loaded and show the
        // delete button.
        store(activity, "102_en.json");
        tap(activity, 0);
        assertTrue(shown(activity) instanceof FragmentList);
        assertEquals("Animals", title(activity));
        assertEquals(Arrays.asList("Duck | 3 steps | base", "Frog | 3 steps | delete", "Crane | 3 steps | download"), rows(activity));
    }

    @Test
    public void tappingAnAvailableLessonDownloadsIt() throws Exception {
        MainActivity activity = start(MainActivity.class);
        tap(activity, 0);
        // Row 1 is Crane, ident 101, still available; the tap starts its download from the stub
        // server.
        tap(activity, 1);
        // The row turns to delete only after onPostExecute, so the test waits for it. Both the
        // lesson file and the picture from the zip must then be in storage.
        waitFor(() -> rows(activity).get(1).equals("Crane | 3 steps | delete"));
        assertTrue(new File(Utils.getStoragePath(activity), "101_en.json").exists());
        assertTrue(new File(Utils.getStoragePath(activity), "i_101_image.png").exists());
    }

    @Test
    public void lessonListInstallsTheLessonsDownloadedSinceAndDropsTheRemovedOnes() throws Exception {
        List<String> cacheRows = Arrays.asList("Christmas tree | 3 steps", "Duck | 3 steps", "House | 3 steps",
                "Crane | Download it", "Frog | Download it", "Boat | Download it");
        LesonsList lessons = start(LesonsList.class);
        assertEquals(cacheRows, rows(lessons));
        tap(lessons, 3);
        Download download = start(Download.class, shadowOf(lessons).getNextStartedActivity());
        tap(download, 0);
        // Row 1 of the first category is Crane; downloading it writes 101_en.json, after which a
        // new LesonsList must show Crane as installed.
        tap(download, 1);
        waitFor(() -> rows(download).get(1).equals("Crane | 3 steps | delete"));

        lessons = start(LesonsList.class);
        assertEquals(Arrays.asList("Christmas tree | 3 steps", "Duck | 3 steps", "House | 3 steps",
                "Crane | 3 steps", "Frog | Download it", "Boat | Download it"), rows(lessons));
        assertNotNull(((ImageView) row(lessons, 3).findViewById(R.id.icon)).getDrawable());
        tap(lessons, 3);
        LesonStep steps = start(LesonStep.class, shadowOf(lessons).getNextStartedActivity());
        // Crane's lesson is not an asset, so the steps are read from the downloaded file and start
        // at 1 of 3.
        assertEquals("1 / 3", text(steps, R.id.step_counter));
        assertEquals("Fold the square in half and open it again.", text(steps, R.id.description));

        // Deleting removes Crane's files, so a new LesonsList shows the starting rows again.
        row(download, 1).findViewById(R.id.button).performClick();
        waitFor(() -> rows(download).get(1).equals("Crane | 3 steps | download"));
        assertEquals(cacheRows, rows(start(LesonsList.class)));
    }

    @Test
    public void deletingALoadedLessonRemovesItsFiles() throws Exception {
        MainActivity activity = start(MainActivity.class);
        // Two loaded lessons, 102 and 1102, check that deleting 102 removes only its own files,
        // not those whose names merely contain 102.
        store(activity, "102_en.json", "i_102_icon.png", "1102_en.json", "i_1102_icon.png");
        tap(activity, 0);
        // Row 1 is Frog, ident 102.
        row(activity, 1).findViewById(R.id.button).performClick();
        waitFor(() -> rows(activity).get(1).equals("Frog | 3 steps | download"));
        String[] left = Utils.getStoragePath(activity).list();
        Arrays.sort(left);
        // Sorted because File.list gives no order.
        assertEquals(Arrays.asList("1102_en.json", "i_1102_icon.png"), Arrays.asList(left));
    }

    @Test
    public void lessonInfoShowsTheLessonAndTogglesTheFavourite() {
        MainActivity activity = start(MainActivity.class);
        SharedPreferences prefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        tap(activity, 0);
        // The second tap opens row 0, Duck, ident 36, in LessonInfo.
        tap(activity, 0);
        assertTrue(shown(activity) instanceof LessonInfo);
        assertEquals("Duck", title(activity));
        assertEquals("Duck / A duck that floats.", text(activity, R.id.description));
        assertTrue(shows(activity, activity.findViewById(R.id.img), R.drawable.i_36_image));
        // Before the toggle only the add item is visible, since 36 is not a favourite yet.
        assertTrue(menu(activity).findItem(R.id.favorites_button_false).isVisible());
        assertFalse(menu(activity).findItem(R.id.favorites_button_true).isVisible());

        select(activity, R.id.favorites_button_false);
        // The favourite is stored as int 36 under key "36"; removing it deletes the key, not just
        // the value.
        assertEquals(36, prefs.getInt("36", 0));
        assertFalse(menu(activity).findItem(R.id.favorites_button_false).isVisible());
        assertTrue(menu(activity).findItem(R.id.favorites_button_true).isVisible());
        select(activity, R.id.favorites_button_true);
        assertFalse(prefs.contains("36"));
    }

    @Test
    public void beginOpensTheStepsThatMoveBothWays() {
        MainActivity activity = start(MainActivity.class);
        tap(activity, 0);
        tap(activity, 0);
        // Fragment commits run asynchronously, so idle lets the change to Step finish before it is
        // checked.
        activity.findViewById(R.id.begin).performClick();
        idle();
        assertTrue(shown(activity) instanceof Step);
        assertEquals("1 / 3", text(activity, R.id.step_counter));
        // Duck is a base lesson, so its first picture is the drawable i_36_1.
        assertTrue(shows(activity, activity.findViewById(R.id.img), R.drawable.i_36_1));
        activity.findViewById(R.id.next).performClick();
        assertEquals("2 / 3", text(activity, R.id.step_counter));
        assertEquals("Fold the corners to the middle line.", text(activity, R.id.description));
        activity.findViewById(R.id.previous).performClick();
        assertEquals("1 / 3", text(activity, R.id.step_counter));
    }

    @Test
    public void beginStaysOnAnUnreadableLesson() throws Exception {
        MainActivity activity = start(MainActivity.class);
        store(activity, "102_en.json");
        tap(activity, 0);
        // Frog's stored file is empty, so reading the lesson fails and begin must leave LessonInfo
        // shown.
        tap(activity, 1);
        activity.findViewById(R.id.begin).performClick();
        idle();
        assertTrue(shown(activity) instanceof LessonInfo);
    }

    @Test
    public void favouritesShowBothListsAndTheHeartRemovesOne() throws Exception {
        MainActivity activity = start(MainActivity.class);
        // Favourites 36, 101 and 102 are set, but only 36 (base) and 101 (file stored) are listed;
        // 102 has no file and is left out.
        store(activity, "101_en.json");
        activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putInt("36", 36).putInt("101", 101).putInt("102", 102).apply();
        select(activity, R.id.favorites);
        assertTrue(shown(activity) instanceof FavoritesFragment);
        assertEquals(Arrays.asList("Duck | 3 steps | favourite", "Crane | 3 steps | favourite"), rows(activity));
        // The heart on row 1 removes Crane, and the list updates at once, with no idle.
        row(activity, 1).findViewById(R.id.button).performClick();
        assertEquals(Arrays.asList("Duck | 3 steps | favourite"), rows(activity));
        tap(activity, 0);
        assertTrue(shown(activity) instanceof LessonInfo);
        assertEquals("Duck", title(activity));
    }

    @Test
    public void lessonIdsWrapAtBothEnds() {
        // LesonsData ids wrap: next of the last is 0, previous of 0 is the last, and in between
        // they step by one.
        int last = LesonsData.get_count() - 1;
        assertEquals(0, LesonsData.get_next_id(last));
        assertEquals(last, LesonsData.get_next_id(last - 1));
        assertEquals(last, LesonsData.get_preview_id(0));
        assertEquals(4, LesonsData.get_preview_id(5));
    }
}
