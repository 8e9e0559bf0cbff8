/*
 * Reads and writes rows of the story table through StoryDB, mapping each row to a Story by column
 * position: 0 is idstory, 1 is namestory, 2 is image. Each method opens the database, runs its one
 * query or change and closes it, so no connection or cursor stays open between calls. The two
 * lookups by name differ: getStoryByName scans every row and returns an empty Story when none
 * match, while getStorybyName filters in SQL, returns null when none match and leaves the id
 * unset.
 */
package com.elsarex.createstories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elsarex.createstories.data.Story;

import java.util.ArrayList;

public class StoryModify {
    private StoryDB storyDB;
    public StoryModify(Context context) {
        storyDB = new StoryDB(context);
    }
    public ArrayList<Story> getAllStory() {
        ArrayList<Story> dataList = new ArrayList<Story>();
        SQLiteDatabase db = storyDB.getWritableDatabase();
        // The plain select has no ORDER BY, so rows come back in whatever order SQLite returns
        // them.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + storyDB.TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                Story story = new Story();
                story.setId(cursor.getInt(0));
                story.setName(cursor.getString(1));
                story.setImage(cursor.getString(2));

                dataList.add(story);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return dataList;
    }
    public Story getStoryByName(String name) {
        Story story = new Story();
        SQLiteDatabase db = storyDB.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + storyDB.TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                // When several rows share the name, later rows overwrite earlier ones, so the last
                // match wins.
                if (cursor.getString(1).equals(name)) {
                    story.setId(cursor.getInt(0));
                    story.setName(cursor.getString(1));
                    story.setImage(cursor.getString(2));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return story;
    }
    public void addStory(Story story) {
        SQLiteDatabase db = storyDB.getWritableDatabase();
        ContentValues values = new ContentValues();
        // A null id lets AUTOINCREMENT assign the next key, so any id already set on story is
        // ignored.
        values.put(Contains.IDSTORY, (Integer) null);
        values.put(Contains.NAMESTORY, story.getName());
        values.put(Contains.IMAGE, story.getImage());
        // add story to database
        db.insert(storyDB.TABLE_NAME, null, values);
        db.close();
    }
    public void updateStory(Story story) {
        SQLiteDatabase db = storyDB.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Contains.IMAGE, story.getImage());
        values.put(Contains.NAMESTORY, story.getName());
        // Matches on the id, so story must carry the id read from the database; an id with no row
        // changes nothing.
        db.update(storyDB.TABLE_NAME, values, Contains.IDSTORY + "=?", new String[]{String.valueOf(story.getId())});
        db.close();
    }
    public Story getStorybyName(String name) {
        SQLiteDatabase db = storyDB.getReadableDatabase();
        String query = "SELECT * FROM " + storyDB.TABLE_NAME + " WHERE namestory " + "=?";
        Story story = null;
        // The name is passed as a bound argument, so quotes inside it need no escaping.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            // If several rows match, each replaces the previous one, leaving the last.
            while (cursor.isAfterLast() == false) {
                story = new Story();
                story.setName(cursor.getString(1));
                story.setImage(cursor.getString(2));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return story;
    }
    public void deleteStory(int id) {
        SQLiteDatabase db = storyDB.getWritableDatabase();
        // Removes the row with this id; when there is no such row, nothing changes.
        db.execSQL("DELETE FROM " + storyDB.TABLE_NAME + " WHERE idstory=" + "'" + id + "'");
        db.close();
    }
}
