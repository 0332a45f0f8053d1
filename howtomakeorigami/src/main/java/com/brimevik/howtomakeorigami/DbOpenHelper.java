/*
 * Keeps lessons.db with two tables of the same shape and fills them once from two JSON assets when
 * the file is first made. The getWritableDatabase call in createDataBase is what runs onCreate on
 * a first start, so createDataBase must run before lesson_item is read. Its sync pass then
 * compares both tables with Utils.getStoragePath, taking the file ident + "_en.json" as the only
 * sign that a lesson is installed.
 */
package com.brimevik.howtomakeorigami;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lesson database: lesson_item holds the installed lessons (the base lessons of
 * list_base_en.json and those downloaded since), lesson_item_cache the lessons that can be
 * downloaded (list_en.json).
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * Both tables use these columns, so a cache row can be copied into lesson_item column for
     * column. id is a local key only; rows are matched by ident.
     */
    private static final String COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, ident INTEGER, name TEXT, "
            + "description TEXT, is_base INTEGER, level TEXT, is_active INTEGER)";
    private final Context context;

    public DbOpenHelper(Context context) {
        // Version 1 with an empty onUpgrade: a change to COLUMNS or to the assets reaches only
        // devices whose lessons.db is made anew.
        super(context, "lessons.db", null, 1);
        this.context = context;
    }

    /**
     * Creates the database, with its lessons, if this is the first run. Then brings lesson_item in
     * step with storage: a cache lesson whose lesson file is there is installed (not base, active),
     * and a non-base lesson whose lesson file is gone is removed.
     */
    public void createDataBase() {
        SQLiteDatabase db = getWritableDatabase();
        // UNION drops duplicate idents, so an ident both in the cache and installed is checked
        // once. Base rows are never removed, because the delete below is limited to is_base=0.
        Cursor cursor = db.rawQuery("SELECT ident FROM lesson_item_cache UNION SELECT ident FROM lesson_item WHERE is_base=0", null);
        while (cursor.moveToNext()) {
            String[] ident = {cursor.getString(0)};
            // Example: ident 101 with 101_en.json in storage takes the insert branch. Without the
            // file it takes the delete branch, which deletes nothing when 101 was never installed.
            if (new File(Utils.getStoragePath(context), ident[0] + "_en.json").exists()) {
                // The NOT IN guard keeps a second run from adding the same ident twice. LIMIT 1
                // takes a single row if the cache holds the ident more than once.
                db.execSQL("INSERT INTO lesson_item (ident, name, description, is_base, level, is_active) SELECT ident, name, description, 0, level, 1 "
                        + "FROM lesson_item_cache WHERE ident=? AND ident NOT IN (SELECT ident FROM lesson_item) LIMIT 1", ident);
            } else {
                db.delete("lesson_item", "is_base=0 AND ident=?", ident);
            }
        }
        cursor.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when lessons.db does not exist yet, and the helper runs it inside a
        // transaction, so both tables and their rows appear together.
        db.execSQL("CREATE TABLE lesson_item " + COLUMNS);
        db.execSQL("CREATE TABLE lesson_item_cache " + COLUMNS);
        // Base lessons get 1 and the downloadable list 0; createDataBase copies with 0, so the
        // flag tells the two sources apart from here on.
        insertLessons(db, "lesson_item", "list_base_en.json", 1);
        insertLessons(db, "lesson_item_cache", "list_en.json", 0);
    }

    private void insertLessons(SQLiteDatabase db, String table, String asset, int isBase) {
        try {
            // Each entry of items needs ident, name and description. A missing key or asset
            // throws, is only logged and ends the loop, keeping the rows inserted before it.
            JSONArray items = Utils.parseJSONFile(context.getAssets().open(asset)).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("ident", item.getInt("ident"));
                values.put("name", item.getString("name"));
                values.put("description", item.getString("description"));
                values.put("is_base", isBase);
                // level is always stored empty here, and createDataBase copies it from the cache,
                // so installed rows keep it empty too.
                values.put("level", "");
                values.put("is_active", 1);
                db.insert(table, null, values);
            }
        } catch (Exception e) {
            Log.e("DB", String.valueOf(e));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
