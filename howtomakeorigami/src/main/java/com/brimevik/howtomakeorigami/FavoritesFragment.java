/*
 * Lists the items the user marked as favorite and lets the user clear a mark or open a lesson.
 * Favorites live in the private preferences file "sharedPrefs", one int entry per item, whose key
 * is the ident as text and whose value is the ident itself. onCreateView opens those preferences
 * before onActivityCreated runs parceJsonListData, which reads them to rebuild the item list from
 * the downloaded-item list and the bundled base list, keeping favorites only. Tapping a row's
 * heart rewrites the entry, reparses and refreshes the adapter, so an unmarked item drops out of
 * the list at once.
 */
package com.brimevik.howtomakeorigami;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesFragment extends ListFragment{

    /**
     * Favorite items to show, rebuilt on each parse; each entry carries the is_base and is_loaded
     * flags set while parsing.
     */
    private ArrayList<JSONObject> items;

    private SharedPreferences sPref;

    public ItemsListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // sPref was set in onCreateView, which runs before this, so the parse can read favorite
        // marks.
        this.parceJsonListData();

        adapter = new ItemsListAdapter(getActivity());

        setListAdapter(adapter);

        //TOOLBAR
        String title = getResources().getString(R.string.favorites);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner ad for the view's adView.
        mAdView.loadAd(adRequest);

        // Must be ready before parsing and row binding, since both read favorite marks from it.
        sPref = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

        this.setHasOptionsMenu(true);

        return view;
    }

    /**
     * Toggles the mark for ident: a stored value equal to the ident means marked, so the entry is
     * removed; any other value means unmarked, so it is written.
     */
    public void onFavoriteIconPressed(int ident){

        if(sPref.getInt(String.valueOf(ident), 0) != ident){

            SharedPreferences.Editor ed = sPref.edit();
            ed.putInt(String.valueOf(ident), ident);
            // apply updates the in-memory preferences at once, so the reparse below already sees
            // the change.
            ed.apply();

        } else {

            SharedPreferences.Editor ed = sPref.edit();
            ed.remove(String.valueOf(ident));
            ed.apply();
        }

        // Only favorites are kept by the parse, so an unmarked item vanishes after
        // notifyDataSetChanged.
        this.parceJsonListData();

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        try{

            JSONObject object = items.get(position);
            // The parse gives every listed item is_loaded true, so this check passes for shown
            // rows; a missing key throws and the tap does nothing.
            boolean is_loaded = object.getBoolean("is_loaded");
            int ident = object.getInt("ident");
            boolean is_base = object.getBoolean("is_base");

            Log.e("IS LOADED", "LOADED: " + is_loaded);

            if(is_loaded){

                LessonInfo l_i = new LessonInfo();

                Bundle b = new Bundle();
                b.putInt("ident", ident);
                // Passes along the same source flag the row was built with.
                b.putBoolean("is_base", is_base);

                l_i.setArguments(b);

                FragmentManager fM = getActivity().getSupportFragmentManager();
                FragmentTransaction fT = fM.beginTransaction();
                fT.replace(R.id.container, l_i).addToBackStack(null).commit();

            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Both favorite toggles in the activity's menu are hidden on this screen.
        menu.findItem(R.id.favorites_button_false).setVisible(false);
        menu.findItem(R.id.favorites_button_true).setVisible(false);
    }

    /////////ADAPTER/////////

    private class ItemsListAdapter extends BaseAdapter {

        private Context context;

        private ItemsListAdapter(Context c){
            context = c;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LinearLayout ll = null;

            try {

                JSONObject object = items.get(position);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    // A row is inflated only when no recycled view is offered.
                    ll = (LinearLayout) inflater.inflate(R.layout.list_row,
                        null);
                } else {
                    ll = (LinearLayout) convertView;
                }

                object.getBoolean("is_loaded");
                boolean is_base = object.getBoolean("is_base");

                TextView firstLine = (TextView) ll.findViewById(R.id.firstLine);
                TextView secondLine = (TextView) ll.findViewById(R.id.secondLine);
                ImageView icon = (ImageView) ll.findViewById(R.id.icon);
                ImageView button = (ImageView) ll.findViewById(R.id.button);

                // Base items take their icon from an app drawable named after the ident,
                // downloaded ones from a PNG in storage; ident 12 uses drawable i_12_icon or file
                // i_12_icon.png. With neither, the icon is cleared so a recycled row keeps no old
                // picture.
                if (is_base) {

                    int iconId = getResources().getIdentifier("i_" + object.getInt("ident") + "_icon", "drawable",
                            context.getPackageName());
                    if (iconId > 0) {
                        icon.setImageResource(iconId);
                    } else {
                        icon.setImageDrawable(null);
                    }

                    firstLine.setText(object.getString("name"));
                    secondLine.setText(object.getString("description"));

                } else {

                    File file = new File(Utils.getStoragePath(context), "i_" + object.getInt("ident") + "_icon" + ".png");
                    if (file.exists()) {
                        icon.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    } else {
                        icon.setImageDrawable(null);
                    }

                    firstLine.setText(object.getString("name"));
                    secondLine.setText(object.getString("description"));

                }

                final int ident = object.getInt("ident");

                // Filled heart when the stored value equals the ident, outline otherwise.
                if (sPref.getInt(String.valueOf(ident), 0) == ident){

                    button.setImageResource(R.mipmap.ic_favorite_white_48dp);

                } else {

                    button.setImageResource(R.mipmap.ic_favorite_border_white_48dp);
                }

                // Multiplies the heart image by a fixed ARGB color.
                button.setColorFilter(0x77f57c00, PorterDuff.Mode.MULTIPLY);

                button.setClickable(true);
                // A new listener is set on every bind, so a recycled row toggles the ident it now
                // shows, not the one it first held.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onFavoriteIconPressed(ident);

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ll;
        }
    }

    /////////JSON PARSER/////////

    public void parceJsonListData() {

        // Rebuilt from scratch on each call, which onFavoriteIconPressed relies on to drop
        // unmarked items.
        items = new ArrayList<JSONObject>();

        // Becomes false only when a list file is found in internal storage.
        boolean need_load_from_assets = true;

        String lst_fname_as = "list_en.json";
        String lst_fname_in = "list_en.json";

        String lst_b_fname = "list_base_en.json";

        File lst_f;

        try {

            List<String> assets_files = Arrays.asList(getActivity().getAssets().list(""));

            if(assets_files.contains("list_base_" + Locale.getDefault().getLanguage() + ".json")){
                lst_b_fname = "list_base_" + Locale.getDefault().getLanguage() + ".json";
            }

            if(assets_files.contains("list_" + Locale.getDefault().getLanguage() + ".json")){
                lst_fname_as = "list_" + Locale.getDefault().getLanguage() + ".json";
            }

            // Prefers the localized list in storage, then list_en.json in storage, then the asset
            // list chosen above.
            lst_f = new File(Utils.getStoragePath(getActivity()), "list_" + Locale.getDefault().getLanguage() + ".json");
            if(lst_f.exists()){
                lst_fname_in = "list_" + Locale.getDefault().getLanguage() + ".json";
            }

            lst_f = new File(Utils.getStoragePath(getActivity()), lst_fname_in);
            if(lst_f.exists()){
                need_load_from_assets = false;
            }

            JSONObject set_d;
            if(need_load_from_assets) {
                set_d = Utils.parseJSONFile(getActivity().getAssets().open(lst_fname_as));
            } else{
                set_d = Utils.parseJSONFile(new FileInputStream(lst_f));
            }

            if(set_d.has("items")){

                JSONArray lst_array = set_d.getJSONArray("items");

                for(int i = 0; i < lst_array.length(); i++){

                    JSONObject obj = lst_array.getJSONObject(i);
                    int check_ident = obj.getInt("ident");

                    // An entry counts as marked when its stored value equals the ident; an absent
                    // key reads as 0.
                    if(sPref.getInt(String.valueOf(check_ident), 0) == check_ident){

                        obj.put("is_base", false);

                        File f_to_check = new File(Utils.getStoragePath(getActivity()), obj.getString("ident") + "_" + Locale.getDefault().getLanguage() + ".json");
                        if(!f_to_check.exists()){
                            f_to_check = new File(Utils.getStoragePath(getActivity()), obj.getString("ident") + "_en.json");
                        }

                        // A favorite whose lesson file is not in storage, under the device
                        // language or English, is left out.
                        if(f_to_check.exists()){
                            obj.put("is_loaded", true);
                            // Inserting at the front reverses file order.
                            items.add(0, obj);
                        }
                    }
                }
            }

            // The base list is always read from assets.
            JSONArray b_lst_arr = Utils.parseJSONFile(getActivity().getAssets().open(lst_b_fname)).getJSONArray("items");

            for(int i = 0; i < b_lst_arr.length(); i++){

                JSONObject obj = b_lst_arr.getJSONObject(i);
                int check_ident = obj.getInt("ident");

                if(sPref.getInt(String.valueOf(check_ident), 0) == check_ident){

                    obj.put("is_base", true);
                    obj.put("is_loaded", true);

                    // Base favorites are inserted at the front after the downloaded ones, so they
                    // come first. Example: downloaded favorites A then B and base favorites C then
                    // D end as D, C, B, A.
                    items.add(0, obj);
                }
            }

            Log.e("ITEMS DATA", items.toString());

        } catch (Exception e) {
            // Any failure is only logged; items keeps what was added before it.
            Log.e("JSON ERROR", "PARCE JSON ERROR", e);
        }
    }

}
