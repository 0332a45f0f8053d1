/*
 * Runs one lesson download as an AsyncTask. download calls execute, doInBackground fetches the zip
 * off the main thread and writes its file entries into the storage folder, and onPostExecute
 * reports back to the FragmentList on the main thread. The folder is resolved in the constructor,
 * so the fragment must already be attached to an activity when the task is made. An AsyncTask runs
 * only once, so each download needs a new DownloadItem.
 */
package com.brimevik.howtomakeorigami;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a lesson's zip from the base URL and unzips it into Utils.getStoragePath, then marks
 * the list's row loaded and redraws the list. On failure the row stays as it was.
 */
public class DownloadItem extends AsyncTask<Void, Void, Boolean> {
    private final FragmentList fragment;
    private final int ident;
    private final String baseUrl;
    private final File folder;

    public DownloadItem(FragmentList fragment, int ident, String baseUrl) {
        this.fragment = fragment;
        this.ident = ident;
        this.baseUrl = baseUrl;
        this.folder = Utils.getStoragePath(fragment.getActivity());
    }

    public void download() {
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // baseUrl is joined with no separator, so for ident 101 it must end where "101.zip"
            // can follow directly.
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + ident + ".zip").openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (ZipInputStream in = new ZipInputStream(connection.getInputStream())) {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    // Only file entries are written, each under its entry name in folder; no
                    // subfolders are created.
                    if (entry.isDirectory()) continue;
                    try (OutputStream out = new FileOutputStream(new File(folder, entry.getName()))) {
                        int n;
                        // read on a ZipInputStream returns -1 at the end of the current entry,
                        // which ends this loop and moves on to the next entry.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e("DOWNLOAD ITEM", String.valueOf(e));
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        if (downloaded) {
            fragment.setLoadedStatus(ident, true);
        }
        // Runs after a failure too, so the adapter redraws even when no status changed.
        fragment.adapter.notifyDataSetChanged();
    }
}
