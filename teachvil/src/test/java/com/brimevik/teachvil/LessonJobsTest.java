/*
 * Each test starts the lesson app afresh and drives it through its screens: the grid, search,
 * lesson info, hearts, step playback, the video screen and the favourites list. Favourites live in
 * SharedPreferences "sharedPrefs" under favorites_ plus the lesson's number: 102 for Dog, 201 for
 * Tulip and 103 for Fox. Robolectric gives each test an empty app, so neither preferences nor
 * stored files carry over.
 */
package com.brimevik.teachvil;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.brimevik.teachvil.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the lesson app, each run from its start. */
@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {
    /**
     * Rows as the grid shows them: "# " marks a category header, and ✓ or ↓ shows whether the
     * lesson is loaded; within a category the ✓ lessons come first.
     */
    private static final List<String> GRID = Arrays.asList("# Animals", "Dog Steps: 3 ✓", "Cat Steps: 3 ✓", "Fox Steps: 2 ↓",
            "# Flowers", "Tulip Steps: 3 ✓", "Rose Steps: 2 ↓", "Lily Steps: 2 ↓");

    @Test
    public void gridShowsCategoriesByIdentWithBaseLessonsFirst() {
        assertEquals(GRID, rows(start()));
    }

    @Test
    public void searchFiltersByNameIgnoringCase() {
        MainActivity activity = start();
        SearchView search = (SearchView) menu(activity).findItem(R.id.action_search).getActionView();
        // Upper case "TU" still finds Tulip, and a category keeps its header only while one of its
        // lessons matches.
        search.setQuery("TU", false);
        assertEquals(Arrays.asList("# Flowers", "Tulip Steps: 3 ✓"), rows(activity));
        // Clearing the query brings back every row in the original order.
        search.setQuery("", false);
        assertEquals(GRID, rows(activity));
    }

    @Test
    public void lessonInfoOffersVideoOnlyWithVideoKey() {
        MainActivity activity = start();
        tap(activity, "Dog");
        assertTrue(shown(activity) instanceof LessonInfoFragment);
        assertEquals("Dog", title(activity));
        assertNotNull(((ImageView) shown(activity).requireView().findViewById(R.id.img)).getDrawable());
        assertEquals(View.VISIBLE, visibility(activity, R.id.begin));
        assertEquals(View.VISIBLE, visibility(activity, R.id.youtube_button));
        assertEquals(View.VISIBLE, visibility(activity, R.id.descriptionContainer));
        assertEquals("A sitting dog with folded ears, made from one square of paper.",
                ((TextView) shown(activity).requireView().findViewById(R.id.description)).getText().toString());
        activity.onBackPressed();
        idle();
        tap(activity, "Cat");
        // Cat has no video key and no description, so both the video button and the description
        // box are hidden.
        assertEquals(View.GONE, visibility(activity, R.id.youtube_button));
        assertEquals(View.GONE, visibility(activity, R.id.descriptionContainer));
    }

    @Test
    public void heartsStoreTheFavouriteOnInfoStepsAndVideo() {
        MainActivity activity = start();
        SharedPreferences prefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        tap(activity, "Dog");
        assertHearts(activity, false);
        select(activity, R.id.action_heart_empty);
        // The empty heart sets favorites_102 to true and swaps to the full heart.
        assertTrue(prefs.getBoolean("favorites_102", false));
        assertHearts(activity, true);

        click(activity, R.id.begin);
        assertHearts(activity, true);
        select(activity, R.id.action_heart_full);
        // Unfavouriting removes the key instead of storing false.
        assertFalse(prefs.contains("favorites_102"));
        assertHearts(activity, false);

        activity.onBackPressed();
        idle();
        // The video screen carries the same heart, so it is checked from there too.
        click(activity, R.id.youtube_button);
        select(activity, R.id.action_heart_empty);
        assertTrue(prefs.getBoolean("favorites_102", false));
        assertHearts(activity, true);
    }

    /**
     * Exactly one heart shows: the empty one for a lesson not in favourites, the full one for a
     * favourite.
     */
    private static void assertHearts(MainActivity activity, boolean favourite) {
        Menu menu = menu(activity);
        assertEquals(!favourite, menu.findItem(R.id.action_heart_empty).isVisible());
        assertEquals(favourite, menu.findItem(R.id.action_heart_full).isVisible());
    }

    @Test
    public void stepsPlayFramesAndMoveThroughTheLesson() throws Exception {
        MainActivity activity = start();
        tap(activity, "Dog");
        click(activity, R.id.begin);
        assertTrue(shown(activity) instanceof StepsFragment);
        assertEquals("1 of 3", counter(activity));
        assertEquals(View.VISIBLE, visibility(activity, R.id.descriptionContainer));
        // Waits for the image to show a bitmap 240 high and then one 200 high, so playback has
        // moved on to another frame.
        waitFor(() -> frameHeight(activity) == 240);
        waitFor(() -> frameHeight(activity) == 200);

        click(activity, R.id.next);
        assertEquals("2 of 3", counter(activity));
        // Step 2 hides the description box that step 1 showed.
        assertEquals(View.GONE, visibility(activity, R.id.descriptionContainer));
        waitFor(() -> frameHeight(activity) == 160);

        click(activity, R.id.next);
        assertEquals("3 of 3", counter(activity));
        // On the last step the rate button replaces next, and Dog's video key adds the video
        // button.
        assertEquals(View.GONE, visibility(activity, R.id.next));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rate_app));
        assertEquals(View.VISIBLE, visibility(activity, R.id.youtube_button));

        click(activity, R.id.preview);
        assertEquals("2 of 3", counter(activity));
        assertEquals(View.VISIBLE, visibility(activity, R.id.next));
        assertEquals(View.GONE, visibility(activity, R.id.rate_app));
        // Replay keeps step 2 and waits for its 160 high bitmap again.
        click(activity, R.id.replay);
        assertEquals("2 of 3", counter(activity));
        waitFor(() -> frameHeight(activity) == 160);

        click(activity, R.id.preview);
        // Preview on step 1 leaves the steps screen for the lesson info.
        click(activity, R.id.preview);
        assertTrue(shown(activity) instanceof LessonInfoFragment);
    }

    @Test
    public void stepsOfAnUnreadableLessonOnlyLeave() throws Exception {
        // An empty 103_en.json in storage, which parseJSONFile cannot read as JSON; createNewFile
        // returning true shows the file was not there before.
        assertTrue(new File(Utils.getStoragePath(RuntimeEnvironment.getApplication()), "103_en.json").createNewFile());
        MainActivity activity = start();
        tap(activity, "Fox");
        click(activity, R.id.begin);
        // In an unreadable lesson, next does not move on and the steps screen stays.
        click(activity, R.id.next);
        assertTrue(shown(activity) instanceof StepsFragment);
        click(activity, R.id.preview);
        assertTrue(shown(activity) instanceof LessonInfoFragment);
    }

    @Test
    public void lastStepOffersNoVideoWithoutVideoKey() {
        MainActivity activity = start();
        tap(activity, "Cat");
        click(activity, R.id.begin);
        click(activity, R.id.next);
        click(activity, R.id.next);
        assertEquals(View.VISIBLE, visibility(activity, R.id.rate_app));
        assertEquals(View.GONE, visibility(activity, R.id.youtube_button));
    }

    @Test
    public void longDescriptionKeepsTheButtonsOnScreen() {
        MainActivity activity = start();
        tap(activity, "Tulip");
        click(activity, R.id.begin);
        // Gives the main looper one second so layout and the first frame settle before measuring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View next = shown(activity).requireView().findViewById(R.id.next);
        Rect onScreen = new Rect();
        assertTrue(next.getGlobalVisibleRect(onScreen));
        // The whole button is on screen, not pushed off by Tulip's long description, and it is at
        // least as tall as its icon.
        assertEquals(next.getHeight(), onScreen.height());
        assertTrue(next.getHeight() >= ((ImageView) next).getDrawable().getIntrinsicHeight());
        click(activity, R.id.next);
        assertEquals("2 of 3", counter(activity));
    }

    private static String counter(MainActivity activity) {
        return ((TextView) shown(activity).requireView().findViewById(R.id.steps_counter)).getText().toString();
    }

    private static int frameHeight(MainActivity activity) {
        ImageView image = shown(activity).requireView().findViewById(R.id.img);
        // 0 while the image holds no bitmap, which no expected height matches.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() : 0;
    }

    @Test
    public void videoScreenOpensWithTheLessonsVideoKey() {
        MainActivity activity = start();
        tap(activity, "Dog");
        click(activity, R.id.youtube_button);
        assertTrue(shown(activity) instanceof YoutubeFragment);
        // dogVideo01 is Dog's video key, handed to YoutubeFragment as its youtube_identifier
        // argument.
        assertEquals("dogVideo01", shown(activity).requireArguments().getString("youtube_identifier"));
        assertTrue(shown(activity).requireView().findViewById(R.id.youtube_player_view) instanceof YouTubePlayerView);
    }

    @Test
    public void favouritesListShowsOnlyLoadedFavouritesUnderTheirCategories() {
        MainActivity activity = start();
        activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("favorites_102", true).putBoolean("favorites_201", true).putBoolean("favorites_103", true).apply();
        select(activity, R.id.action_favorites);
        assertTrue(shown(activity) instanceof FavoritesListFragment);
        assertEquals(Arrays.asList("# Animals", "Dog Steps: 3 ✓", "# Flowers", "Tulip Steps: 3 ✓"), rows(activity));

        ((SearchView) menu(activity).findItem(R.id.action_search).getActionView()).setQuery("tu", false);
        // Search filters the favourites list the same way as the grid.
        assertEquals(Arrays.asList("# Flowers", "Tulip Steps: 3 ✓"), rows(activity));
        tap(activity, "Tulip");
        // A tap in favourites opens the same lesson info screen.
        assertTrue(shown(activity) instanceof LessonInfoFragment);
        assertEquals("Tulip", title(activity));
    }
}
