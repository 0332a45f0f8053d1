/*
 * Shows the list of origami categories, each row with an icon and two counts, and opens a
 * category's item list when a row is tapped. parseJsonListData fills the category list and the
 * counter map before the adapter is created, and the adapter reads both each time it binds a row.
 * Categories always come from an asset file. Item lists come from internal storage when a list
 * file is there and from assets otherwise. An item counts as loaded when its lesson file exists in
 * storage, and base items shipped in assets always count as loaded.
 */
package com.brimevik.howtomakeorigami;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesFragment extends ListFragment implements AdapterView.OnItemClickListener {

    public ItemsListAdapter adapter;

    /**
     * Category objects in file order; a row's position indexes this list, both when binding and
     * when handling a tap.
     */
    private ArrayList<JSONObject> categories;
    /**
     * Counter pairs keyed by category ident, filled by parseJsonListData and read by the adapter;
     * a category ident that repeats in the file still gets only one pair.
     */
    LinkedHashMap<Integer, ArrayList<Integer>> data;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Parsing must run before the adapter is created, since getCount reads categories.size();
        // a parse error is only logged and leaves whatever was read before it.
        this.parseJsonListData();

        adapter = new ItemsListAdapter(getActivity());

        setListAdapter(adapter);

        // Taps are handled by this fragment's own onItemClick.
        getListView().setOnItemClickListener(this);

        //TOOLBAR
        String title = getResources().getString(R.string.categories);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // Without this, onPrepareOptionsMenu is not called and the favorite toggles would stay
        // visible here.
        this.setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FragmentList l = new FragmentList();

        JSONObject object;
        // Stays 0 when the category's ident cannot be read, and FragmentList then receives 0.
        int ident = 0;
        try {

            object = categories.get(position);
            ident = object.getInt("ident");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Bundle b = new Bundle();
        b.putInt(FragmentList.CATEGORY_IDENT, ident);

        l.setArguments(b);

        FragmentManager fM = getActivity().getSupportFragmentManager();
        FragmentTransaction fT = fM.beginTransaction();

        // Adding to the back stack lets Back return to this category list.
        fT.replace(R.id.container, l).addToBackStack(null).commit();

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Both favorite toggles in the activity's menu are hidden while categories are shown.
        menu.findItem(R.id.favorites_button_false).setVisible(false);
        menu.findItem(R.id.favorites_button_true).setVisible(false);
    }

    /////////ADAPTER/////////

    private class ItemsListAdapter extends BaseAdapter {

        private Context context;

        ItemsListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getViewTypeCount() {
            // Every row uses the same category_list_row layout, so recycled rows can be reused for
            // any position.
            return 1;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the category; code here reads categories directly by
            // position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            LinearLayout ll = null;

            try {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

                if (view == null) {
                    // A row is inflated only when the list offers no recycled view to reuse.
                    ll = (LinearLayout) inflater.inflate(R.layout.category_list_row, null);
                } else {
                    ll = (LinearLayout) view;
                }

                TextView firstLine = (TextView) ll.findViewById(R.id.firstLine);
                TextView secondLine = (TextView) ll.findViewById(R.id.secondLine);
                ImageView icon = (ImageView) ll.findViewById(R.id.icon);

                JSONObject object = categories.get(i);

                // The drawable name is built from the ident, so ident 3 looks up "cat_3_icon".
                // getIdentifier returns 0 when there is no such drawable, and the icon is then
                // cleared, so a recycled row shows no other category's icon.
                int iconId = getResources().getIdentifier("cat_" + object.getInt("ident") + "_icon", "drawable", context.getPackageName());
                if (iconId > 0) {
                    icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), iconId));
                } else {
                    icon.setImageDrawable(null);
                }

                // Each category ident got a pair during parsing, so this finds the counts for this
                // row's category.
                ArrayList countInfo = data.get(object.getInt("ident"));

                Log.e("COUNTERS INFO", countInfo.toString());

                firstLine.setText(object.getString("name"));

                Resources res = getResources();

                // Example: with 6 loaded and 5 available, the row shows the loaded label, 6, a
                // slash, the available label and 5; the labels are joined with no added space.
                secondLine.setText(res.getString(R.string.loaded_items_string) + countInfo.get(0) + " / " + res.getString(R.string.available_items_string) + Integer.toString((Integer) countInfo.get(1)));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ll;
        }
    }

    /////////JSON PARSER/////////

    public void parseJsonListData() {

        // Both collections are rebuilt from scratch, so a second call drops earlier results.
        categories = new ArrayList<JSONObject>();
        data = new LinkedHashMap<Integer, ArrayList<Integer>>();

        // Becomes false only when a list file is found in internal storage.
        boolean loadFromAssets = true;

        // English names are the defaults; a localized name replaces one only when that file
        // exists.
        String category_file_name = "categories_en.json";

        String list_file_name_assets = "list_en.json";
        String list_file_name_internal = "list_en.json";

        String base_list_file_name = "list_base_en.json";

        File list_file_internal = null;

        try {

            // Listing of the asset root, used to check which localized files ship with the app.
            List<String> assets_files = Arrays.asList(getActivity().getAssets().list(""));

            if (assets_files.contains("list_base_" + Locale.getDefault().getLanguage() + ".json")) {
                base_list_file_name = "list_base_" + Locale.getDefault().getLanguage() + ".json";
            }

            if (assets_files.contains("list_" + Locale.getDefault().getLanguage() + ".json")) {
                list_file_name_assets = "list_" + Locale.getDefault().getLanguage() + ".json";
            }

            list_file_internal = new File(Utils.getStoragePath(getActivity()), "list_" + Locale.getDefault().getLanguage() + ".json");

            if (list_file_internal.exists()) {
                list_file_name_internal = "list_" + Locale.getDefault().getLanguage() + ".json";
            }

            // Points at the chosen name: the localized list in storage if present, else
            // list_en.json in storage. Example: with language de and only list_en.json stored,
            // that stored file is read; with neither stored, the asset list_de.json is read if
            // bundled, else list_en.json.
            list_file_internal = new File(Utils.getStoragePath(getActivity()), list_file_name_internal);
            if (list_file_internal.exists()) {
                loadFromAssets = false;
            }

            if (assets_files.contains("categories_" + Locale.getDefault().getLanguage() + ".json")) {
                category_file_name = "categories_" + Locale.getDefault().getLanguage() + ".json";
            }

            // Categories are read from assets even when the item list comes from storage.
            JSONObject categories_all = Utils.parseJSONFile(getActivity().getAssets().open(category_file_name));

            JSONArray array = categories_all.getJSONArray("categories");

            if (array.length() > 0) {

                for (int i = 0; i < array.length(); i++) {

                    JSONObject obj = array.getJSONObject(i);

                    categories.add(obj);

                    // A repeated ident adds another entry to categories but shares the existing
                    // counter pair.
                    if (!data.containsKey(obj.getInt("ident"))) {

                        // index 0: loaded items, index 1: items available for download
                        data.put(obj.getInt("ident"), new ArrayList());
                        data.get(obj.getInt("ident")).add(0, 0);
                        data.get(obj.getInt("ident")).add(1, 0);

                    }

                }
            }

            JSONObject setData;
            if (loadFromAssets) {
                setData = Utils.parseJSONFile(getActivity().getAssets().open(list_file_name_assets));
            } else {
                setData = Utils.parseJSONFile(new FileInputStream(list_file_internal));
            }

            if (setData.has("items")) {

                JSONArray items_array = setData.getJSONArray("items");

                for (int i = 0; i < items_array.length(); i++) {

                    JSONObject obj = items_array.getJSONObject(i);

                    obj.put("is_base", false);

                    // A lesson counts as downloaded when its file is in storage under the device
                    // language, falling back to the English file.
                    File check_localized_file = new File(Utils.getStoragePath(getActivity()), obj.getString("ident") + "_" + Locale.getDefault().getLanguage() + ".json");
                    if (!check_localized_file.exists()) {
                        check_localized_file = new File(Utils.getStoragePath(getActivity()), obj.getString("ident") + "_en.json");
                    }

                    if (check_localized_file.exists()) {

                        // The item's category_ident must match a category ident; otherwise the
                        // lookup returns null, the exception goes to the catch below, and counting
                        // stops there.
                        int count = data.get(obj.getInt("category_ident")).get(0);
                        data.get(obj.getInt("category_ident")).set(0, ++count);

                    } else {

                        int count = data.get(obj.getInt("category_ident")).get(1);
                        data.get(obj.getInt("category_ident")).set(1, ++count);
                    }
                }
            }

            // Each base item adds to its category's loaded count with no file check. Example:
            // category 3 with 2 downloaded, 5 not downloaded and 4 base items ends with loaded 6
            // and available 5.
            JSONArray base_items_array = Utils.parseJSONFile(getActivity().getAssets().open(base_list_file_name)).getJSONArray("items");

            for (int i = 0; i < base_items_array.length(); i++) {

                JSONObject obj = base_items_array.getJSONObject(i);

                int count = data.get(obj.getInt("category_ident")).get(0);
                data.get(obj.getInt("category_ident")).set(0, ++count);

            }

        } catch (Exception e) {
            // Any failure, from a missing asset to a missing key, is only logged; categories and
            // data keep what was filled before it.
            Log.e("JSON ERROR", "PARSE JSON ERROR", e);
        }

    }

}
