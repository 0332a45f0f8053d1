/*
 * Shows one category's origami lessons as a list and routes taps on it. After onCreateView stores
 * the category ident from the arguments, onActivityCreated calls parseJsonListData, which merges
 * bundled base lessons and downloadable lessons into the shared items list and marks each with
 * is_base and is_loaded flags. ItemsListAdapter draws rows from that list. A tap on a loaded row
 * records it in currentObject and opens LessonInfo through showItem, sometimes after an
 * interstitial ad whose close handler calls showItem. A tap on a missing row starts a download,
 * and a row's delete button removes its stored files through RemoveItemAsync and removeItem.
 */
package com.brimevik.howtomakeorigami;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentList extends ListFragment {
	public static final String URI_DETAILS = "http://downloads.example/apps-data/how-to-make-origami--merged-False/downloads/zip/";
	/**
	 * Items of the shown category in display order. Positions here are the list positions used by
	 * the adapter, by clicks and by removal, and only parseJsonListData rebuilds the list.
	 */
	private ArrayList<JSONObject> items;
	public ItemsListAdapter adapter;
	public static String CATEGORY_IDENT = "category_ident";
	/**
	 * Set from the arguments in onCreateView and used by parseJsonListData both to keep only
	 * matching items and to find the category entry.
	 */
	private int category_ident;
	/**
	 * The last categories entry whose ident matches. It stays null if none matches or parsing
	 * fails, and then the action bar title is not set.
	 */
	private JSONObject category;

	/**
	 * Item of the last loaded-row tap. showItem reads it, including when it is called later from
	 * the ad's close handler.
	 */
	private JSONObject currentObject;
	
	private InterstitialAd interstitial;
	
	public FragmentList() {
	}
	
	/**
	 * Returns the files in root whose names start with identString and "_", ignoring case, alone or
	 * after one prefix; ident 12 matches "i_12_icon.png", "cache_12_icon.png" and "12_en.json", but
	 * not "i_112_icon.png" or "i_11_12.png". Throws IllegalArgumentException when root is not a
	 * directory.
	 */
	public static File[] listFilesMatching(File root, final String identString) throws Exception {
		if(!root.isDirectory()) {
			throw new IllegalArgumentException(root+" is not directory.");
		}
		final String ident = identString.toLowerCase();
		FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // matches needs the whole lowercased name to fit the pattern, and Pattern.quote
                // makes any regex characters in the ident count literally.
                return name.toLowerCase().matches("([a-z]+_)?" + Pattern.quote(ident) + "_.*");
            }
        };
        return root.listFiles(filter);
	}
	
	/**
	 * Linear search for the first item with the given ident. It returns 0 both for a match at the
	 * top and when nothing matches or an item lacks ident, so callers cannot tell these cases
	 * apart.
	 */
	public int getPositionByIdent(int ident) {
		int find_pos = 0;
		
		try {
			for(int i = 0; i < items.size(); i++) {
				if (items.get(i).getInt("ident") == ident) {
					find_pos = i; break;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return find_pos;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so category_ident has already been read from the arguments when
		// the items are filtered here.
		parseJsonListData();
		adapter = new ItemsListAdapter(getActivity());
        setListAdapter(adapter);
        
		try {
			String category_name = category.getString("name");
			ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
			actionBar.setTitle(category_name);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	View v = inflater.inflate(R.layout.fragment_list, container, false);
    	FragmentActivity a = getActivity();
     	
    	AdView adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    	
		Bundle bundle = this.getArguments();
		// Without arguments the bundle is null and this throws; a missing key reads as 0.
		category_ident = bundle.getInt(CATEGORY_IDENT);
		Log.e("CATEGORY IDENT", "" + category_ident);

        setHasOptionsMenu(true);
        
        // The interstitial is requested up front so it may be ready by the time a row is tapped;
        // onListItemClick shows it only if isLoaded reports true.
        interstitial = new InterstitialAd(a);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_identifier));
        interstitial.setAdListener(new InterstitialAdListener());
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest2);
        
    	return v;
    }

    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
    	
		try {
			// Saved before any ad is shown, because showItem may run later from
			// InterstitialAdListener.onAdClosed and reads this field.
			currentObject = items.get(position);
			boolean is_loaded = currentObject.getBoolean("is_loaded");
			int ident = currentObject.getInt("ident"); 
			
			if (is_loaded) {
				Random r = new Random();
				// nextInt(3) gives 0, 1 or 2, so about one tap in three tries the ad. Every other
				// case, and an ad not yet loaded, opens the lesson at once.
				int rand = r.nextInt(3);
				
				if (rand == 1) {
					if (interstitial.isLoaded()) {
				    	interstitial.show();
				    }
					else showItem();
				}
				else showItem();
			}
			else {
				//download item from server
				ImageView button = (ImageView) v.findViewById(R.id.button);
				// Changes the row's button image right away; the adapter sets it again from the
				// item flags the next time this row is drawn.
				button.setImageResource(R.mipmap.ic_settings_white_48dp);
				new DownloadItem(this, ident, URI_DETAILS).download();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    	MenuItem item;
    	// The list screen has no single lesson to mark, so both favorites items are hidden here;
    	// LessonInfo shows one of them.
    	item = menu.findItem(R.id.favorites_button_false);
    	item.setVisible(false);
    	item = menu.findItem(R.id.favorites_button_true);
    	item.setVisible(false);
    }
    
 	/**
 	 * Removes a downloaded item's files off the UI thread. onPreExecute shows a blocking progress
 	 * dialog, doInBackground deletes the files and clears is_loaded, and onPostExecute dismisses
 	 * the dialog and either shows an error alert or refreshes the list. position is the row
 	 * position captured when the delete button was bound.
 	 */
 	private class RemoveItemAsync extends AsyncTask<Void, Void, Boolean> {
 		
		ProgressDialog dialog;
		Context context;
		int position;
		
		private RemoveItemAsync(Context _context, int _position) {
			context = _context;
			position = _position;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				removeItem(context, position);
				// Reached only when removeItem did not throw, so a failed removal leaves the item
				// marked loaded.
				items.get(position).put("is_loaded", false);
				return true;
			}
			catch(Exception e) {
				// Any exception, such as the storage path not being a directory, turns into false
				// and the error alert.
				return false;
			}
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (!result) {
				AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(context);
				dlgAlert.setMessage("Error");
				AlertDialog alert = dlgAlert.create();
				alert.show();
			}
			else {
				// Redraws the rows, so the cleared flag turns this row's delete button back into a
				// download button.
				adapter.notifyDataSetChanged();
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(context, "Removing item", "Please wait...", true);
		}
	}
 	
    private class InterstitialAdListener extends AdListener{
        @Override
        public void onAdLoaded() {
        }
        @Override
        public void onAdClosed()
        {
           // A fresh request is made right away so a later tap may find an ad ready; then the
           // lesson behind the tap opens.
           AdRequest adRequest = new AdRequest.Builder().build();
           interstitial.loadAd(adRequest);
           showItem();
        }
    }
    
 	/**
 	 * Draws one row per entry in items. getItem returns the position itself rather than the JSON
 	 * object, so callers read items directly.
 	 */
 	public class ItemsListAdapter extends BaseAdapter  {

		private Context context;
		
        
		@Override
	    public int getViewTypeCount() {
	        return 1;
	    }
		
		private ItemsListAdapter(Context c) {
			context = c;
		}
		
		public int getCount() {
	        return items.size();
	    }

	    public Object getItem(int position) {
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }
	
	    /**
	     * Each row takes one of three looks, chosen from the item flags. Base items use a bundled
	     * drawable and a non-clickable check button. Downloaded items use the icon file in storage
	     * and a delete button. Missing items use a bundled drawable if one exists and a
	     * non-clickable download button. Each branch sets the icon, button and both texts, so a
	     * recycled row shows nothing from its previous item.
	     */
	    public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout row = null;
			try {
				final JSONObject obj = items.get(position);
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				if(convertView==null)
					row = (LinearLayout)inflater.inflate(R.layout.list_row, null);
				else
					row = (LinearLayout)convertView;
				
				boolean loaded = obj.getBoolean("is_loaded");
				boolean is_base = obj.getBoolean("is_base");
				
				final TextView firstLine = (TextView)row.findViewById(R.id.firstLine);        
				final TextView secondLine = (TextView)row.findViewById(R.id.secondLine);
				final ImageView icon = (ImageView)row.findViewById(R.id.icon);
				final ImageView button = (ImageView)row.findViewById(R.id.button);
				
				if (is_base) {
					int resID = getResources().getIdentifier("i_" + obj.getInt("ident") + "_icon", "drawable", context.getPackageName());
					// getIdentifier returns 0 when no drawable has that name; the icon is then
					// cleared, so a recycled row shows no other item's icon.
					if (resID > 0) {
						icon.setImageBitmap(BitmapFactory.decodeResource(getResources(),resID));
					}
					else icon.setImageDrawable(null);
					button.setImageResource(R.mipmap.ic_check_circle_white_48dp);
					button.setColorFilter(0x77F57C00,PorterDuff.Mode.MULTIPLY);
					button.setClickable(false);
					firstLine.setText(obj.getString("name"));
					secondLine.setText(obj.getString("description"));
				}
				else if (loaded) {
					// Downloaded icons are stored as i_<ident>_icon.png in the storage path, for
					// example i_12_icon.png for ident 12; a missing file clears the icon.
					File fileDir = new File(Utils.getStoragePath(context), "i_" + obj.getInt("ident") + "_icon.png");
					if (fileDir.exists()) {
						icon.setImageBitmap(BitmapFactory.decodeFile(fileDir.getAbsolutePath()));
					}
					else icon.setImageDrawable(null);
					button.setImageResource(R.mipmap.ic_delete_forever_white_48dp);
					button.setColorFilter(0x77F57C00,PorterDuff.Mode.MULTIPLY);
					button.setClickable(true);
					button.setOnClickListener(new View.OnClickListener() {
		    			  @Override
		    			  public void onClick(View v){
		    				  // position is the one bound when the row was drawn; the task acts on
		    				  // items.get(position) when it runs.
		    				  new RemoveItemAsync(context, position).execute();
		    			  }
		    		});
					firstLine.setText(obj.getString("name"));
					secondLine.setText(obj.getString("description"));
				}
				else {
					int resID = getResources().getIdentifier("i_" + obj.getInt("ident") + "_icon", "drawable", context.getPackageName());
					if (resID > 0) {
						icon.setImageResource(resID);
					}
					else icon.setImageDrawable(null);
					button.setImageResource(R.mipmap.ic_get_app_white_48dp);
					button.setColorFilter(0x77F57C00,PorterDuff.Mode.MULTIPLY);
					// Turning clickability off also stops a delete listener left over from a
					// recycled downloaded row from firing on touch.
					button.setClickable(false);
					
					firstLine.setText(obj.getString("name"));
					secondLine.setText(obj.getString("description"));
				}

			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			return row;
	    }
 		
 	}
 	
	/**
	 * Rebuilds items for category_ident in three passes over language-specific JSON files, each
	 * name falling back to its _en file. The first pass reads the downloadable list, from storage
	 * if a list file is stored there and otherwise from assets. The second reads the bundled base
	 * items, and the third reads the categories file to find this category. Any exception is only
	 * logged, so items may be left partly filled and category null.
	 */
	public void parseJsonListData() {
		items = new ArrayList<JSONObject>();
		String file_list_base = "list_base_en.json";
		String file_list = "list_en.json";
		String file_list_local = "list_en.json"; 
		String file_category = "categories_en.json";
		try {
			List<String> files;
			Boolean in_asset = true;
			files = Arrays.asList(getActivity().getAssets().list(""));
			if (files.contains("list_base_" + Locale.getDefault().getLanguage()+".json")) file_list_base = "list_base_" + Locale.getDefault().getLanguage()+".json";
			if (files.contains("list_" + Locale.getDefault().getLanguage()+".json")) file_list = "list_" + Locale.getDefault().getLanguage()+".json";
			// The stored list for the device language wins, with list_en.json in storage as the
			// fallback. When neither exists, the asset list is read.
			if (new File(Utils.getStoragePath(getActivity()), "list_" + Locale.getDefault().getLanguage()+".json").exists()) file_list_local = "list_" + Locale.getDefault().getLanguage()+".json";
			if (new File(Utils.getStoragePath(getActivity()), file_list_local).exists()) in_asset = false;
			if (files.contains("categories_" + Locale.getDefault().getLanguage()+".json")) file_category = "categories_" + Locale.getDefault().getLanguage()+".json";

			InputStream file_list_inputstream = in_asset ? getActivity().getAssets().open(file_list) : new FileInputStream(new File(Utils.getStoragePath(getActivity()), file_list_local));
			JSONObject jsonList = Utils.parseJSONFile(file_list_inputstream);
			if (jsonList.has("items")) {
				JSONArray jsonItems = jsonList.getJSONArray("items");
				for (int i = 0; i < jsonItems.length(); i++) {
					JSONObject jsonObject = jsonItems.getJSONObject(i);
					if (category_ident == jsonObject.getInt("category_ident")) {
						
						jsonObject.put("is_base", false);
						
						// An item counts as downloaded when its lesson file <ident>_<lang>.json,
						// or else <ident>_en.json, is in storage. For example, ident 12 with
						// language de checks 12_de.json and then 12_en.json.
						File isLoaded = new File(Utils.getStoragePath(getActivity()), jsonObject.getString("ident") + "_" + Locale.getDefault().getLanguage()+".json");
						if (! isLoaded.exists()) isLoaded = new File(Utils.getStoragePath(getActivity()), jsonObject.getString("ident") + "_en.json");
						
						if (isLoaded.exists()) {
							jsonObject.put("is_loaded", true);
							// Downloaded items go to the front and missing ones to the back, so
							// loaded lessons are listed first, in reverse of their file order.
							items.add(0, jsonObject);
						}
						else {
							jsonObject.put("is_loaded", false);
							items.add(jsonObject);
						}
					}
				}
			}
			InputStream file_list_base_open = getActivity().getAssets().open(file_list_base);
			JSONObject jsonListBase = Utils.parseJSONFile(file_list_base_open);
			JSONArray jsonItemBase = jsonListBase.getJSONArray("items");
			for (int i = 0; i < jsonItemBase.length(); i++) {
				JSONObject jsonObject = jsonItemBase.getJSONObject(i);
				if (category_ident == jsonObject.getInt("category_ident")) {
					jsonObject.put("is_base", true);
					jsonObject.put("is_loaded", true);
					jsonObject.put("is_category", false);
					// Inserted at index 0 after the downloadable pass, so base items come before
					// all others, also in reverse order: base A then B ends up as B, A, followed
					// by the rest.
					items.add(0, jsonObject);
				}
			}
			InputStream file_category_open = getActivity().getAssets().open(file_category);
			JSONObject jsonListCategories = Utils.parseJSONFile(file_category_open);
			JSONArray jsonItems = jsonListCategories.getJSONArray("categories");
			if (jsonItems.length() > 0) {
				for (int i = 0; i < jsonItems.length(); i++) {
					JSONObject jsonObject = jsonItems.getJSONObject(i);
					// There is no break, so if several categories share the ident, the last one is
					// kept.
					if (category_ident == jsonObject.getInt("ident")) {
						category = jsonObject;
					}
				}
			}
			Log.e("ITEMS DATA", items.toString());
		}
		catch (Exception e) {
			Log.e("JSON ERROR", "PARCE JSON ERROR", e);
		}
	}
	
 	/**
 	 * Deletes every file in the storage path whose name carries the item's ident as
 	 * listFilesMatching defines it, for example i_12_icon.png and 12_en.json for ident 12. It
 	 * returns how many deletions succeeded; files that fail to delete are skipped, not retried.
 	 * RemoveItemAsync.doInBackground calls it.
 	 */
 	public int removeItem(Context context, int position) throws Exception {
		int k = 0;
		
		int item_ident = items.get(position).getInt("ident");
		File[] files = listFilesMatching(Utils.getStoragePath(context), Integer.toString(item_ident));
		
		for (File file : files) {
			if (file.delete()) {
				k++;
			}
		}
		Log.e("DELETED FILES", Integer.toString(k));
		
		return k;
	}
 	
 	/**
 	 * Sets the is_loaded flag of the item with this ident. Through getPositionByIdent, an unknown
 	 * ident changes the item at position 0. The adapter is not notified here.
 	 */
 	public void setLoadedStatus(int ident, boolean isLoaded) {
		try {
			items.get( getPositionByIdent(ident) ).put("is_loaded", isLoaded);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
    }
 	
 	/**
 	 * Opens LessonInfo for currentObject, passing ident and is_base, which LessonInfo uses to
 	 * choose between assets and storage. The back stack entry lets Back return to this list. If
 	 * currentObject is null or lacks a field, the exception is only printed.
 	 */
 	public void showItem() {
 		LessonInfo lessonInfo = new LessonInfo();
 		int ident;
 		boolean is_base;
		try {
			ident = currentObject.getInt("ident");
			is_base = currentObject.getBoolean("is_base");
			Bundle args = new Bundle();
			args.putInt("ident", ident);
			args.putBoolean("is_base", is_base);
			lessonInfo.setArguments(args);
			getActivity().getSupportFragmentManager().beginTransaction()
			.replace(R.id.container, lessonInfo).addToBackStack(null).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
 	}
 	
}
