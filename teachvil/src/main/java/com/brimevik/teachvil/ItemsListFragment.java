/*
 * Shows every lesson of one project in a two-column grid grouped by category, with a search
 * filter, a banner ad and an occasional interstitial ad. Each view creation parses the project's
 * item asset and the category asset and marks each item as base or downloaded. It groups items by
 * category ident in mpItems, then flattens the groups into sortedItemsAndCategories, the list the
 * grid adapter shows. Search rebuilds mpItems from allItems and refills that same list before
 * refreshing the adapter. Taps through either listener interface open a LessonInfoFragment on the
 * back stack and may show the interstitial loaded in onResume half a second later.
 */
package com.brimevik.teachvil;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fragment representing a list of Items.
 */
public class ItemsListFragment extends Fragment implements OnGridFragmentInteractionListener, OnListFragmentInteractionListener, SearchView.OnQueryTextListener {
    /**
     * This exact instance is handed to the grid adapter and is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing every change.
     */
    private ArrayList<Object> sortedItemsAndCategories = new ArrayList<>(); //список обьектов и категорий в сортированном виде
    /**
     * Every item from the last parse, in reverse file order; each query filters from here, so a
     * narrow query never loses items for a later, broader one.
     */
    private ArrayList<Item> allItems = new ArrayList<>(); //список элементов
    /**
     * Replaced on each parse and cleared on each query change.
     */
    private SparseArray<ArrayList<Item>> mpItems = new SparseArray<>(); //список элементов мапой
    /**
     * Never cleared; a later parse overwrites entries that have the same ident.
     */
    private SparseArray<Item> categories = new SparseArray<>(); //лист категорий

    private String projectIdent = null;
    /**
     * Written by the load callbacks and read by the delayed runnable.
     */
    private InterstitialAd interstitial;
    /**
     * Assigned in onCreateView before loadData configures it; search uses it to reach the adapter.
     */
    private RecyclerView recyclerView;

    public ItemsListFragment() {
    }

    @SuppressWarnings("unused")
    public static ItemsListFragment newInstance(int columnCount) {
        return new ItemsListFragment();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        setHasOptionsMenu(true);
        // Read before parsing, since the asset file name depends on it.
        if (getArguments() != null) {
            projectIdent = getArguments().getString("project_ident");
        }

        // Runs on each view creation, including a return through the back stack, so downloaded
        // files are checked again each time.
        parseJsonListData();

        try {
            // Without an action bar, requireNonNull throws; the error is only logged.
            Objects.requireNonNull(((AppCompatActivity) this.requireActivity()).getSupportActionBar()).setTitle(R.string.app_name);
        } catch (Exception e) {
            Log.e("TITLE", String.valueOf(e.getLocalizedMessage()));
        }

        // Set the adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Needs recyclerView assigned and the list already filled by the parse above.
        loadData();
        //загрузка AdMob Banner
        try {
            String ADMOB_APP_ID = getResources().getString(R.string.admob_app_id);
            String BANNER_AD_ITD = getResources().getString(R.string.banner_ad_identifier);
            // The banner is requested only when both id resources are non-empty; any exception is
            // logged and the view is still returned.
            if (ADMOB_APP_ID.length() > 0 && BANNER_AD_ITD.length() > 0) {
                AdView adView = view.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                //noinspection ConstantConditions
                adView.loadAd(adRequest);
            }
        }catch (Exception e) {
            Log.e("Error:", String.valueOf(e.getLocalizedMessage()));
        }
        return view;
    }

