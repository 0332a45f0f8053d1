/*
 * Plays the YouTube video of one lesson and lets the user mark that lesson as a favorite. onCreate
 * copies the lesson ident, the two flags and the video identifier from the arguments, and
 * onCreateView builds the player and starts the video once the player reports it is ready. The
 * options menu shows a filled or an empty heart based on the shared-preferences key "favorites_"
 * plus ident, the same key StepsFragment uses, and tapping a heart flips that key. The player is
 * released in onDestroy.
 */
package com.brimevik.teachvil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubeFragment extends Fragment {

    //current lesson ident
    private int ident;
    /**
     * Used only in onPrepareOptionsMenu: if either flag is true, the heart buttons are shown.
     */
    private boolean is_base;
    private boolean is_loaded;
    /**
     * Passed to loadVideo once the player is ready; stays null when there is no arguments bundle.
     */
    private String youtube_identifier;


    //youtube player
    private YouTubePlayerView youTubePlayerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //loading lesson ident from fragment params
        Bundle bundle = this.getArguments();

        // Without arguments every field keeps its default (ident 0, both flags false, identifier
        // null), so the hearts stay hidden.
        if (bundle != null) {
            ident = bundle.getInt("ident");
            is_base = bundle.getBoolean("is_base");
            is_loaded = bundle.getBoolean("is_loaded");
            youtube_identifier = bundle.getString("youtube_identifier");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //inflate youtube player view
        View view = inflater.inflate(R.layout.fragment_youtube, container, false);

        //setup parameters for overriding default options menu
        setHasOptionsMenu(true);

        //get video container view
        youTubePlayerView = view.findViewById(R.id.youtube_player_view);

        // Registering the view as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(youTubePlayerView);


        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

                // Starts from second 0 each time the player reports ready.
                youTubePlayer.loadVideo(youtube_identifier, 0);

                Log.e("YUTUBE IDENT", youtube_identifier);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {

                Log.e("STATE", state.toString());

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {

                Log.e("ERROR", error.toString());

            }

        });

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreateOptionsMenu(Menu incoming_menu, MenuInflater inflater) {

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, incoming_menu);
        // Stored for onOptionsItemSelected, which reads this field to switch both heart items, so
        // it depends on this method having run first.
        menu = incoming_menu;
        super.onCreateOptionsMenu(incoming_menu, inflater);
    }


    private Menu menu;


    //options menu (favourites buttons)
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        // Either item may be absent from the menu, so each is null-checked before use.
        MenuItem btn_heart_empty = menu.findItem(R.id.action_heart_empty);
        MenuItem btn_heart_full = menu.findItem(R.id.action_heart_full);

        switch (item.getItemId()) {

            //add current lesson to favourites
            case R.id.action_heart_empty: {

                // Adding stores true, while removing deletes the key; since reads default to
                // false, a missing key means "not a favorite".
                editor.putBoolean("favorites_" + ident, true);
                editor.apply();


                if (btn_heart_empty != null)
                    btn_heart_empty.setVisible(false);

                if (btn_heart_full != null)
                    btn_heart_full.setVisible(true);

                return true;
            }


            //remove current lesson from favourites
            case R.id.action_heart_full: {

                // Removing the key instead of writing false keeps the preferences holding only
                // favorite lessons.
                editor.remove("favorites_" + ident);
                editor.apply();


                if (btn_heart_empty != null)
                    btn_heart_empty.setVisible(true);

                if (btn_heart_full != null)
                    btn_heart_full.setVisible(false);

                return true;
            }

        }
        // Items other than the two hearts go to the default handling, which returns false unless
        // something else consumes them.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        //load shared prefs access
        Activity activity = requireActivity();
        SharedPreferences sharedPrefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        //setup menu buttons
        menu.findItem(R.id.action_search).setVisible(false);

        // For example, with is_base and is_loaded both false, the else branch hides both hearts,
        // so the lesson can't be marked from here.
        if ((is_base || is_loaded)) {

            if (sharedPrefs.getBoolean(("favorites_" + ident), false)) {

                //current item is favorite
                MenuItem item = menu.findItem(R.id.action_heart_empty);

                if (item != null)
                    item.setVisible(false);

                MenuItem item2 = menu.findItem(R.id.action_heart_full);

                if (item2 != null)
                    item2.setVisible(true);

            } else {

                //current item is not favorite
                MenuItem item = menu.findItem(R.id.action_heart_empty);

                if (item != null)
                    item.setVisible(true);

                MenuItem item2 = menu.findItem(R.id.action_heart_full);

                if (item2 != null)
                    item2.setVisible(false);

            }
        } else {

            MenuItem item = menu.findItem(R.id.action_heart_empty);

            if (item != null)
                item.setVisible(false);

            MenuItem item2 = menu.findItem(R.id.action_heart_full);

            if (item2 != null)
                item2.setVisible(false);

        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // youTubePlayerView is set in onCreateView; releasing it here frees the player when the
        // fragment is destroyed.
        youTubePlayerView.release();
    }
}
