/*
 * Opens the SQLite database storyDb at version 1 and creates its single story table the first time
 * it is used. The column order idstory, namestory, image is what StoryModify reads by index.
 */
package com.elsarex.createstories;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class StoryDB extends SQLiteOpenHelper {
    public Context context;
    public static final String DATABASE_NAME = "storyDb";
    public static final String TABLE_NAME = "story";
    public StoryDB(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + TABLE_NAME
                + " (idstory integer primary key AUTOINCREMENT, namestory TEXT,"
                + "image TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version drops every stored story before recreating an empty table; the toast
        // uses the context kept by the constructor.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
        Toast.makeText(context, "Drop successfully", Toast.LENGTH_SHORT).show();
    }
}
