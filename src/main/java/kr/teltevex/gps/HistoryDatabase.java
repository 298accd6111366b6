/*
 * Static access to the location history table: open() sets one shared handle, and the other
 * methods insert, list, edit and delete rows through it. Date and time are stored as
 * device-formatted text, and coordinates, type and memo as strings.
 */
package kr.teltevex.gps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateUtils;

public abstract class HistoryDatabase {
    /**
     * Null until open() succeeds. Only insertRecord checks for null, so the delete, query and
     * update calls require open() first.
     */
    private static SQLiteDatabase database;

    protected static void insertRecord(Context context, String latitude, String longitude, String type) {
        final ContentValues values = new ContentValues();
        // Both columns are formatted from the current time in the device locale, so queryAll
        // orders rows by _id rather than by these strings.
        values.put("savingdate", DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NUMERIC_DATE));
        values.put("savingtime", DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("type", type);
        // New rows start with an empty memo, which updateMemo can set later.
        values.put("memo", "");
        try {
            if (database != null) {
                database.insert("table_history", null, values);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    protected static int deleteAll() {
        // _id >= 0 matches every autoincrement id, since ids start at 1. The result is the number
        // of rows deleted.
        return database.delete("table_history", "_id >= ?", new String[]{"0"});
    }

    protected static void deleteById(String id) {
        database.delete("table_history", "_id = ?", new String[]{id});
    }

    protected static void open(Context context) {
        final SQLiteOpenHelper databaseHelper = new HistoryDbHelper(context);
        try {
            database = databaseHelper.getWritableDatabase();
        } catch (Exception e) {
            try {
                // If a writable handle fails, a read-only one is tried; if that also fails,
                // database keeps its previous value.
                database = databaseHelper.getReadableDatabase();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    protected static boolean isOpen() {
        return database != null;
    }

    protected static Cursor queryAll() {
        try {
            // Returns all columns, newest first, or null when the database is in an illegal state
            // such as closed.
            return database.query("table_history", new String[]{"_id", "savingdate", "savingtime", "latitude", "longitude", "type", "memo"}, null, null, null, null, "_id DESC");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void close() {
        if (database != null) {
            database.close();
        }
    }

    protected static void updateMemo(String id, String memo) {
        final ContentValues values = new ContentValues();
        values.put("memo", memo);
        try {
            database.update("table_history", values, "_id = ?", new String[]{id});
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
