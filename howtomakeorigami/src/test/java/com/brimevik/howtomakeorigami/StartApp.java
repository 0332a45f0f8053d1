/*
 * Runs the launcher activity against the local lesson server and saves what its window draws as a
 * PNG, printing the file's path; the server is stopped whatever happens in between.
 */
package com.brimevik.howtomakeorigami;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brimevik.stubs.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the content server stand-in and the launcher activity under
 * Robolectric, and writes a picture of the first screen to target/howtomakeorigami-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The stubs.dir system property must be set, or new File throws NullPointerException
        // before any server starts.
        ContentServer server = ContentServer.start(new File(System.getProperty("stubs.dir")));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Robolectric's main looper is paused, so this runs what the activity posted during
            // its first second, delayed messages included, before the picture is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View screen = activity.getWindow().getDecorView();
            // setup() has made the window visible and laid it out; a zero width or height would
            // make createBitmap throw IllegalArgumentException.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File(System.getProperty("screenshot.dir"), "howtomakeorigami-start.png");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("First screen: " + file);
        } finally {
            server.stop();
        }
    }
}
