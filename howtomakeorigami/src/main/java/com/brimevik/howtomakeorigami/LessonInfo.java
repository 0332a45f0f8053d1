/*
 * Shows the intro screen of one lesson and leads into its steps. onCreateView reads ident and
 * is_base from the arguments and loads the lesson entry with parseJsonListData, from assets for
 * base lessons or from app storage otherwise. It then shows the lesson image in a square box as
 * wide as the screen, the name as title, and the name and description as text. The begin button
 * hands the same ident and is_base to a Step fragment. The favorites menu items add or remove a
 * SharedPreferences entry keyed by the ident, and onPrepareOptionsMenu shows whichever of the two
 * fits the current state.
 */
package com.brimevik.howtomakeorigami;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonInfo extends Fragment implements View.OnClickListener{
	private ImageButton begin;
	/**
	 * Favorites store: a lesson counts as a favorite when the key String.valueOf(ident) holds the
	 * ident itself.
	 */
	private SharedPreferences sPref; 
	
	private int ident;
	/**
	 * Lesson entry from parseJsonListData with is_base added; null when its file could not be read
	 * or parsed.
	 */
	private JSONObject item;
	private boolean is_base;
	
	public LessonInfo() {
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
	
	@Override
	public void onClick(View v) {
		// Without a readable lesson file (item null) there are no steps, and begin does nothing.
		if(v == begin && item != null) {
			// Fallbacks used only if the entry lacks ident or is_base.
			int ident = 0;
			boolean is_base = true;
			Step step = new Step();
			try {
				ident = item.getInt("ident");
				is_base = item.getBoolean("is_base");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Bundle args = new Bundle();
			args.putInt("ident", ident);
			args.putBoolean("is_base", is_base);
			step.setArguments(args);
			getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.container, step).addToBackStack(null).commit();
		}
	}
	
	@Override
	@SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_lesson_info, container, false);
		Activity activity = getActivity();
		
		sPref = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
		
		AdView adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		Bundle bundle = this.getArguments();
		ident = bundle.getInt("ident");
		is_base = bundle.getBoolean("is_base");
		Log.e("CATEGORY IDENT", "" + ident);
		item = parseJsonListData(ident, is_base);
		
		ImageView img = (ImageView) v.findViewById(R.id.img);
		TextView description = (TextView) v.findViewById(R.id.description);
		
		float height, width;
		width = getResources().getDisplayMetrics().widthPixels;
		// Height equals width, so the image box is a square as wide as the screen, for example
		// 1080 by 1080 pixels.
		height = getResources().getDisplayMetrics().widthPixels * 1;
		ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
		layoutParams.width = (int)width;
		layoutParams.height = (int)height;
		img.setLayoutParams(layoutParams);
		
		try {
			String name = item.getString("name");
			ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
			actionBar.setTitle(name);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (is_base) {
				// Base images are bundled drawables named i_<ident>_image; when none is found, the
				// layout's own image stays.
				int resID = getResources().getIdentifier("i_" + item.getInt("ident") + "_image", "drawable", activity.getPackageName());
				if (resID > 0) {
					img.setImageResource(resID);
				}
			}
			else {
				// Downloaded images are read from i_<ident>_image.png in storage. decodeFile gives
				// null for a missing or unreadable file, which leaves the view empty.
				img.setImageBitmap(BitmapFactory.decodeFile(new File(Utils.getStoragePath(activity), "i_" + item.getInt("ident") + "_image.png").getAbsolutePath()));
				Log.e("IMAGE FILENAME", new File(Utils.getStoragePath(activity), "i_" + item.getInt("ident") + "_image.png").getAbsolutePath());
			}
			description.setText(item.getString("name") + " / " +item.getString("description"));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		begin = (ImageButton) v.findViewById(R.id.begin);
		begin.setOnClickListener(this);
		
		setHasOptionsMenu(true);
        return v;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.favorites_button_false) {
			SharedPreferences.Editor ed = sPref.edit();
			// Storing the ident under its own string key marks the lesson as a favorite.
			// invalidateOptionsMenu then reruns onPrepareOptionsMenu so the other button shows.
			ed.putInt(String.valueOf(ident), ident);
            ed.apply();
			LessonInfo.this.getActivity().invalidateOptionsMenu();
		}
		else if (id == R.id.favorites_button_true) {			
			SharedPreferences.Editor ed = sPref.edit();
			ed.remove(String.valueOf(ident));
            ed.apply();
			LessonInfo.this.getActivity().invalidateOptionsMenu();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu (Menu menu) {
		MenuItem item;
		// getInt falls back to 0 when the key is absent, so a nonzero ident that was never stored
		// reads as not a favorite.
		if (sPref.getInt(String.valueOf(ident), 0) == ident) {
			item = menu.findItem(R.id.favorites_button_false);
			item.setVisible(false);
		}
		else {
			item = menu.findItem(R.id.favorites_button_true);
			item.setVisible(false);
		}
	}
 	
 	 /**
 	  * Looks for <ident>_<language>.json, falling back to <ident>_en.json, in assets when isBase
 	  * is set and in storage otherwise. It returns that file's item object with is_base added. Any
 	  * failure, such as neither file existing, is logged and null is returned.
 	  */
 	 public JSONObject parseJsonListData(int ident, boolean isBase) {
 		Context context = getActivity();
 		JSONObject lessonItem = null;
 		
 		try{
	 		String FILE_NAME = Integer.toString(ident) + "_" + Locale.getDefault().getLanguage()+".json";
	 		
 			List<String> files;
 			InputStream is;
 			if (isBase) {
 				files = Arrays.asList(context.getAssets().list(""));
    			if (! files.contains(FILE_NAME)) FILE_NAME = Integer.toString(ident) + "_en.json";
    			is = context.getAssets().open(FILE_NAME);
    		}
    		else {
    			File file = new File(Utils.getStoragePath(context), FILE_NAME);
    			if (! file.exists()) {
    				FILE_NAME = Integer.toString(ident) + "_en.json";
    				file = new File(Utils.getStoragePath(context), FILE_NAME); 
    			}
    			Log.e("FILENAME JSON 0", Integer.toString(ident) + "_en.json");
    			Log.e("FILENAME JSON 1", Integer.toString(ident) + "_" + Locale.getDefault().getLanguage() + ".json");
    			is = new FileInputStream(file);
    		}
	 		
	 		JSONObject myObj = Utils.parseJSONFile(is);
			lessonItem = myObj.getJSONObject("item");
			lessonItem.put("is_base", isBase);
			Log.e("JSON", lessonItem.toString());
 		}
		catch(Exception e) {
			Log.e("JSON PARCE ERROR", e.getMessage());
		}

		return lessonItem;
 	 }
}
