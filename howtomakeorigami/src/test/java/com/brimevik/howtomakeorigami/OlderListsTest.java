/*
 * Robolectric tests that start LessonsList, Preview and LesonsList, plus the screens these open,
 * and check what a user sees through the Screens helpers. Each test builds its activities fresh
 * with start, taps rows with tap, and reads each row as "first line | second line". Where a row
 * has a button, its state is appended. The expected texts, counts and idents are fixed by the
 * app's bundled resources, DataBase arrays and lesson assets, so changing that data means changing
 * these values.
 */
package com.brimevik.howtomakeorigami;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import static com.brimevik.howtomakeorigami.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older generations' screens: the model list LessonsList with Preview, and LesonsList over SQLite. */
@RunWith(RobolectricTestRunner.class)
public class OlderListsTest {

    @Test
    public void modelListShowsTheModelsAndTheRateButtonOpensTheRateDialog() {
        LessonsList activity = start(LessonsList.class);
        // The count and the first and last row texts come from the app's data and are not computed
        // here.
        assertEquals(24, list(activity).getAdapter().getCount());
        assertEquals("圣诞树 | 10 步", rows(activity).get(0));
        assertEquals("黄貂鱼 | 16 步", rows(activity).get(23));
        assertTrue(shows(activity, row(activity, 23).findViewById(R.id.icon), R.drawable.i_8_icon));
        activity.findViewById(R.id.rate).performClick();
        // getLatestAlertDialog returns the last dialog created, so the instanceof check ties the
        // rate button to RateDialog, and isShowing ties it to a show call.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof RateDialog);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void previewPlaysTheModelsStepsAndWrapsAtBothEnds() {
        LessonsList list = start(LessonsList.class);
        tap(list, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Preview.class.getName(), intent.getComponent().getClassName());
        // Tapping position 1 must pass that position, 1, as the "id" extra.
        assertEquals(1, intent.getIntExtra("id", -1));

        Preview preview = start(Preview.class, intent);
        assertEquals(DataBase.TITLES[1], preview.getTitle().toString());
        assertEquals(DataBase.NOTES[1][0], text(preview, R.id.description));
        int[] frames = DataBase.LESSONS[1][0];
        assertTrue(shows(preview, preview.findViewById(R.id.img), frames[0]));
        // Advancing the clock by 10 s runs every posted frame of any step of up to 34 frames (33
        // posts × 300 ms = 9.9 s), so the last frame stays.
        shadowOf(preview.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shows(preview, preview.findViewById(R.id.img), frames[frames.length - 1]));
        preview.findViewById(R.id.next).performClick();
        assertEquals(DataBase.NOTES[1][1], text(preview, R.id.description));

        // A fresh Preview at id 0 checks the wrap. Previous from step 0 lands on the last model's
        // last step, and next from there returns to model 0, step 0.
        preview = start(Preview.class, new Intent(list, Preview.class).putExtra("id", 0));
        preview.findViewById(R.id.previous).performClick();
        int last = DataBase.LESSONS.length - 1;
        assertEquals(DataBase.TITLES[last], preview.getTitle().toString());
        assertEquals(DataBase.NOTES[last][DataBase.NOTES[last].length - 1], text(preview, R.id.description));
        preview.findViewById(R.id.next).performClick();
        assertEquals(DataBase.TITLES[0], preview.getTitle().toString());
        assertEquals(DataBase.NOTES[0][0], text(preview, R.id.description));
    }

    @Test
    public void rateButtonOfTheDialogOpensTheStorePage() {
        LessonsList activity = start(LessonsList.class);
        activity.findViewById(R.id.rate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted main-thread work before the next started activity is read.
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market-scheme intent is the one recorded, so the web fallback is not reached in this
        // test.
        assertEquals(Uri.parse("market://details?id=com.brimevik.howtomakeorigami"), intent.getData());
    }

    @Test
    public void lessonListShowsInstalledLessonsThenTheCacheToDownload() {
        LesonsList activity = start(LesonsList.class);
        // Installed lessons come first with their step counts, then the cache lessons not yet
        // installed, with "Download it" as their second line.
        assertEquals(Arrays.asList("Christmas tree | 3 steps", "Duck | 3 steps", "House | 3 steps",
                "Crane | Download it", "Frog | Download it", "Boat | Download it"), rows(activity));
        assertTrue(shows(activity, row(activity, 1).findViewById(R.id.icon), R.drawable.i_36_icon));
        // The cache row at position 3 must show the generic R.drawable.icon, while the installed
        // row shows its ident's icon.
        assertTrue(shows(activity, row(activity, 3).findViewById(R.id.icon), R.drawable.icon));
        // Starting the list must also store 0 under AppOfTheDayUser in the preferences file of
        // that name.
        assertEquals(0, activity.getSharedPreferences("AppOfTheDayUser", 0).getInt("AppOfTheDayUser", -1));
    }

    @Test
    public void installedLessonOpensItsStepsAndACacheLessonOpensTheDownloads() {
        LesonsList activity = start(LesonsList.class);
        tap(activity, 1);
        Intent steps = shadowOf(activity).getNextStartedActivity();
        // Row 1 has ident 36. Its English lesson file is an asset, so LesonStep opens a base Step
        // whose first picture is a drawable.
        assertEquals(36, steps.getIntExtra("ident", 0));
        LesonStep lesonStep = start(LesonStep.class, steps);
        assertTrue(shown(lesonStep) instanceof Step);
        assertTrue(shows(lesonStep, lesonStep.findViewById(R.id.img), R.drawable.i_36_1));

        // Position 4 is a cache lesson, and tapping it starts Download instead of LesonStep.
        tap(activity, 4);
        Download download = start(Download.class, shadowOf(activity).getNextStartedActivity());
        // In Download the first category is opened, and its third row must offer Frog for
        // download.
        tap(download, 0);
        assertEquals("Frog | 3 steps | download", rows(download).get(2));

        // On this list the rate button leads to Download, not to the rate dialog as on
        // LessonsList.
        activity.findViewById(R.id.rate).performClick();
        assertEquals(Download.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensFavouritesAndTheStorePages() {
        LesonsList activity = start(LesonsList.class);
        // A favourite is stored under its ident as a string key, with the ident as the int value;
        // here that is lesson 33.
        activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().putInt("33", 33).apply();
        shadowOf(activity).clickMenuItem(R.id.favorites);
        FavoritesList favorites = start(FavoritesList.class, shadowOf(activity).getNextStartedActivity());
        // Only one row is listed, so ident 33 must belong to House in the lesson data.
        assertEquals(Arrays.asList("House | 3 steps | favourite"), rows(favorites));

        // get_pro and more_apps must start market intents, one for another package and one for the
        // developer page.
        shadowOf(activity).clickMenuItem(R.id.get_pro);
        assertEquals(Uri.parse("market://details?id=com.brimevik.howtomakeorigamipro"), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        assertEquals(Uri.parse("market://developer?id=Brimevik"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
