/*
 * Stores rows in one SQLite table of a local database file and serves them through the
 * ContentProvider calls. onCreate only builds the helper; the database file is opened, and the
 * table created, on the first query, insert, delete or update. Each of these four passes its
 * arguments straight to that table and ignores the Uri it is given.
 */
package vn.com.cyretro.c.amisrecuitment.application;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

/**
 * Provider over one SQLite table holding the saved login entry (column LoginAccount, an
 * encrypted User JSON). MISACache and MISALanguageCache insert and delete it.
 */
public class SharedProvider extends ContentProvider {

    public static final String AUTHORITY = "vn.com.cyretro.c.amisrecuitment.SharedProvider";
    /**
     * insert appends each new row id to this Uri.
     */
    public static final Uri CONTENT_URI = Uri.parse(MISACommon.buildUriSharedProvider(AUTHORITY));

    private static final String DATABASE_NAME = "SharedProvider.db";
    private static final String TABLE_NAME = "cte";

    private SQLiteOpenHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Version 1. The helper's onCreate runs only when the database file does not exist yet.
        dbHelper = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // With AUTOINCREMENT, SQLite never hands out the _id of a deleted row again.
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, LoginAccount TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only version 1 exists.
            }
        };
        // Returning true reports the provider as loaded, even though no database has been opened
        // yet.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // There is no grouping, and the Uri does not narrow the result: selection alone picks rows
        // of the one table.
        return dbHelper.getReadableDatabase().query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri gets the "dir" MIME type, which marks a set of rows rather than a single row.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE_NAME;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // With a null nullColumnHack, an empty ContentValues inserts nothing and gives -1.
        long id = dbHelper.getWritableDatabase().insert(TABLE_NAME, null, values);
        // Example: a new row with id 3 yields CONTENT_URI followed by "/3".
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    /**
     * The callers pass " 'data' = ?" with "data": the literal matches itself, so every entry goes.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().delete(TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed.
        return dbHelper.getWritableDatabase().update(TABLE_NAME, values, selection, selectionArgs);
    }
}
