package com.brimevik.teachvil;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Shows one lesson step by step: a counter, a description block whose height is animated from the
 * text length, and frame images cycled by a Timer. It also holds the favourites toggle, stored in
 * shared prefs under "favorites_" plus ident.
 */
public class StepsFragment extends Fragment implements View.OnClickListener {

    //declare link to the main activity
    private Activity activity;


    //frame sizes
    private int maxWidth = 600;
    /**
     * Decode bounds for frame images. A frame is downsampled by a power of two until its width or
     * its height is no longer above 600, so large frames do not load at full size.
     */
    private int maxHeight = 600;

    //current lesson ident
    private int ident;
    private boolean is_base;
    private boolean is_loaded;


    //steps counter
    private TextView counter;

    private Timer timer;


    //declared current item with frames and steps info
    private Item item;


    //declare some necessary views
    private ImageView imageView;
    private View descriptionContainerView;
    private TextView descriptionView;
    private ImageButton preview_button;
    private ImageButton next_button;
    private ImageButton replay_button;
    private Button rate_app_button;
    private Button youtube_button;
    private Menu menu;


    //declare ad interstitial module
    private InterstitialAd interstitial;
    private Handler handler;
    private Runnable runnable;
    /**
     * Milliseconds to wait after reaching the last step before the interstitial may be shown.
     */
    private long delay = 500;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        //inflate lesson steps view
        View view = inflater.inflate(R.layout.fragment_steps_info, container, false);

        //setup all main necessary views
        imageView = view.findViewById(R.id.img);

        descriptionView = view.findViewById(R.id.description);

        descriptionContainerView = view.findViewById(R.id.descriptionContainer);

        preview_button = view.findViewById(R.id.preview);

        next_button = view.findViewById(R.id.next);

        replay_button = view.findViewById(R.id.replay);

        rate_app_button = view.findViewById(R.id.rate_app);

        youtube_button = view.findViewById(R.id.youtube_button);

        counter = view.findViewById(R.id.steps_counter);


        //setup on click listeners on all ui views
        preview_button.setOnClickListener(this);
        next_button.setOnClickListener(this);
        replay_button.setOnClickListener(this);
        rate_app_button.setOnClickListener(this);
        youtube_button.setOnClickListener(this);


        //loading lesson ident from fragment params
        Bundle bundle = this.getArguments();
        // Arguments must be set before this fragment is shown. A missing key reads as 0 or false,
        // and then ident 0 is loaded.
        ident = bundle.getInt("ident");
        is_base = bundle.getBoolean("is_base");
        is_loaded = bundle.getBoolean("is_loaded");


        //setup parameters for overriding default options menu
        setHasOptionsMenu(true);


