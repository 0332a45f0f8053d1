/*
 * Static helpers for lesson data: where downloads live, reading a stream as JSON, checking the
 * network, and turning a parsed lesson file into an Item with Step objects.
 * createItemFromJSonObject reads the "item" key of the object that parseJSONFile returns.
 */
package com.brimevik.teachvil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /** Where downloaded lessons are unzipped: their lesson files and art. */
    public static File getStoragePath(Context context) {
        // DownloadItem unzips into this internal files folder, and the tests look for 103_en.json
        // there.
        return context.getFilesDir();
    }

    /** Reads the whole stream as UTF-8 JSON and closes it. */
    public static JSONObject parseJSONFile(InputStream inputStream) throws IOException, JSONException {
        // The caller's stream is closed here, also when reading or parsing fails.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            // Empty or malformed text throws JSONException, as an empty lesson file does.
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // False without an active network, as when a test sets it to null.
        return network != null && network.isConnected();
    }

    /** Builds the lesson of a lesson file: its "item" object with the steps and their frames. */
    public static Item createItemFromJSonObject(JSONObject json) throws JSONException {
        JSONObject object = json.getJSONObject("item");
        // A missing title, steps_count, id, ident, slug, icon_url or steps throws JSONException;
        // steps_count is stored as the description.
        Item item = new Item(
                object.getString("title"),
                object.getString("steps_count"),
                object.getInt("id"),
                object.getInt("ident"),
                object.getString("slug"),
                object.getString("icon_url")
        );
        item.setYoutube_identifier(object.optString("video_key"));
        // Passing the current value as the fallback keeps Item's default of 1000 when the key is
        // absent.
        item.setAnimation_interval(object.optLong("animation_interval", item.getAnimation_interval()));
        JSONArray steps = object.getJSONArray("steps");
        for (int i = 0; i < steps.length(); i++) {
            JSONObject step = steps.getJSONObject(i);
            JSONArray frames = step.getJSONArray("frames");
            List<String> frameNames = new ArrayList<>();
            for (int j = 0; j < frames.length(); j++) {
                frameNames.add(frames.getString(j));
            }
            item.addStep(new Step(step.getString("description"), frameNames));
        }
        return item;
    }
}
