/*
 * Hosts one fragment at a time in R.id.container. Subclasses choose the first one by overriding
 * firstScreen, and the options menu can swap in the favourites from any of them.
 */
package com.brimevik.howtomakeorigami;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/** The start: the categories, and the favourites from the menu. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and replacing it would drop that restored screen and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, firstScreen()).commit();
        }
    }

    protected Fragment firstScreen() {
        return new CategoriesFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            // addToBackStack lets Back return to the screen shown before the favourites.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new FavoritesFragment()).addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
