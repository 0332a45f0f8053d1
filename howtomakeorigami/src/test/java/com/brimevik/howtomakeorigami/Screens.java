/*
 * Static helpers shared by the Robolectric tests. start and every action (tap, select) end with
 * idle, so posted main-thread work is done before a test reads the screen. list finds the ListView
 * either in the ListFragment shown in R.id.container of a support activity or as a plain
 * activity's android.R.id.list. row, rows, state and shows then turn its rows into text that tests
 * compare.
 */
package com.brimevik.howtomakeorigami;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: its screens, their rows, the action bar menu. */
final class Screens {
    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the first screen's
        // fragment commit is already queued before idle.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances the paused main looper by 100 ms, running every task due within that time, such
        // as fragment commits and short posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times, 25 ms apart, giving background work such as a download about 10 s
        // of real time. The final assert fails the test if the condition never holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment shown(Activity activity) {
        // null for a plain Activity, which list takes as the cue to use android.R.id.list.
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) : null;
    }

    static ListView list(Activity activity) {
        Fragment shown = shown(activity);
        // A support activity whose container holds anything but a ListFragment fails here with a
        // ClassCastException.
        return shown == null ? (ListView) activity.findViewById(android.R.id.list) : ((ListFragment) shown).getListView();
    }

    static View row(Activity activity, int position) {
        ListView list = list(activity);
        // Builds the row anew from the adapter with no recycled view, so it reflects the adapter's
        // current data even before the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The rows of the shown list: "first line | second line", and the button's state where there is one. */
    static List<String> rows(Activity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = row(activity, i);
            String text = ((TextView) row.findViewById(R.id.firstLine)).getText() + " | " + ((TextView) row.findViewById(R.id.secondLine)).getText();
            ImageView button = row.findViewById(R.id.button);
            // Rows without a button, as in LessonsList and LesonsList, are compared as text only.
            rows.add(button == null ? text : text + " | " + state(activity, button));
        }
        return rows;
    }

    private static String state(Activity activity, ImageView button) {
        // mipmaps and states are matched by index. The first mipmap whose bitmap the button shows
        // names the state, and "?" means none matched.
        int[] mipmaps = {R.mipmap.ic_check_circle_white_48dp, R.mipmap.ic_delete_forever_white_48dp, R.mipmap.ic_get_app_white_48dp,
                R.mipmap.ic_favorite_white_48dp, R.mipmap.ic_favorite_border_white_48dp};
        String[] states = {"base", "delete", "download", "favourite", "not favourite"};
        for (int i = 0; i < mipmaps.length; i++) {
            if (shows(activity, button, mipmaps[i])) return states[i];
        }
        return "?";
    }

    /**
     * Compares bitmap identity, which holds because drawables loaded from the same resource share
     * one bitmap; a drawable that is not a BitmapDrawable never matches.
     */
    static boolean shows(Activity activity, ImageView image, int drawable) {
        // A colour filter mutates the drawable, which keeps the bitmap of the resource.
        return image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap() == ((BitmapDrawable) activity.getDrawable(drawable)).getBitmap();
    }

    static void tap(Activity activity, int position) {
        ListView list = list(activity);
        // The row passed is a fresh copy from row, not the one on screen, and position also serves
        // as the id.
        list.performItemClick(row(activity, position), position, position);
        idle();
    }

    static Menu menu(Activity activity) {
        // Reads the toolbar by the appcompat action bar id, so this works only on screens that use
        // the support action bar.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    static void select(Activity activity, int id) {
        // performIdentifierAction runs the item as a tap would, so the activity's
        // onOptionsItemSelected handles it.
        menu(activity).performIdentifierAction(id, 0);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }
}
