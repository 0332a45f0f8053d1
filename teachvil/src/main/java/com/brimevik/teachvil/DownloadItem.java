/*
 * doInBackground runs on a worker thread and fetches the url into a cache file named after ident,
 * then unzips it. onProgressUpdate and onPostExecute then pass progress and the result to the
 * listener on the UI thread. The cache file is deleted in finally on every path, so only the
 * unzipped files remain. An AsyncTask instance can be executed only once.
 */
package com.brimevik.teachvil;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a lesson's zip, reporting the percent done, and unzips it into Utils.getStoragePath.
 * The listener then gets the size of the zip, or 0 when the download failed.
 */
public class DownloadItem extends AsyncTask<Void, Integer, Integer> {
    private final String url;
    private final int ident;
    private final OnItemDataDownloadedListener listener;
    private final Context context;

    public DownloadItem(String url, int ident, OnItemDataDownloadedListener listener, Context context) {
        this.url = url;
        this.ident = ident;
        this.listener = listener;
        // Only the application context is kept, so a running download does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        File zip = new File(context.getCacheDir(), ident + ".zip");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status but 200 yields 0, such as ContentServer's 404 for a lesson it does not
            // hold.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return 0;
            }
            // This is -1 when no length is sent, and then no progress is published.
            long length = connection.getContentLength();
            int size = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!isCancelled() && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    size += n;
                    // For 4096 of 16384 bytes, 409600 / 16384 gives 25 percent.
                    if (length > 0) publishProgress((int) (size * 100 / length));
                }
            }
            // A cancelled task never unzips, and AsyncTask then calls onCancelled instead of
            // onPostExecute, so the listener hears nothing.
            if (isCancelled()) return 0;
            unzip(zip, Utils.getStoragePath(context));
            return size;
        } catch (IOException e) {
            Log.e("DOWNLOAD ITEM", String.valueOf(e));
            return 0;
        } finally {
            zip.delete();
        }
    }

    /**
     * Writes each file entry to folder joined with its entry name, overwriting any file already
     * there. Directory entries are skipped and never created, so an entry inside a missing
     * subfolder throws IOException and doInBackground returns 0.
     */
    private static void unzip(File zip, File folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                try (OutputStream out = new FileOutputStream(new File(folder, entry.getName()))) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Integer size) {
        listener.onItemDataDownloaded(size);
    }
}
