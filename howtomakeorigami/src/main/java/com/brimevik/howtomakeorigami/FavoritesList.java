/*
 * Reuses MainActivity's layout and menu but opens on FavoritesFragment instead of the categories.
 */
package com.brimevik.howtomakeorigami;

import android.support.v4.app.Fragment;

/** The favourites: the Favorites screen. */
public class FavoritesList extends MainActivity {
    @Override
    protected Fragment firstScreen() {
        return new FavoritesFragment();
    }
}
