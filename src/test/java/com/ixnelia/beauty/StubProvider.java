package com.ixnelia.beauty;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/**
 * A device's content provider as a test sets it up: it starts, has no type, and takes no writes
 * unless a test's subclass says otherwise; the subclass gives its rows.
 */
public abstract class StubProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