        //try to load banner ad
        try {
            String adAppId = getResources().getString(R.string.admob_app_id);
            String adViewStr = getResources().getString(R.string.banner_ad_identifier);
            // A banner is requested only when both ad ids are non-empty. Any failure is only
            // logged, so the view is still returned without an ad.
            if (adAppId.length() > 0 && adViewStr.length() > 0) {
                AdView adView = view.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            if (e.getLocalizedMessage() != null) {
                Log.e("Error:", e.getLocalizedMessage());
            }
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        //setup main activity link
        activity = requireActivity();

        // Reads the layout height before setLessonData starts animating it. The animator
        // overwrites this height, and later steps must size from the original value.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) descriptionContainerView.getLayoutParams();
        descriptionContainerHeight = layoutParams.height;

        setLessonData();

    }


    @Override
    public void onResume() {

        super.onResume();


        //load ad interstitial
        loadInterstitialAd();

    }


    private void loadInterstitialAd() {

        //load ad interstitial module
        String adAppId = getResources().getString(R.string.admob_app_id);
        String adInterstitialStr = getResources().getString(R.string.interstitial_ad_identifier);

        if (adAppId.length() > 0 && adInterstitialStr.length() > 0) {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial_ad_identifier), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitial = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitial = null;
                        }
                    });
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu incoming_menu, MenuInflater inflater) {

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, incoming_menu);
        // Kept for onOptionsItemSelected, which reads the heart items from this field rather than
        // from its argument.
        menu = incoming_menu;
        super.onCreateOptionsMenu(incoming_menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        //load shared prefs access
        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        //setup menu buttons
        menu.findItem(R.id.action_search).setVisible(false);

        // No stored key means not a favourite. Removing the key on unfavourite gives the same
        // result as storing false.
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
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        MenuItem btn_heart_empty = menu.findItem(R.id.action_heart_empty);
        MenuItem btn_heart_full = menu.findItem(R.id.action_heart_full);

        switch (item.getItemId()) {

            //add current lesson to favourites
            case R.id.action_heart_empty:

                editor.putBoolean("favorites_" + ident, true);
                editor.apply();

                if (btn_heart_empty != null)
                    btn_heart_empty.setVisible(false);

                if (btn_heart_full != null)
                    btn_heart_full.setVisible(true);

                return true;


            //remove current lesson from favourites
            case R.id.action_heart_full:

                editor.remove("favorites_" + ident);
                editor.apply();

                if (btn_heart_empty != null)
                    btn_heart_empty.setVisible(true);

                if (btn_heart_full != null)
                    btn_heart_full.setVisible(false);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private int descriptionContainerHeight;


    //setups current lesson data
    private void setLessonData() {

        // Loads "<ident>_<language>.json" and falls back to "<ident>_en.json" if it is missing.
        // For example, ident 12 on a German device tries "12_de.json" first. Base lessons come
        // from the assets root and others from the storage path. Any failure is only logged, and
        // then no step is shown.
        Context context = requireActivity();

        //always show description block
        descriptionContainerView.setVisibility(View.VISIBLE);

        try {

            //loading json string with current lesson data
            InputStream is;

            if (is_base) {

                //fetching json from assets
                String jsonFileName = Integer.toString(ident) + "_" + Locale.getDefault().getLanguage() + ".json";

                List<String> assetsList = Arrays.asList(Objects.requireNonNull(context.getAssets().list("")));

                // Asset lookup goes through a listing of the root, because opening a missing asset
                // would throw instead of falling back.
                if(!assetsList.contains(jsonFileName))
                    jsonFileName = ident + "_en.json";

                is = context.getAssets().open(jsonFileName);

            } else {

                //fetching json from files directory
                File file = new File(Utils.getStoragePath(context), Integer.toString(ident) + "_" + Locale.getDefault().getLanguage() + ".json");

                if (!file.exists())
                    file = new File(Utils.getStoragePath(context), Integer.toString(ident) + "_en.json");

                is = new FileInputStream(file);
            }

            //create json object
            JSONObject jsonObject = Utils.parseJSONFile(is);

            //create item based on the json object loaded
            item = Utils.createItemFromJSonObject(jsonObject);

            //activity title setup
            Objects.requireNonNull(((AppCompatActivity) activity).getSupportActionBar()).setTitle(item.getName());

            //animate current lesson step
            animateStepContent();

            Log.e("JSON", jsonObject.toString());

        } catch (Exception exception) {

            if (exception.getMessage() != null) {
                Log.e("JSON PARCE ERROR", exception.getMessage());
            }

        }

    }


    /**
     * Cancels the running frame timer on every click. The restart at the end of this method then
     * leaves exactly one timer. The YouTube and rate branches return before that restart, so
     * frames stay stopped after them.
     */
    @Override
    public void onClick(View view) {

        //cancel current timer
        if (timer != null)
            timer.cancel();


        // The interstitial check runs only when this click lands exactly on the last step, not on
        // every later click.
        // Without a lesson (its file missing or unreadable) only previous works: it leaves.
        if (view == next_button && item != null) {

            //we can continue lesson, just increasing step number
            item.increaseStep();

            //check if current step is last
            if (item.getCurrentStep() == item.stepsCount() - 1) {

                //hide next button
                next_button.setVisibility(View.GONE);

                //show interstitial ad
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {

                        Random random = new Random();
                        int changeResult = random.nextInt(4);
                        // Roughly one chance in four, and only if an ad has loaded by then and
                        // this screen is still in its activity.
                        if(changeResult == 1) {

                            if (interstitial != null && isAdded()) {
                                interstitial.show(requireActivity());
                            } else {

                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }
                    }
                };
                // Posts to the handler of the current thread, which here is the UI thread.
                handler.postDelayed(runnable, delay);
            }


            //check if item has next step
            if (!item.hasNextStep()) {

                //hide buttons, show rate button
                next_button.setVisibility(View.GONE);
                replay_button.setVisibility(View.GONE);
                rate_app_button.setVisibility(View.VISIBLE);

                // The video button is offered only for lessons with a non-empty video identifier.
                if (item.getYoutube_identifier().length() > 0)
                    youtube_button.setVisibility(View.VISIBLE);
            }

        }


        //preview button
        if (view == preview_button) {

            //if we are not on the first step
            if (item != null && item.getCurrentStep() > 0) {

                //going to previous step
                item.decreaseStep();

                // Going back from the final step restores the navigation buttons and hides the
                // end-of-lesson buttons.
                if (item.hasNextStep()) {

                    //hide rate button, show buttons
                    replay_button.setVisibility(View.VISIBLE);
                    next_button.setVisibility(View.VISIBLE);
                    rate_app_button.setVisibility(View.GONE);
                    youtube_button.setVisibility(View.GONE);
                }

            } else {

                //stop timer
                if (timer != null)
                    timer.cancel();

                //step is zero, go back to list of lessons
                requireActivity().getSupportFragmentManager().popBackStack();
            }

        }


        //youtube button clicked
        if(view == youtube_button) {

            if (item != null && item.getYoutube_identifier().length() > 0) {

                try {

                    // Passes the same keys this fragment reads, plus the video identifier, so the
                    // video screen can show the same favourite state.
                    Bundle data = new Bundle();
                    data.putInt("ident", ident);
                    data.putBoolean("is_base", is_base);
                    data.putBoolean("is_loaded", is_loaded);
                    data.putString("youtube_identifier", item.getYoutube_identifier());

                    YoutubeFragment fragment = new YoutubeFragment();
                    fragment.setArguments(data);

                    // Added to the back stack, so Back returns to this lesson.
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, fragment)
                            .addToBackStack(null)
                            .commit();

                } catch (Exception e) {

                    e.printStackTrace();

                }
            }
            return;
        }


        //rate the app button clicked
        if(view == rate_app_button) {

            try {

                // Tries the store app scheme first. If no app handles it,
                // ActivityNotFoundException falls through to the web link.
                String marketStr = "market://details?id="+getResources().getText(R.string.app_descriptor);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(marketStr));
                startActivity(marketIntent);

            } catch (ActivityNotFoundException anfe) {

                String playStr = "http://play.google.com/store/apps/details?id="
                        .concat(getResources().getText(R.string.app_descriptor).toString());
                Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStr));
                startActivity(playIntent);

            }
            return;
        }


        //reset current frame and animate current step
        if (item == null) return;
        item.setCurrentFrame(0);
        // Restarts the step from its first frame. This applies to next, previous and replay alike.
        animateStepContent();

    }


    //animates current lesson step
    private void animateStepContent() {

        //setup counter string
        String counterText = Integer.toString(item.getCurrentStep() + 1) + " of " + Integer.toString(item.stepsCount());
        counter.setText(counterText);

        //checking if description is not empty
        final int descriptionStringLength = item.getCurrentStepObject().getDescription().length();

        // Descriptions of three characters or fewer count as empty, and the block is hidden.
        if (descriptionStringLength > 3) {

            //setup text in description block
            descriptionView.setText(item.getCurrentStepObject().getDescription());
            descriptionContainerView.setVisibility(View.VISIBLE);

            //animate description block
            int heightResult;

            //calculating desciption container height end value
            if (descriptionStringLength > 400) {
                // Target height scales with text length. If the original height is 300, then over
                // 400 chars gives 600, 201 to 400 chars gives 300, and 4 to 200 chars gives 150.
                heightResult = descriptionContainerHeight*2;
            } else if (descriptionStringLength > 200) {
                heightResult = descriptionContainerHeight;
            } else {
                heightResult = descriptionContainerHeight/2;
            }

            // Always grows from 0, so every step replays the expansion over 500 ms.
            ValueAnimator animator = ValueAnimator.ofInt(0, heightResult);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = descriptionContainerView.getLayoutParams();
                    layoutParams.height = value;
                    descriptionContainerView.setLayoutParams(layoutParams);
                }
            });
            animator.setDuration(500);
            animator.start();


        } else {

            //setup text and hide description block
            descriptionView.setText("");
            descriptionContainerView.setVisibility(View.GONE);
        }


        //setup frames timer
        if(item.framesCount()>0) {

            // Starts only when the item has frames. The first tick fires at once and then every
            // animation interval in milliseconds. Ticks run on a timer thread, so all view work is
            // posted to the UI thread.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {

                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            try {

                                //check of current step object has frames animation
                                if (item.hasCurrentFrame()) {

                                    //load resource image
                                    Bitmap bitmap = null;

                                    Log.e("DELAY", String.valueOf(item.getAnimation_interval()));

                                    // Base lessons map the frame name without extension to a
                                    // drawable. An id of 0 means not found, and that frame is
                                    // skipped. Other lessons read the file by its full name from
                                    // the storage path.
                                    if(is_base) {
                                        //getting resource from drawable
                                        int resId = getResources().getIdentifier(item.getCurrentFrameFileNameWithoutExtension(), "drawable", activity.getPackageName());
                                        Log.e("RESID", item.getCurrentFrameFileName() + " // drawable" + resId);
                                        if(resId>0)
                                            bitmap = resizedResourceBitmap(resId);
                                    } else {

                                        //getting image from download directory
                                        File file = new File(Utils.getStoragePath(getContext()), item.getCurrentFrameFileName());

                                        if(file.exists())
                                            bitmap = resizedFileBitmap(file.getAbsolutePath());
                                    }

                                    if (bitmap != null) {

                                        imageView.setImageBitmap(bitmap);

                                        float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;


                                        //stretch image to screen width, keeping aspect ratio
                                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                        params.width = (int) screenWidth;
                                        // Float division keeps the aspect ratio. For example, a
                                        // 1080 px wide screen and a 600x450 bitmap give a height
                                        // of 1080 / 600 * 450 = 810.
                                        params.height = (int)(screenWidth / bitmap.getWidth() * bitmap.getHeight());

                                        Log.e("IMG SIZE", String.valueOf(bitmap.getWidth()) + " // " + String.valueOf(bitmap.getHeight()));

                                        imageView.setLayoutParams(params);
                                    }

                                    //go to next frame
                                    item.increaseFrame();

                                } else {

                                    //stop timer
                                    if (timer != null) {
                                        // Past the last frame the timer stops itself and is
                                        // cleared. Clicks then start a fresh one.
                                        timer.cancel();
                                        timer = null;
                                    }
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                }
            }, 0, item.getAnimation_interval());
        }

    }


    /**
     * Doubles the sample size while both halved sides are still above the limit. For example,
     * 2400x1800 with a 600x600 limit gives 1, then 2, then 4, which decodes to 600x450. An image
     * already within the limit keeps 1.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((height / inSampleSize) > reqHeight
                    && (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    private Bitmap resizedFileBitmap(String imageFile) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are decoded. Only outWidth and outHeight are
        // filled in for the size calculation.
        BitmapFactory.decodeFile(imageFile, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageFile, options);

    }


    private Bitmap resizedResourceBitmap(int res_id) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same two-pass decode as for files, first bounds only and then the sampled bitmap.
        BitmapFactory.decodeResource(getResources(), res_id, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), res_id, options);
    }


    @Override
    public void onDestroyView() {

        //destroy timer
        if (timer != null) {
            // Stops frame ticks once the views are gone. Later ticks would otherwise keep posting
            // updates to the old views.
            timer.cancel();
            timer = null;
        }

        super.onDestroyView();
    }

}
