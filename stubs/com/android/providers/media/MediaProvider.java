package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric lacks: in-memory
 * SQLite tables "images" and "video" (content://media/external/images/media and
 * content://media/external/video/media) with the MediaStore columns that the gallery reads.
 * insert() adds a row as the media scanner would, deriving the bucket from the file's folder and
 * the date taken from the file when they are not given. openFile() opens a row's file read-only.
 */
public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[] {"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER)");
        }
        return true;
    }

    /** "images" or "video", from content://media/external/TABLE/media. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File file = new File(values.getAsString("_data"));
        File folder = file.getParentFile();
        if (!row.containsKey("bucket_id") && folder != null) {
            row.put("bucket_id", String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()));
            row.put("bucket_display_name", folder.getName());
        }
        if (!row.containsKey("datetaken")) {
            row.put("datetaken", file.lastModified());
        }
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** The file at the _data of the row that the URI names, read-only, as the device's provider opens it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor row = query(uri, new String[] {"_data"}, "_id = ?", new String[] {uri.getLastPathSegment()}, null);
        try {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException("No row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        } finally {
            row.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }
}
