/*
 * Opens db_history at version 1 and creates one history table with an autoincrement id and text
 * columns.
 */
package kr.teltevex.gps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class HistoryDbHelper extends SQLiteOpenHelper {
    public HistoryDbHelper(Context context) {
        super(context, "db_history", null, 1);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it empty, so saved rows are discarded on a
        // version change.
        db.execSQL("drop table table_history");
        db.execSQL("create table table_history (_id integer primary key autoincrement, savingdate " + "text,savingtime text,latitude text,longitude text,type text,memo text);");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_history (_id integer primary key autoincrement, savingdate " + "text,savingtime text,latitude text,longitude text,type text,memo text);");
    }
}
