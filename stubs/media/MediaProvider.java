/*
 * Unlike the platform's media provider, query, insert, update and delete store and return nothing
 * here, and a scan's Uri id is just a count of scans.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric lacks:
 * it answers "scan_file" with a content Uri numbered by the scans it has taken and keeps
 * the paths it was asked to scan. Its other members do nothing.
 */
public class MediaProvider extends ContentProvider {
	public final List<String> scannedPaths = new CopyOnWriteArrayList<String>();

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method)) {
			return null;
		}
		scannedPaths.add(arg);
		Bundle result = new Bundle();
		result.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(Uri.parse("content://media/external/file"), scannedPaths.size()));
		return result;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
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
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
