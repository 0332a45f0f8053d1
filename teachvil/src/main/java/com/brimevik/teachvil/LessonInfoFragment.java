/*
 * Shows one lesson's detail screen, chosen by the ident, is_base and is_loaded values in the
 * fragment arguments. onCreateView either reads the lesson data at once through setLessonData, or,
 * for a lesson that is neither built in nor downloaded, starts a DownloadItem with this fragment
 * as its listener. The download reports back through setProgress and then onItemDataDownloaded,
 * which fills the screen and records the lesson as downloaded. The options menu keeps a per-lesson
 * favourite flag in the "sharedPrefs" preferences. The two buttons open the steps or video screen
 * and pass on the same three argument values.
 */
package com.brimevik.teachvil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public class LessonInfoFragment extends Fragment implements View.OnClickListener, OnItemDataDownloadedListener  {
    /**
     * Lesson number; it builds the asset and storage file names, the download URL and both
     * preference keys.
     */
    private int ident;
    /**
     * When true, the lesson JSON and icon come from app assets and drawables, and no download is
     * made.
     */
    private boolean is_base;
    /**
     * When true, the lesson JSON and icon are read from local storage; it becomes true after a
     * successful download.
     */
    private boolean is_loaded;
    /**
     * Null until setLessonData parses the JSON; only then does the YouTube button become visible
     * and clickable.
     */
    private Item item;
    private ImageView imageView;
    private TextView descriptionView;
    private View descriptionContainerView;
    private Button youtubeButton;
    private Button begin;
    private DownloadItem itemDownloader;
    /**
     * Image alpha on the 0–255 scale while downloading; setProgress raises it from here to 255.
     */
    private final int ALPHA_START = 100;
    /**
     * Kept from onCreateOptionsMenu so onOptionsItemSelected can swap both heart items at once.
     */
    private Menu menu;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Height from the layout XML, read before any animation overwrites it; it is the base for the
     * description animation target.
     */
    private int descriptionContainerHeight;

    /**
     * The fragment framework recreates fragments through this no-argument constructor, so all
     * input comes from the arguments Bundle.
     */
    public LessonInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, ident stays 0 and both flags stay false, so onCreateView takes the
        // download path.
        Bundle data = getArguments();

        if (data != null) {
            this.ident = data.getInt ("ident", 0);
            this.is_base = data.getBoolean("is_base");
            this.is_loaded = data.getBoolean("is_loaded");
            Log.e("INFO", "" + ident + "" + is_base + "" + is_loaded);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View V = inflater.inflate(R.layout.fragment_lesson_info, container, false);

        this.imageView = (ImageView) V.findViewById(R.id.img);
        this.descriptionView = (TextView) V.findViewById(R.id.description);
        this.progressBar = (ProgressBar) V.findViewById(R.id.progress_bar);
        this.progressText = (TextView) V.findViewById(R.id.progress_text);
        this.descriptionContainerView = V.findViewById(R.id.descriptionContainer);
        this.begin = (Button) V.findViewById(R.id.begin);
        this.youtubeButton = (Button) V.findViewById(R.id.youtube_button);

        // Add toolbar menu buttons
        setHasOptionsMenu(true);

        // Store the description container height
        descriptionContainerHeight = ((ViewGroup.MarginLayoutParams)descriptionContainerView.getLayoutParams()).height;

      // The download path runs only when the lesson is neither bundled nor already stored; every
      // other case reads its data straight away.
      if (!is_base && !is_loaded) {
          // Hide information elements until download is complete
          imageView.setImageAlpha(ALPHA_START);
          progressBar.setVisibility(View.VISIBLE);
          progressText.setVisibility(View.VISIBLE);
          begin.setVisibility(View.GONE);
          descriptionContainerView.setVisibility(View.GONE);

          // Check if online before start download
          if (Utils.isOnline(getContext())) {

              // Set downloading item icon by itmet identifier name
              int iconResourceIdentifier = getResources().getIdentifier("i_" + ident + "_image", "drawable", requireActivity().getPackageName());
              // getIdentifier returns 0 when no drawable has that name, so the image from the
              // layout is kept.
              if (iconResourceIdentifier > 0)
                  imageView.setImageResource(iconResourceIdentifier);

              // The archive URL is the lesson number plus ".zip", so it needs no data from the
              // lesson JSON.
              String lessonDownUrl = "https://content-host.example/apps-data/lessons/zip/" + String.valueOf(ident) + ".zip";
              // Passing this makes the fragment the listener that receives setProgress and
              // onItemDataDownloaded calls.
              itemDownloader = new DownloadItem(lessonDownUrl, ident, this, getContext());
              itemDownloader.execute();

              // Adjust icon width and height
              DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
              // Scales the icon to the screen width and keeps its aspect ratio: for a 1080 px
              // screen and a 540×300 bitmap, the height is 1080/540×300 = 600 px.
              float screenWidth = displayMetrics.widthPixels;

              ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
              Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
              float imageHeight = bitmap.getHeight();
              float imageWidth = bitmap.getWidth();
              float newImageHeight = (screenWidth / imageWidth) * imageHeight;
              layoutParams.width = (int)screenWidth;
              layoutParams.height = (int)newImageHeight;
              imageView.setLayoutParams(layoutParams);

          } else {
              // Without a connection the lesson cannot be shown, so the user is told and the
              // screen is popped off the back stack.
              Toast.makeText(
                      getContext(),
                      getResources().getText(R.string.no_internet_connection),
                      Toast.LENGTH_SHORT).show();
              requireActivity()
                      .getSupportFragmentManager()
                      .popBackStack();
          }
      } else {
          // Bundled or already downloaded lessons need no network, so their data is filled in
          // immediately.
          setLessonData();
      }

        begin.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);

        try {

            // An ad is requested only when both ID strings are non-empty. Any exception is logged
            // so that ad setup cannot stop the view from being returned.
            String appId = getResources().getString(R.string.admob_app_id);
            String bannerId = getResources().getString(R.string.banner_ad_identifier);

            if (appId.length() > 0 && bannerId.length() > 0) {
                AdView adView = (AdView) V.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        } catch (Exception e) {
            Log.e("Error:", e.getLocalizedMessage());
        }

        return V;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }



    @Override
    public void onClick(View v) {
        // Opens the steps screen with the same three values. addToBackStack lets Back return to
        // this screen.
        if (v == begin) {

            try {

                Bundle data = new Bundle();
                data.putInt("ident", ident);
                data.putBoolean("is_base", is_base);
                data.putBoolean("is_loaded", is_loaded);

                StepsFragment frag = new StepsFragment();
                frag.setArguments(data);

                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, frag)
                        .addToBackStack(null)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == youtubeButton) {

            // The video screen opens only when the lesson has a video key, and that key is added
            // to the arguments.
            if (item.getYoutube_identifier().length() > 0) {
                try {

                    Bundle data = new Bundle();
                    data.putInt("ident", ident);
                    data.putBoolean("is_base", is_base);
                    data.putBoolean("is_loaded", is_loaded);
                    data.putString("youtube_identifier", item.getYoutube_identifier());


                    YoutubeFragment frag = new YoutubeFragment();
                    frag.setArguments(data);

                    requireActivity()
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, frag)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Initialize the contents of the Activity's standard options menu.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu reference is stored so the click handler can reach both heart items later.
        inflater.inflate(R.menu.main, menu);

        this.menu = menu;

        super.onCreateOptionsMenu(menu, inflater);
    }

   //Handle clicks on menu buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Context c = requireActivity();
        SharedPreferences sharedPref = c.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        // Either heart item may be missing from the inflated menu, so each use below is
        // null-checked.
        MenuItem menuItemEmptyHeart = menu.findItem(R.id.action_heart_empty);
        MenuItem menuItemFullHeart = menu.findItem(R.id.action_heart_full);

        switch (item.getItemId()) {
            case R.id.action_heart_empty:
                // Marks the lesson as a favourite. The full-heart branch removes the key instead
                // of writing false; reads default to false, so both mean "not favourite".
                sharedPrefEditor.putBoolean("favorites_" + ident, true);
                sharedPrefEditor.apply();

                if (menuItemEmptyHeart != null) menuItemEmptyHeart.setVisible(false);
                if (menuItemFullHeart != null) menuItemFullHeart.setVisible(true);

                return true;

            case R.id.action_heart_full:
                sharedPrefEditor.remove("favorites_" + ident);
                sharedPrefEditor.apply();

                if (menuItemEmptyHeart != null) menuItemEmptyHeart.setVisible(true);
                if (menuItemFullHeart != null) menuItemFullHeart.setVisible(false);

                return true;
            default:
                // Any other item is left to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    // Prepare the Screen's standard options menu to be displayed.
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Context c = requireActivity();
        SharedPreferences sharedPref = c.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        // Show\hide menu elements
         MenuItem searchItem = menu.findItem(R.id.action_search);
         // Search has no use on a single lesson, so it is always hidden here.
         searchItem.setVisible(false);

         // While the lesson is still downloading, neither heart is offered.
         if (!is_base && !is_loaded) {
             MenuItem item = menu.findItem(R.id.action_heart_empty);
             if (item != null) item.setVisible(false);
             item = menu.findItem(R.id.action_heart_full);
             if (item != null) item.setVisible(false);
         } else {
            // Shows the heart that matches the stored favourite state for this lesson.
            if (sharedPref.getBoolean("favorites_" + ident, false)) {
                MenuItem item = menu.findItem(R.id.action_heart_empty);
                if (item != null) item.setVisible(false);
                item = menu.findItem(R.id.action_heart_full);
                if (item != null) item.setVisible(true);
            } else {
                MenuItem item = menu.findItem(R.id.action_heart_empty);
                if (item != null) item.setVisible(true);
                item = menu.findItem(R.id.action_heart_full);
                if (item != null) item.setVisible(false);
            }
        }
    }


    // Set lesson information to controls
    private void setLessonData() {
        // Stays null if any file lookup or parse step throws, and then the lesson fields are not
        // filled in.
        JSONObject jsonObject = null;
        Context context = requireActivity();

        // Switches the screen from download mode to content mode, whichever path led here.
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        begin.setVisibility(View.VISIBLE);
        descriptionContainerView.setVisibility(View.VISIBLE);


        // Gets JSON lesson data
        try {
            InputStream inputStream;

            if (is_base) {
                // The file name is the ident plus the device language code. For ident 12 in German
                // it is "12_de.json", with "12_en.json" as the fallback when no such file exists.
                String systemLocale = Locale.getDefault().getLanguage();
                String jsonLessonFile = Integer.toString(ident) + "_" + systemLocale + ".json";

                // The file no exist, set EN file name
                if (!Arrays.asList(context.getAssets().list("")).contains(jsonLessonFile)) {
                    jsonLessonFile = Integer.toString(ident) + "_en.json";
                }

                inputStream = context.getAssets().open(jsonLessonFile);
            } else {
                String systemLocale = Locale.getDefault().getLanguage();
                String jsonLessonFile = Integer.toString(ident) + "_" + systemLocale + ".json";
                // Downloaded lessons use the same naming and English fallback, but inside the app
                // storage folder.
                File file = new File(Utils.getStoragePath(context), jsonLessonFile);

                // The file no exist, set EN file name
                if (!file.exists()) {
                    jsonLessonFile = Integer.toString(ident) + "_en.json";
                    file = new File(Utils.getStoragePath(context), jsonLessonFile);
                }

                Log.e("FILENAME JSON 0", Integer.toString(ident) + "_en.json");
                Log.e("FILENAME JSON 1", Integer.toString(ident) + "_" + systemLocale + ".json");

                inputStream = new FileInputStream(file);
            }

            // The lesson fields sit under the top-level "item" key, and getJSONObject throws if
            // that key is missing.
            jsonObject = Utils.parseJSONFile(inputStream);
            jsonObject = jsonObject.getJSONObject("item");
            Log.e("JSON", jsonObject.toString());
        } catch (Exception e) {
            Log.e("JSON PARCE ERROR", e.getMessage());
        }


        // Initialize lesson information by JSON data
        if (jsonObject != null) {
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            begin.setVisibility(View.VISIBLE);
            descriptionContainerView.setVisibility(View.VISIBLE);

            try {
                // Initialize Item object with data from JSON
                item = new Item(
                        jsonObject.getString("title"),
                        jsonObject.optString("description"),
                        jsonObject.getInt("id"),
                        jsonObject.getInt("ident"),
                        jsonObject.getString("slug"),
                        jsonObject.getString("icon_url")
                );
                // video_key is required in the same way; an empty value only keeps the YouTube
                // button hidden.
                item.setYoutube_identifier(jsonObject.getString("video_key"));

                // Show youtube button if need
                if (item.getYoutube_identifier().length() > 0)
                    youtubeButton.setVisibility(View.VISIBLE);


                // Set Item photo file extension
                try {
                    // Lessons without icon_extension fall back to ".png" for the stored icon file
                    // name.
                    item.setFile_extension(jsonObject.getString("icon_extension"));
                } catch (Exception e) {
                    item.setFile_extension(".png");
                }

                try {
                    // Set toolbar title by lesson name
                    ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                    supportActionBar.setTitle(item.getName());
                } catch (Exception e) {
                    Log.e("TITLE", e.getLocalizedMessage());
                }

                try {

                    // Set image to imageView (depends on base or installed lesson)
                    if (is_base) {
                        // Set downloading item icon by item identifier name
                        int iconResourceIdentifier = getResources().getIdentifier("i_" + item.getIdent() + "_image", "drawable", requireActivity().getPackageName());
                        if (iconResourceIdentifier > 0)
                            imageView.setImageResource(iconResourceIdentifier);
                    } else {
                        File localFile = new File(Utils.getStoragePath(getContext()), "i_" + String.valueOf(ident) + "_image" + item.getFile_extension());
                        String filePath = localFile.getAbsolutePath();
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        imageView.setImageBitmap(bitmap);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {

                    //Adjust icon width and height
                    DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
                    float screenWidth = displayMetrics.widthPixels;

                    // The same width-to-height scaling as the download path, now applied to the
                    // final icon.
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    float imageHeight = bitmap.getHeight();
                    float imageWidth = bitmap.getWidth();
                    float newImageHeight = (screenWidth / imageWidth) * imageHeight;
                    layoutParams.width = (int)screenWidth;
                    layoutParams.height = (int)newImageHeight;
                    imageView.setLayoutParams(layoutParams);


                    // Set description text and show\hide info container, if need
                    int descriptionMinimumLength = 3;
                    int descriptionLen = item.getDescription().length();

                    if (descriptionLen > descriptionMinimumLength) {

                        // Show information elements
                        descriptionView.setText(item.getDescription());
                        descriptionContainerView.setVisibility(View.VISIBLE);

                        // Animate description container height
                        ValueAnimator animator = ValueAnimator.ofInt(0, (descriptionLen > 200 && descriptionLen <= 400) ? descriptionContainerHeight : (descriptionLen >= 400) ? descriptionContainerHeight * 2 : descriptionContainerHeight / 2);
                        // Each frame writes the animated value into the layout height, so the
                        // container grows from 0 over 500 ms.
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
                        // The text is cleared so no old description stays in the hidden container.
                        descriptionView.setText("");
                        descriptionContainerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("SET LESSON DATA", e.getLocalizedMessage());
                }


            } catch (Exception e) {
                Log.e("SET LESSON DATA", e.getLocalizedMessage());
            }
        }
    }

    // Calls after AsyncTask complete download lesson
    @Override
    public void onItemDataDownloaded(int fileSize) {

        // A positive size counts as success; zero or less is handled as a failed download.
        if (fileSize > 0) {
            Log.e("DATA IS", "DOWNLOADED SUCCESSFULL");
            // The flag is updated before setLessonData, so the lesson is read from storage. It is
            // also written into the arguments, so a fragment rebuilt from them reads the stored
            // files instead of downloading again.
            is_loaded = true;

            Bundle data = getArguments();
            if (data != null) data.putBoolean("is_loaded", true);

            // setLessonData runs first so the loaded icon is in place before setItemDownloaded
            // restores full opacity.
            setLessonData();
            setItemDownloaded();
        } else {

            // If downloading failed
            try {
                // On failure the user is told and the screen closes. The try guards against the
                // fragment no longer being attached.
                Toast.makeText(getContext(),
                        getContext().getResources().getText(R.string.download_item_error),
                        Toast.LENGTH_SHORT).show();
                requireActivity()
                        .getSupportFragmentManager()
                        .popBackStack();
            } catch (Exception e) {
                Log.e("DOWNLOAD ERROR", e.getLocalizedMessage());
            }
        }


    }


    // Set progress bar progress when the lesson is downloading
    @Override
    public void setProgress(int value) {
        // Maps 0–100 % onto alpha 100–255: 0 % gives 100, 50 % gives 177 after truncation, and 100
        // % gives 255.
        float alpha = value * 1.55f + ALPHA_START;
        String text = getContext().getString(R.string.download_item_progress_text);

        imageView.setImageAlpha((int)alpha);
        progressText.setText(text + " [" + value + "%]");
        progressBar.setProgress(value);
    }

    /**
     * Restores full icon opacity and records in preferences that the lesson is downloaded.
     */
    public void setItemDownloaded() {
        imageView.setImageAlpha(255);

        // Save to preferences downloaded lesson ident
        Context context = requireActivity();
        SharedPreferences sharedPref = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        // The key is the ident as text and the value is the ident itself: lesson 12 is stored as
        // "12" → 12.
        sharedPrefEditor.putInt(String.valueOf(ident), ident);
        sharedPrefEditor.apply();
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Cancel downloading if it was initialized
        if (itemDownloader != null) {
            Log.e("ITEM DOWNLOAD CANCEL", "OK");
            itemDownloader.cancel(true);
        }
    }

}
