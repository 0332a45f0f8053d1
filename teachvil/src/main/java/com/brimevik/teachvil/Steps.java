/*
 * Shows one lesson as a series of steps, each with a text description and an animated sequence of
 * image frames. setLessonData reads the lesson JSON, either from bundled assets or from app
 * storage depending on is_base, and turns it into an Item whose step and frame cursors drive
 * everything shown. Button clicks move the step cursor, reset the frame to 0 and call
 * animateStepContent. That method sizes the description panel and starts a Timer that loads one
 * frame per tick on the UI thread. Banner and interstitial ads are requested only when their
 * resource ids are non-empty, and the timer is cancelled in onDestroyView.
 */
package com.brimevik.teachvil;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class Steps extends Fragment implements View.OnClickListener, OnItemDataDownloadedListener {
    /**
     * Target bounds in pixels for calculateInSampleSize; frames are only reduced by powers of two,
     * so a decoded bitmap can still be larger than these.
     */
    int maxWidth = 600;
    int maxHeight = 600;

    private Activity activity;
    private ImageView imageView;
    private TextView descriptionView;
    private View descriptionContainerView;
    private ImageButton preview_button;
    private ImageButton next_button;
    private ImageButton replay_button;
    private TextView counter;
    /**
     * Parsed lesson holding the current step and frame positions; it stays null until
     * setLessonData parses successfully, which is why the click and animation paths check it.
     */
    private Item item;
    /**
     * Drives frame animation; animateStepContent replaces it, and it is cancelled on every click,
     * when frames run out and in onDestroyView, so only the latest one keeps ticking.
     */
    private Timer timer;

    private int ident;
    private boolean is_loaded;
    /**
     * True means lesson JSON comes from APK assets and frames from drawable resources; false means
     * both are read from files under Utils.getStoragePath.
     */
    private boolean is_base;

    /**
     * Base height read from the layout params in onActivityCreated, before any animation
     * overwrites them; the description height tiers are multiples of it.
     */
    private int descriptionContainerHeight;

    private Handler handler;
    /**
     * Milliseconds between reaching the last step and running the interstitial runnable.
     */
    private long delay = 500;
    /**
     * Runs on the main thread through handler. With a 50% chance it shows the interstitial if one
     * is loaded, and otherwise requests a load so a later pass can show it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (new Random().nextInt(2) == 1) {
                if (interstitial != null) {

                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial.loadAd(adRequest);

                    }

                }
            }
        }
    };

    /**
     * Requests a fresh ad after each close so the same InterstitialAd object has content for its
     * next show.
     */
    private class InterstitialAdListener extends AdListener {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdClosed() {

            if (interstitial != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);

            }

        }
    }

    /**
     * Stays null when either id is empty or setup throws; the runnable and listener both check for
     * null.
     */
    private InterstitialAd interstitial;

    /**
     * The fragment must be created with an arguments Bundle, since ident, is_base and is_loaded
     * are read from it without a null check.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_steps_info, container, false);
        imageView = view.findViewById(R.id.img);
        descriptionView = view.findViewById(R.id.description);

        descriptionContainerView = view.findViewById(R.id.descriptionContainer);
        preview_button = view.findViewById(R.id.preview);
        next_button = view.findViewById(R.id.next);
        replay_button = view.findViewById(R.id.replay);

        counter = view.findViewById(R.id.steps_counter);

        preview_button.setOnClickListener(this);
        next_button.setOnClickListener(this);
        replay_button.setOnClickListener(this);

        Bundle bundle = this.getArguments();
        ident = bundle.getInt("ident");
        is_base = bundle.getBoolean("is_base");
        is_loaded = bundle.getBoolean("is_loaded");


        setHasOptionsMenu(true);

        //Load Ad

        try {
            String ad_id = getResources().getString(R.string.admob_app_id);
            String banner_id = getResources().getString(R.string.banner_ad_identifier);


            // Ads are requested only when both ids are non-empty, so blanking either string
            // resource turns the banner off.
            if (ad_id.length() > 0 && banner_id.length() > 0) {
                AdView mAdView = (AdView) view.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        } catch (Exception e) {
            Log.e("Error:", e.getLocalizedMessage());
        }
        // Kept in its own try so a banner failure does not stop interstitial setup.
        try {

            String ad_id = getResources().getString(R.string.admob_app_id);
            String interstitial_ad_id = getResources().getString(R.string.interstitial_ad_identifier);

            if (ad_id.length() > 0 && interstitial_ad_id.length() > 0) {
                interstitial = new InterstitialAd(getContext());
                interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_identifier));


                interstitial.setAdListener(new InterstitialAdListener());

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        } catch (Exception e) {
            Log.e("Error:", e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cached for the action bar title and for the timer callbacks, which run after this method
        // returns.
        activity = getActivity();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) descriptionContainerView.getLayoutParams();
        descriptionContainerHeight = layoutParams.height;
        setLessonData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

    }

    @Override
    public void onItemDataDownloaded(int fileSize) {
        setLessonData();
    }

    /**
     * Builds "<ident>_<language>.json" (ident 7 with language "de" gives "7_de.json") and falls
     * back to "7_en.json". Any exception, such as a missing English file or bad JSON, is logged
     * and leaves item unchanged.
     */
    private void setLessonData() {

        Context context = getActivity();
        descriptionContainerView.setVisibility(View.VISIBLE);


        try {
            InputStream inputStream;
            if (is_base) {
                String json_name = Integer.toString(ident) + "_" + Locale.getDefault().getLanguage() + ".json";

                // list("") covers only the asset root, so lesson JSON files must sit there.
                if (!Arrays.asList(context.getAssets().list("")).contains(json_name)) {
                    json_name = Integer.toString(ident) + "_en.json";
                }

                inputStream = context.getAssets().open(json_name);
            } else {
                File file = new File(Utils.getStoragePath(context), Integer.toString(ident) + "_" + Locale.getDefault().getLanguage() + ".json");

                // If the English fallback is also absent, FileInputStream throws and the catch
                // below logs it.
                if(!file.exists()){
                    file = new File(Utils.getStoragePath(context), Integer.toString(ident) + "_en.json");
                }

                inputStream = new FileInputStream(file);
            }

            JSONObject json = Utils.parseJSONFile(inputStream);

            item = Utils.createItemFromJSonObject(json);

            // The title cast assumes the host activity is an AppCompatActivity with a support
            // action bar.
            if (item != null) {
                ((AppCompatActivity) activity).getSupportActionBar().setTitle(item.getName());
                animateStepContent();
                Log.e("JSON", json.toString());
            }


        } catch (Exception e) {
            Log.e("JSON PARCE ERROR", e.getMessage());
        }
    }


    /**
     * Every click first stops the running frame timer. Next advances a step; with 3 steps, moving
     * from index 1 to 2 equals stepsCount minus 1, so next is hidden and the interstitial runnable
     * is scheduled. Previous goes back a step, or pops the back stack at step 0 or with no item.
     * Replay changes no step and only reaches the frame reset below.
     */
    @Override
    public void onClick(View v) {

        if (timer != null) {
            timer.cancel();
        }

        if (v == next_button) {
            if (item != null && item.hasNextStep()) {
                item.increaseStep();
                if (item.getCurrentStep() == item.stepsCount() - 1) {
                    next_button.setVisibility(View.GONE);
                    handler = new Handler();
                    handler.postDelayed(runnable, delay);
                }

            } else {
                next_button.setVisibility(View.GONE);
            }
        }
        if (v == preview_button) {
            if (item != null && item.getCurrentStep() > 0) {
                item.decreaseStep();
                // Undoes the hide done on the last step once a later step exists again.
                if (item.hasNextStep()) {
                    next_button.setVisibility(View.VISIBLE);
                }
            } else {
                if (timer != null)
                    timer.cancel();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
        // All three buttons end here; resetting the frame to 0 is what makes replay restart the
        // current step's animation.
        if (item != null) {
            item.setCurrentFrame(0);
            animateStepContent();
        }
    }

    /**
     * Requires a non-null item. The counter is 1-based, so index 1 of 5 steps shows "2 of 5".
     */
    public void animateStepContent() {
        String stepCount = Integer.toString(item.getCurrentStep() + 1) + " of " + Integer.toString(item.stepsCount());

        counter.setText(stepCount);


        int length=item.getCurrentStepObject().getDescription().length();
        // Descriptions of 3 characters or fewer count as empty and hide the panel.
        if (length > 3) {

            descriptionView.setText(item.getCurrentStepObject().getDescription());
            descriptionContainerView.setVisibility(View.VISIBLE);

            // With a base height of 300: over 400 characters gives 600, 201 to 400 gives 300, and
            // up to 200 gives 150; the panel grows to it from 0 over 500 ms.
            int end_value;
            if(length>400){
                end_value=descriptionContainerHeight*2;
            }else if(length>200){
                end_value=descriptionContainerHeight;
            }else{
                end_value=descriptionContainerHeight/2;
            }
            ValueAnimator animator = ValueAnimator.ofInt(0,
                    end_value);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = descriptionContainerView.getLayoutParams();
                    layoutParams.height = val;
                    descriptionContainerView.setLayoutParams(layoutParams);
                }
            });
            animator.setDuration(500);
            animator.start();
        } else {
            descriptionView.setText("");
            descriptionContainerView.setVisibility(View.GONE);
        }
        // First tick runs immediately and then every getAnimation_interval milliseconds;
        // Timer.scheduleAtFixedRate throws IllegalArgumentException if that period is not
        // positive.
        if (item.framesCount() > 0) {


            //creating timer, once the one still running (as when the lesson data arrives) is stopped
            if (timer != null)
                timer.cancel();
            timer = new Timer();
//set a schedule
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the view work is posted to the
                    // UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Bitmap theImage = null;
                            try {
                                if (item.hasCurrentFrame()) {

                                    Log.e("DELAY", String.valueOf(item.getAnimation_interval()));

                                    if (is_base) {
                                        // getIdentifier returns 0 when no drawable has that name,
                                        // so the resID > 0 test skips missing frames.
                                        int resID = getResources().getIdentifier(item.getCurrentFrameFileNameWithoutExtension(), "drawable", activity.getPackageName());


                                        Log.e("RESID", item.getCurrentFrameFileName() + " // " + "drawable" + resID);
                                        if (resID > 0) {
                                            theImage = getResizedResourceBitmap(resID);
                                        }
                                    } else {
                                        File file = new File(Utils.getStoragePath(getContext()), item.getCurrentFrameFileName());
                                        if (file.exists()) {
                                            theImage = getResizedFileBitmap(file.getAbsolutePath());
                                        }
                                    }

                                    if (theImage != null) {
                                        imageView.setImageBitmap(theImage);

                                        float displayWidth = activity.getResources().getDisplayMetrics().widthPixels;

                                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                        layoutParams.width = (int) displayWidth;

                                        // Keeps the aspect ratio at full display width: a 1080 px
                                        // display and a 600x400 bitmap give 1080 / 600 * 400 =
                                        // 720. displayWidth is a float, so the division is not
                                        // truncated.
                                        int height = (int) (displayWidth / theImage.getWidth() * theImage.getHeight());

                                        layoutParams.height = height;


                                        Log.e("IMG SIZE", String.valueOf(theImage.getWidth()) + " // " + String.valueOf(theImage.getHeight()));

                                        imageView.setLayoutParams(layoutParams);
                                    }

                                    // Advance even when the frame could not be loaded, so a missing frame does not stall the animation
                                    item.increaseFrame();
                                } else {
                                    // Once the frames run out the timer stops, so each step plays
                                    // once and its last shown frame stays on screen.
                                    if (timer != null) {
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
            }, 0, this.item.getAnimation_interval());
        }
    }

    /**
     * Doubles the factor while both scaled sides still exceed the targets. A 2400x1800 image with
     * 600x600 targets goes 1 to 2 (1200x900) to 4 (600x450), where 600 is no longer above 600, so
     * it returns 4. If only one side is over the target at factor 1, the loop never runs and 1 is
     * returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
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


    /**
     * Two decode passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
     * without allocating pixels, and the second decodes at the computed sample size. Returns null
     * if the file cannot be decoded.
     */
    private Bitmap getResizedFileBitmap(String path) {
        // Load bitmap in options mode and retrieve its original size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize value based on target sizes
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory
                .decodeFile(path, options);
    }

    /**
     * Same two-pass decode as getResizedFileBitmap, applied to a drawable resource id.
     */
    private Bitmap getResizedResourceBitmap(int res_id) {
        // Load bitmap in options mode and retrieve its original size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory
                .decodeResource(getResources(), res_id, options);

        // Calculate inSampleSize value based on target sizes
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory
                .decodeResource(getResources(), res_id, options);
    }

    /**
     * Stops the timer before the view goes away so it schedules no more frame updates against the
     * destroyed layout.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }
}
