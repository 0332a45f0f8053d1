/*
 * Two helpers shared by the database, the download task and the step screen. One fixes the folder
 * that holds downloaded lessons; the other turns a stream into a JSONObject.
 */
package com.brimevik.howtomakeorigami;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /** Where downloaded lessons are unzipped: their lesson files and pictures. */
    public static File getStoragePath(Context context) {
        // The app's private files directory, so downloaded lessons live with the app's own data
        // and need no storage permission.
        return context.getFilesDir();
    }

    /** Reads the whole stream as UTF-8 JSON and closes it. */
    public static JSONObject parseJSONFile(InputStream inputStream) throws IOException, JSONException {
        // Try-with-resources on the passed stream closes it even when parsing throws, so callers
        // must not reuse it.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