    /**
     * Connects the grid adapter over sortedItemsAndCategories, with this fragment as its listener,
     * to a two-column layout.
     */
    private void loadData() {
        Context context = getContext();

        final GridRecyclerViewAdapter adapter = new GridRecyclerViewAdapter(getContext(), sortedItemsAndCategories, this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // View types 0 and 2 take one column, all others span the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup asks the adapter for each position's view type. A span of 1 out of 2
                // lets two such cells share a row, while a position of type 1 returns 2 and takes
                // the row alone.
                if (adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 2) {
                    Log.e("POSITION TYPE", "0 " + position);
                    return (1);
                } else {
                    Log.e("POSITION TYPE", "1 " + adapter.getItemViewType(position) + " / " + position);
                    return(2);
                }
            }
        });
        // The adapter is attached only after the layout manager and its span lookup are in place.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        // A new interstitial is requested on every resume; the field changes only when that
        // request finishes.
        loadInterstitialAd();
    }

    private void loadInterstitialAd(){
        String ADMOB_APP_ID = getResources().getString(R.string.admob_app_id);
        String interstitial_ad_identifier = getResources().getString(R.string.interstitial_ad_identifier);
        // If either id is empty, no request is made and interstitial keeps its previous value.
        if (ADMOB_APP_ID.length() > 0 && interstitial_ad_identifier.length() > 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial_ad_identifier), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The interstitial reference will be null until
                            // an ad is loaded.
                            interstitial = interstitialAd;
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing on failure makes the runnable log a message instead of
                            // showing an ad.
                            interstitial = null;
                        }
                    });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // Shows the interstitial ad with a one in four chance
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Random r = new Random();
            int int_random = r.nextInt(4);
            if (int_random == 1) {
                // Null while loading has failed or has not finished; in that case nothing is
                // shown, nor once the fragment has left its activity.
                if (interstitial != null && isAdded()) {
                    interstitial.show(requireActivity());
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onListFragmentInteraction(Item item) {
        try {
            // The no-argument Handler uses the calling thread's Looper, here the UI thread of the
            // tap, and runs the runnable about 500 ms later, after the transaction below has been
            // scheduled.
            Handler handler = new Handler();
            handler.postDelayed(runnable, 500);

            Bundle bundle = new Bundle();
            // The lesson screen receives the ident and both flags through its arguments.
            bundle.putInt("ident", item.getIdent());
            bundle.putBoolean("is_base", item.getIsBase());
            bundle.putBoolean("is_loaded", item.getIsLoaded());

            // Create new fragment and transaction
            LessonInfoFragment newFragment = new LessonInfoFragment();
            newFragment.setArguments(bundle);

            // Replace whatever is in the container view with this fragment,
            // and add the transaction to the back stack
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, newFragment)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            // On any failure, the stack trace is printed and the navigation is skipped, but a
            // runnable already posted still runs.
            e.printStackTrace();
        }
    }

    /**
     * Grid taps follow the same steps as list taps: a delayed chance of an interstitial, then the
     * lesson screen.
     */
    @Override
    public void onGridFragmentInteraction(Item item) {
        try {
            Handler handler = new Handler();
            handler.postDelayed(runnable, 500);

            Bundle bundle = new Bundle();
            bundle.putInt("ident", item.getIdent());
            bundle.putBoolean("is_base", item.getIsBase());
            bundle.putBoolean("is_loaded", item.getIsLoaded());

            // Create new fragment and transaction
            LessonInfoFragment newFragment = new LessonInfoFragment();
            newFragment.setArguments(bundle);

            // Replace whatever is in the container view with this fragment,
            // and add the transaction to the back stack
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, newFragment)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Меню
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, menu);
        // Get the SearchView and listen for query changes
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search item's action view must be the androidx SearchView, or this cast throws
        // ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Используем findItem, чтобы получить доступ к определенному пункту меню
        MenuItem item = menu.findItem(R.id.action_heart_empty);
        // The shared main menu has both heart items, and they are hidden on this screen; a missing
        // one is skipped.
        if (item != null)
            item.setVisible(false);
        item = menu.findItem(R.id.action_heart_full);
        if (item != null)
            item.setVisible(false);
    }

    // Поиск
    @Override
    public boolean onQueryTextChange(String newText) {
        // Rebuilds the groups from allItems with a case-insensitive, default-locale substring
        // match. An empty query matches everything. Categories with no match are dropped. Because
        // allItems is in reverse file order, it is read from its end, so the items come in the
        // order of the initial parse.
        mpItems.clear();
        String filterText = newText.toLowerCase();
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (allItems.get(i).getName().toLowerCase().contains(filterText)) {
                int category_ident = allItems.get(i).getCategory_ident();
                Log.e("CATEGORY IDENT", category_ident + "");

                if (mpItems.get(category_ident) == null) {
                    mpItems.put(category_ident, new ArrayList<Item>());
                }

                Log.e("INSERT ITEM", allItems.get(i).toString());
                // Base or downloaded matches go to the front of their group, and others go to the
                // end. For file order A (downloaded), C (not), B (downloaded), the loop visits A,
                // C, B, and the group becomes [B, A, C], just as after parsing.
                if (allItems.get(i).getIsBase() || allItems.get(i).getIsLoaded()) {
                    mpItems.get(category_ident).add(0, allItems.get(i));
                } else {
                    mpItems.get(category_ident).add(allItems.get(i));
                }
            }
        }
        Log.e("MPITEMS QWERY", mpItems.toString());
        sortItemsAndCategories();
        // The whole grid is redrawn, because its contents were replaced in place.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        Log.e("QUERY CHANGED", sortedItemsAndCategories.toString());
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.e("QWERY SUBMIT", query);
        // Submitting adds nothing, since the grid already follows each text change.
        return false;
    }

    // Функция сортировки записей с учетом категорий
    private void sortItemsAndCategories() {
        // SparseArray gives its keys in ascending order, so groups follow category ident, not file
        // order; {5: [x], 2: [y, z]} becomes [header 2, y, z, header 5, x].
        sortedItemsAndCategories.clear();
        for (int i = 0; i < mpItems.size(); i++) {
            int cat_ident = mpItems.keyAt(i);

            ArrayList<Item> obj = mpItems.get(cat_ident);

            // The header is looked up by the group's key, so categories must be loaded before this
            // runs.
            sortedItemsAndCategories.add(categories.get(cat_ident)); // Добавляем категорию
            sortedItemsAndCategories.addAll(obj); //добавляем все услуги
        }
    }

    // Функция парсинга данных
    private void parseJsonListData() {
        // Fresh collections on each parse keep items from an earlier run out of the groups;
        // categories is not reset.
        allItems = new ArrayList<>();
        mpItems = new SparseArray<>();

        // English is the fallback; if no argument was given, the name contains the text null.
        String json = "list_project_" + projectIdent + "_en.json";

        try {
            // The device language replaces the fallback only when that exact asset exists at the
            // asset root; project 7 with language de gives list_project_7_de.json.
            List<String> list = Arrays.asList(Objects.requireNonNull(requireActivity().getAssets().list("")));
            if (list.contains("list_project_" + projectIdent + "_" + Locale.getDefault().getLanguage() + ".json")) {
                json = "list_project_" + projectIdent + "_" + Locale.getDefault().getLanguage() + ".json";
            }

            // The category asset follows the same rule, so language de uses categories_de.json if
            // present and categories_en.json otherwise.
            String json_c = "categories_en.json";
            List<String> list_c = Arrays.asList(Objects.requireNonNull(requireActivity().getAssets().list("")));
            if (list_c.contains("categories_" + Locale.getDefault().getLanguage() + ".json")) {
                json_c = "categories_" + Locale.getDefault().getLanguage() + ".json";
            }

            JSONObject jsonFile = Utils.parseJSONFile(requireActivity().getAssets().open(json));
            JSONArray array = jsonFile.getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Item itemObject;
                // getString and getInt throw when a key is missing, which ends the whole parse in
                // the catch below.
                itemObject = new Item(
                        object.getString("name"),
                        object.getString("steps_count"),
                        object.getInt("id"),
                        object.getInt("ident"),
                        object.getString("slug"),
                        object.getString("icon_url")
                );
                itemObject.setYoutube_identifier(object.getString("video_key"));

                // Base items count as downloaded without any file check.
                if (object.getInt("is_base") == 1) {
                    itemObject.setIsBase(true);
                    itemObject.setIsLoaded(true);
                    itemObject.setIsCategory(false);
                } else {
                    itemObject.setIsBase(false);
                    itemObject.setIsCategory(false);

                    // Download state is whether a file exists in the storage path, first in the
                    // device language, then in English; ident 42 with language de checks
                    // 42_de.json, then 42_en.json.
                    File file = new File(Utils.getStoragePath(requireActivity()), object.getString("ident") + "_" + Locale.getDefault().getLanguage() + ".json");
                    if (!file.exists()) {
                        file = new File(Utils.getStoragePath(requireActivity()), object.getString("ident") + "_en.json");
                    }
                    if (file.exists()) {
                        itemObject.setIsLoaded(true);
                    } else {
                        itemObject.setIsLoaded(false);
                    }
                }

                int category_ident = object.getInt("category_ident");
                itemObject.setCategory_ident(category_ident);
                itemObject.setYoutube_identifier(object.getString("video_key"));

                // Inserting at the front leaves allItems in reverse file order, which the search
                // loop undoes by reading from the end.
                allItems.add(0, itemObject);

                if (mpItems.get(category_ident) == null) {
                    mpItems.put(category_ident, new ArrayList<Item>());
                }

                // Downloaded and base lessons lead each group in reverse file order; the others
                // follow in file order.
                if (itemObject.getIsBase() || itemObject.getIsLoaded()) {
                    mpItems.get(category_ident).add(0, itemObject);
                } else {
                    mpItems.get(category_ident).add(itemObject);
                }
            }

            // The headers come from the category asset's sections array, read after all items.
            JSONArray array_categories = Utils.parseJSONFile(requireActivity().getAssets().open(json_c)).getJSONArray("sections");
            if (array_categories.length() > 0) {
                for (int i = 0; i < array_categories.length(); i++) {
                    JSONObject object = array_categories.getJSONObject(i);
                    Item categoryObject;
                    categoryObject = new Item(object.getString("title"), object.getString("short_text"), object.getInt("id"), object.getInt("ident"), object.getString("slug"), object.getString("icon_url"));
                    categoryObject.setIsBase(false);
                    categoryObject.setIsLoaded(false);
                    categoryObject.setIsCategory(true);
                    // Headers are keyed by ident, matching the category_ident stored on each item.
                    categories.put(categoryObject.getIdent(), categoryObject);
                }
            }

            // Flattening waits until the headers are loaded, because it looks them up in
            // categories.
            sortItemsAndCategories();
        } catch (Exception e) {
            // A failure anywhere above skips the rest of the parse, including the flattening, so
            // the displayed grid keeps its previous contents.
            Log.e("JSON ERROR", "PARCE JSON ERROR");
            Log.e("ERROR MSG", String.valueOf(e.getLocalizedMessage()));
        }
    }
}
