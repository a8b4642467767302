/*
 * Stores searched keywords in a one-table SQLite database with one row per distinct keyword,
 * reached through a single process-wide instance. add and clear write the table and then call
 * notifyChange on URI, so anything observing that URI reloads. getRecords reads the keywords back
 * in row-id order.
 */
package yusi.data.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Searched keywords, newest first. A change is announced on URI.
 */
public class SearchHistory extends SQLiteOpenHelper {
    /**
     * Observers registered on this exact URI hear every add and every clear.
     */
    public static final Uri URI = Uri.parse("content://yusi.search/history");
    private static SearchHistory instance;
    private final Context context;

    private SearchHistory(Context context) {
        super(context, "search_history.db", null, 1);
        this.context = context;
    }

    /**
     * Synchronized so that two threads cannot each build a helper; the application context is kept
     * so the static instance holds no activity.
     */
    public static synchronized SearchHistory getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistory(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // keyword UNIQUE is what makes replace in add drop the old row, and _id as INTEGER PRIMARY
        // KEY is the rowid, so a new row normally gets an id above the current largest one.
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY, keyword TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A keyword searched again replaces its old row, so it moves to the top.
     */
    public void add(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        // Example: rows 1 'a' and 2 'b'; adding 'a' deletes row 1 and inserts 'a' as row 3, so
        // getRecords then gives a, b.
        getWritableDatabase().replace("history", null, values);
        context.getContentResolver().notifyChange(URI, null);
    }

    public List<SearchRecord> getRecords() {
        List<SearchRecord> records = new ArrayList<SearchRecord>();
        // Sorting by _id descending is what puts the newest keyword first; an empty table gives an
        // empty list.
        Cursor cursor = getReadableDatabase().query("history", new String[]{"keyword"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            records.add(new SearchRecord(cursor.getString(0)));
        }
        cursor.close();
        return records;
    }

    public void clear() {
        getWritableDatabase().delete("history", null, null);
        context.getContentResolver().notifyChange(URI, null);
    }
}
