/*
 * DownloadItem calls both on the UI thread; ignoring progress needs no override.
 */
package com.brimevik.teachvil;

/** Told of a lesson download: its progress in percent, then the size downloaded (0 when it failed). */
public interface OnItemDataDownloadedListener {
    void onItemDataDownloaded(int fileSize);

    default void setProgress(int value) {
    }
}
