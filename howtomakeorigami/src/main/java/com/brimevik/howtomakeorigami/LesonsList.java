/*
 * Shows the lesson list screen: on creation it sets a one-time promotion flag in shared
 * preferences and loads active lessons from the lesson_item table into items. It then tops the
 * list up with not yet downloaded entries from lesson_item_cache until a per-user limit is
 * reached. The inner adapter draws each row with a bundled drawable, a stored PNG or a dimmed
 * placeholder icon. Tapping a downloaded row opens LesonStep with its ident, while undownloaded
 * rows and onClick open Download; the stored flag also hides the upgrade menu entry and raises the
 * cache limit.
 */
package com.brimevik.howtomakeorigami;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class LesonsList extends ListActivity implements View.OnClickListener,
        ActionBar.OnNavigationListener {
    /**
     * Reused for both queries in onCreate and closed after each one.
     */
    private Cursor myCursor;

    /**
     * Backing list for ItemsListAdapter; its indices are the row positions used by
     * onListItemClick.
     */
    private List<Item> items = new ArrayList<Item>();

    /**
     * Idents of lessons read from lesson_item, each mapped to 1; only the key set is consulted, to
     * keep cache rows with those idents out of items.
     */
    private HashMap<Integer, Integer> localModels = new HashMap<Integer, Integer>();
    /**
     * 1 when the promotion flag is set and 0 when not, read back from preferences after
     * setAppOfTheDayUserInfo has stored it.
     */
    private int appOfTheDayUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_list);

        // Must run before the read below so that on first launch the preference already holds 0 or
        // 1 instead of the -1 default.
        setAppOfTheDayUserInfo();
        SharedPreferences appOfTheDayUserPrefs = getSharedPreferences("AppOfTheDayUser", 0);
        appOfTheDayUser = appOfTheDayUserPrefs.getInt("AppOfTheDayUser", -1);

        DbOpenHelper dbOpenHelper = new DbOpenHelper(this);
        dbOpenHelper.createDataBase();

        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        String mySql = " SELECT ident, name, description, is_base, level FROM lesson_item WHERE is_active=1";

        Item item;
        myCursor = db.rawQuery(mySql, null);

        while (myCursor.moveToNext()) {
            item = new Item();

            item.ident = myCursor.getInt(myCursor.getColumnIndex("ident"));
            item.name = myCursor.getString(myCursor.getColumnIndex("name"));
            item.description = myCursor.getString(myCursor.getColumnIndex("description"));
            item.is_base = myCursor.getInt(myCursor.getColumnIndex("is_base"));
            item.level = myCursor.getString(myCursor.getColumnIndex("level"));
            // Rows from lesson_item are the locally available lessons, so they are marked loaded;
            // cache rows below never set this flag and keep Item's default.
            item.is_loaded = true;

            items.add(item);
            localModels.put(item.ident, 1);
        }
        myCursor.close();


        // Counts the base lessons among the local rows; the cache limit is measured on top of
        // them, so base lessons do not use up the per-user quota.
        int BASE_ITEMS = 0;
        final int APPOFTHEDAY_USER_LIMIT = 60;
        final int REGULAR_USER_LIMIT = 25;

        for (Item i : items) {
            if (i.is_base == 1) {
                BASE_ITEMS++;
            }
        }

        // An empty string means no cache query is needed, which the length check below relies on.
        mySql = "";

        // Fill the list with not yet downloaded lessons up to the user's limit
        if (appOfTheDayUser != 1 & items.size() < BASE_ITEMS + REGULAR_USER_LIMIT) {
            // With 10 base lessons and 12 local lessons, a regular user gets LIMIT 10 + 25 - 12 =
            // 23 cache rows; with the flag set the limit becomes 10 + 60 - 12 = 58.
            mySql = "SELECT ident, name, description, is_base, level FROM lesson_item_cache WHERE is_active=1 ORDER BY id LIMIT " + (BASE_ITEMS + REGULAR_USER_LIMIT - items.size());
        } else if (appOfTheDayUser == 1 & items.size() < BASE_ITEMS + APPOFTHEDAY_USER_LIMIT) {
            mySql = "SELECT ident, name, description, is_base, level FROM lesson_item_cache WHERE is_active=1 ORDER BY id LIMIT " + (BASE_ITEMS + APPOFTHEDAY_USER_LIMIT - items.size());
        }

        if (mySql.length() > 0) {
            myCursor = db.rawQuery(mySql, null);

            while (myCursor.moveToNext()) {
                item = new Item();

                item.ident = myCursor.getInt(myCursor.getColumnIndex("ident"));
                item.name = myCursor.getString(myCursor.getColumnIndex("name"));
                item.description = myCursor.getString(myCursor.getColumnIndex("description"));
                item.is_base = 0;
                item.level = myCursor.getString(myCursor.getColumnIndex("level"));
                // Cache rows whose ident is already local are skipped, so fewer rows than the
                // limit can be added, because skipped rows still count toward the SQL LIMIT.
                if (!localModels.keySet().contains(item.ident)) {
                    Log.e("IDENT", "" + item.ident);
                    items.add(item);
                }
            }
            myCursor.close();
        }
        dbOpenHelper.close();

        // The adapter reads items directly, so the list must be fully built before it is attached.
        ItemsListAdapter adapter = new ItemsListAdapter(this);
        setListAdapter(adapter);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Every branch falls through to the superclass call at the end, whose result is returned.
        switch (item.getItemId()) {
            case R.id.favorites:
                intent = new Intent(this, FavoritesList.class);
                startActivity(intent);
                break;

            case R.id.get_pro:
                final String my_package_name = "com.brimevik.howtomakeorigamipro";
                // The market: scheme is tried first; if no installed app handles it,
                // ActivityNotFoundException leads to the same store page over http instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + my_package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + my_package_name)));
                }
                break;

            case R.id.more_apps:
                final String my_id = "Brimevik";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://developer?id=" + my_id)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=" + my_id)));
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Accepts every navigation selection without acting on it.
     */
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        return true;
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mainmenu, menu);
        // Users with the promotion flag already have the ad-free version, so the upgrade entry is
        // hidden.
        if (appOfTheDayUser == 1) {
            MenuItem item = menu.findItem(R.id.get_pro);
            item.setVisible(false);
        }
        return true;
    }

    /**
     * Any view that uses this activity as its listener opens the Download screen.
     */
    public void onClick(View v) {
        Intent intent = new Intent(this, Download.class);
        startActivity(intent);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent myIntent;

        // Downloaded lessons open LesonStep with the lesson ident as the ident extra; any other
        // row sends the user to Download.
        if (items.get(position).is_loaded) {
            myIntent = new Intent(v.getContext(), LesonStep.class);
            myIntent.putExtra("ident", items.get(position).ident);
            startActivity(myIntent);
        } else {
            myIntent = new Intent(this, Download.class);
            startActivity(myIntent);
        }

    }


    /**
     * As an inner class it reads the outer items list and appOfTheDayUser directly; getItem and
     * getItemId both return the position rather than an Item.
     */
    public class ItemsListAdapter extends BaseAdapter {
        private Context myContext;

        public ItemsListAdapter(Context context) {
            myContext = context;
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

        @SuppressWarnings("deprecation")
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout rowLayout;

            // A recycled row is reused when given, which is why each branch below sets the icon,
            // alpha and both text lines, so no data from a previous row remains.
            if (convertView == null) {
                rowLayout = (LinearLayout) ((LayoutInflater) myContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.list_item, null);
            } else {
                rowLayout = (LinearLayout) convertView;
            }

            TextView firstLine = (TextView) rowLayout
                    .findViewById(R.id.firstLine);
            TextView secondLine = (TextView) rowLayout
                    .findViewById(R.id.secondLine);

            ImageView icon = (ImageView) rowLayout.findViewById(R.id.icon);
            int resId;

            if (items.get(position).is_loaded) {
                if (items.get(position).is_base == 1) {
                    // Bundled icons are looked up by name, so ident 7 gives the drawable i_7_icon;
                    // getIdentifier returns 0 when no such resource exists.
                    String img = "i_" + items.get(position).ident + "_icon";
                    resId = getResources().getIdentifier(img, "drawable",
                            myContext.getPackageName());
                    icon.setImageResource(resId);
                    icon.setAlpha(255);
                } else {
                    // Downloaded non-base lessons load cache_<ident>_icon.png from the storage
                    // path; decodeFile returns null if the file is absent or cannot be decoded,
                    // which leaves the view without an image.
                    File sdPath = Utils.getStoragePath(myContext);
                    File mFile = new File(sdPath, "cache_" + items.get(position).ident + "_icon.png");

                    Bitmap bm = BitmapFactory.decodeFile(mFile.getAbsolutePath());

                    icon.setImageBitmap(bm);
                    icon.setAlpha(255);
                }


                firstLine.setText(items.get(position).name);
                secondLine.setText(items.get(position).description);
            } else {
                // Undownloaded lessons show the app icon at alpha 100 of 255 so it looks dimmed,
                // with the download prompt as the second line.
                String img = "icon";
                resId = getResources().getIdentifier(img, "drawable", myContext.getPackageName());
                icon.setImageResource(resId);
                icon.setAlpha(100);
                firstLine.setText(items.get(position).name);
                if(appOfTheDayUser != 1) {
                    secondLine.setText(R.string.download_it);
                } else {
                    secondLine.setText(R.string.download_it);
                }
            }
            return rowLayout;
        }
    }


    /**
     * Decides the promotion flag once: if no value is stored yet, it compares the current time
     * with a fixed window, shows a dialog when inside it, and stores 1 or 0 so later launches skip
     * the check. It returns the stored or new value.
     */
    private int setAppOfTheDayUserInfo() {
        SharedPreferences appOfTheDayUser = getSharedPreferences("AppOfTheDayUser", 0);
        SharedPreferences.Editor mEditor = appOfTheDayUser.edit();
        int AppOfTheDayUser = appOfTheDayUser.getInt("AppOfTheDayUser", -1);

        if (AppOfTheDayUser == -1) {
            int offset = TimeZone.getDefault().getRawOffset();

            // getRawOffset is in milliseconds and is subtracted from the millisecond clock before
            // converting to seconds, then 3600 seconds are added; a raw offset of 3,600,000 makes
            // the two shifts cancel, giving plain epoch seconds, while an offset of 0 gives epoch
            // seconds plus 3600.
            long timestamp_in_paris = (((System.currentTimeMillis() - offset) / 1000)) + 3600;   // + one hour: 3600 seconds

            Log.e("OFFSET", "" + offset);
            Log.e("TIMESTAMP", "" + timestamp_in_paris);

            // Users installing within the promotion window get the ad-free version
            if (timestamp_in_paris > 1424170800 && timestamp_in_paris < 1424372400) {
                // Both bounds are exclusive, so the exact boundary seconds fall outside the
                // window.
                AppOfTheDayUser = 1;
                new AlertDialog.Builder(this)
                        .setTitle("App of the Day")
                        .setMessage("You have now the ad-free version, thanks to App of the Day")
                        .setPositiveButton(android.R.string.yes, null)
                        .show();
            } else {
                AppOfTheDayUser = 0;
            }

            // commit writes synchronously, so the getInt call in onCreate sees this value right
            // after this method returns.
            mEditor.putInt("AppOfTheDayUser", AppOfTheDayUser).commit();
        }

        return AppOfTheDayUser;
    }

}
