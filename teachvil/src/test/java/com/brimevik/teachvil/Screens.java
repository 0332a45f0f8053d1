/*
 * Helpers that run MainActivity under Robolectric and read or act on whatever fragment currently
 * sits in R.id.container. Each action (start, tap, select, click) ends by idling the main looper
 * for 100 ms, so work it posted has run before the caller inspects the screen. rows and tap do not
 * read on-screen views: they create and bind a holder for every adapter position, so they see
 * every item whatever the scroll. waitFor covers slower work by polling a condition.
 */
package com.brimevik.teachvil;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user would: its start, its rows, its action bar menu. */
final class Screens {
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about ten seconds plus looper idling, so
        // off-thread work can finish and its main-thread callbacks can run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Checks once more after the loop, so a condition that turns true on the last pass still
        // passes; otherwise the test fails here.
        assertTrue(done.getAsBoolean());
    }

    static Fragment shown(Activity activity) {
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The rows of the shown list, bound by its adapter: "# category" or "name steps ✓|↓". */
    static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        for (View row : boundRows(activity)) {
            TextView name = row.findViewById(R.id.info_text);
            // Rows without info_text are taken as category headers and read from firstLine
            // instead.
            if (name == null) {
                rows.add("# " + ((TextView) row.findViewById(R.id.firstLine)).getText());
            } else {
                // Compares drawable constant states to tell the check icon from any other; any
                // other icon counts as not loaded, giving for example "Intro 12 ↓".
                boolean loaded = ((ImageView) row.findViewById(R.id.download_indicator)).getDrawable().getConstantState()
                        .equals(activity.getDrawable(R.drawable.icon_check).getConstantState());
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.steps_counter)).getText() + (loaded ? " ✓" : " ↓"));
            }
        }
        return rows;
    }

    static void tap(Activity activity, String name) {
        for (View row : boundRows(activity)) {
            TextView text = row.findViewById(R.id.info_text);
            // Needs an exact match of the whole name; the first match wins and header rows are
            // skipped.
            if (text != null && text.getText().toString().equals(name)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> boundRows(Activity activity) {
        RecyclerView list = shown(activity).requireView().findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates a fresh holder per position with its own view type, so nothing is recycled;
            // these views are not attached to the list and serve only for reading and clicking.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    static Menu menu(Activity activity) {
        // Finds the support action bar's Toolbar by appcompat's id, so the menu holds the items
        // the activity put there.
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    static void select(Activity activity, int id) {
        // Runs the item's action as if the user chose it; flag 0 asks for default behaviour.
        menu(activity).performIdentifierAction(id, 0);
        idle();
    }

    static void click(Activity activity, int id) {
        // Looks only inside the shown fragment's view; an id outside it gives null and a
        // NullPointerException.
        shown(activity).requireView().findViewById(id).performClick();
        idle();
    }

    static int visibility(Activity activity, int id) {
        return shown(activity).requireView().findViewById(id).getVisibility();
    }

    static String title(Activity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((MainActivity) activity).getSupportActionBar().getTitle());
    }
}
