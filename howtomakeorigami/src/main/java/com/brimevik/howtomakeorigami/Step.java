/*
 * Reads the lesson once in onCreateView into steps, then only moves current, an index into that
 * array, and redraws the counter, note and picture through showStep. is_base chooses where the
 * lesson file is read and how each picture is found. For a base lesson the picture is a drawable
 * resource named after the image; otherwise it is a bitmap file in Utils.getStoragePath. Both
 * values come from the arguments "ident" and "is_base", which must be set before the fragment is
 * shown.
 */
package com.brimevik.howtomakeorigami;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The steps of a lesson, a picture and a note each, read from the lesson file: from assets for a
 * base lesson, from storage for a downloaded one. Next and previous move through them.
 */
public class Step extends Fragment implements View.OnClickListener {
    private int ident;
    private boolean is_base;
    /**
     * Starts empty, so when the lesson fails to load, clicks reach showStep with no step 0 and
     * only log a JSONException.
     */
    private JSONArray steps = new JSONArray();
    /**
     * Index of the shown step, from 0; the counter shows it plus one, as in "1 / 3".
     */
    private int current;

    private TextView counter;
    private ImageView picture;
    private TextView note;
    private View previous;
    private View next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_step, container, false);
        counter = (TextView) v.findViewById(R.id.step_counter);
        picture = (ImageView) v.findViewById(R.id.img);
        note = (TextView) v.findViewById(R.id.description);
        previous = v.findViewById(R.id.previous);
        next = v.findViewById(R.id.next);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);

        // Arguments must be set before the fragment is added; a null bundle throws here, outside
        // the try.
        Bundle bundle = getArguments();
        ident = bundle.getInt("ident");
        is_base = bundle.getBoolean("is_base");
        try {
            // The file must hold an object "item" with an array "steps". A failure before the
            // assignment leaves steps empty; in every case the error is only logged and the view
            // is still returned.
            steps = readLesson().getJSONObject("item").getJSONArray("steps");
            showStep();
        } catch (Exception e) {
            Log.e("STEPS", String.valueOf(e));
        }
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return v;
    }

    /** The lesson file of the device language, or else the English one. */
    private JSONObject readLesson() throws Exception {
        Context context = getActivity();
        // getLanguage gives the language code, so ident 36 on a French device tries 36_fr.json
        // first and then 36_en.json.
        String fileName = ident + "_" + Locale.getDefault().getLanguage() + ".json";
        InputStream is;
        if (is_base) {
            // Assets are listed only at their root, so lesson files are looked up there by exact
            // name.
            if (!Arrays.asList(context.getAssets().list("")).contains(fileName)) fileName = ident + "_en.json";
            is = context.getAssets().open(fileName);
        } else {
            File file = new File(Utils.getStoragePath(context), fileName);
            // The English fallback is not checked. If it is missing too, FileInputStream throws
            // FileNotFoundException, which onCreateView logs.
            if (!file.exists()) file = new File(Utils.getStoragePath(context), ident + "_en.json");
            is = new FileInputStream(file);
        }
        // parseJSONFile closes the stream for both sources.
        return Utils.parseJSONFile(is);
    }

    private void showStep() throws JSONException {
        JSONObject step = steps.getJSONObject(current);
        counter.setText((current + 1) + " / " + steps.length());
        note.setText(step.getString("note"));
        String image = step.getString("image");
        if (is_base) {
            // The image name loses its last extension to form the resource name, so "x_1.png"
            // becomes x_1. An unknown name makes getIdentifier return 0.
            picture.setImageResource(getResources().getIdentifier(image.replaceFirst("\\.[^.]*$", ""), "drawable", getActivity().getPackageName()));
        } else {
            // Downloaded pictures sit in the same folder as the lesson file. decodeFile returns
            // null for a missing or unreadable file, which leaves the view without an image.
            picture.setImageBitmap(BitmapFactory.decodeFile(new File(Utils.getStoragePath(getActivity()), image).getAbsolutePath()));
        }
    }

    @Override
    public void onClick(View v) {
        // The bounds make next on the last step, and previous on the first, redraw the same step.
        // Step does not wrap around, unlike Preview.
        if (v == next && current < steps.length() - 1) {
            current++;
        } else if (v == previous && current > 0) {
            current--;
        }
        try {
            showStep();
        } catch (JSONException e) {
            Log.e("STEPS", String.valueOf(e));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both favourite items come from the host's menu and are hidden while the steps are shown.
        menu.findItem(R.id.favorites_button_false).setVisible(false);
        menu.findItem(R.id.favorites_button_true).setVisible(false);
    }
}
