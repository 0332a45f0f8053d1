/*
 * Opens on the lesson grid and swaps in the favourites list from the options menu; both go into
 * R.id.container with the same project_ident argument.
 */
package com.brimevik.teachvil;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** The start: the lesson grid of the project, and the favourites from the menu. */
public class MainActivity extends AppCompatActivity {
    static final String PROJECT_IDENT = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the shown fragment itself, so adding one
        // here would stack a second.
        if (savedInstanceState == null) {
            show(new ItemsListFragment(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorites) {
            show(new FavoritesListFragment(), true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        Bundle arguments = new Bundle();
        arguments.putString("project_ident", PROJECT_IDENT);
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        // Only favourites goes on the back stack, so Back from it returns to the grid and Back on
        // the grid leaves the activity.
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }
}
