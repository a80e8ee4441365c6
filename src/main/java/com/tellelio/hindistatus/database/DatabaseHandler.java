package com.tellelio.hindistatus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellelio.hindistatus.model.Category;
import com.tellelio.hindistatus.model.Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the categories and their statuses. The tables and rows come from the SQL file in the
 * assets, run once when the database is first created. Each read closes the database again, as
 * the screens that create a handler never close it.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * The database file name; a different name makes SQLiteOpenHelper create a new database and
     * run the asset SQL again.
     */
    private static final String DATABASE_NAME = "hindistatus.db";
    private static final String DATA_FILE = "hindistatus.sql";
    private final Context context;

    public DatabaseHandler(Context context) {
        // Version 1 with an empty onUpgrade, so the asset SQL runs only when the database file is
        // first created.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement of the file ends with a semicolon at the end of a line.
        try (Scanner statements = new Scanner(context.getAssets().open(DATA_FILE), "UTF-8").useDelimiter(";\\s*\\n")) {
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // Throwing here rolls back the creation transaction, so the next open runs onCreate
            // again; the exception reaches the caller of getReadableDatabase.
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Category> GetCategoryList() {
        List<Category> list = new ArrayList<>();
        // Screens get categories by CategoryOrder, not CategoryId; rows with equal order come back
        // in no fixed order.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT CategoryId, Caption, CategoryOrder, Background FROM Category ORDER BY CategoryOrder", null)) {
            while (cursor.moveToNext()) {
                list.add(new Category(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
            }
        } finally {
            // try-with-resources closes the cursor before this runs, and each later call reopens
            // the database.
            close();
        }
        return list;
    }

    public ArrayList<Item> GetItemList(int categoryId) {
        ArrayList<Item> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT Id, Caption, CategoryID FROM Item WHERE CategoryID = ? ORDER BY Id",
                new String[]{String.valueOf(categoryId)})) {
            while (cursor.moveToNext()) {
                list.add(new Item(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            close();
        }
        return list;
    }
}
