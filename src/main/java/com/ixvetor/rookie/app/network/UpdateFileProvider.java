/*
 * openFile ignores the requested URI and mode and always opens update.apk in the app dir
 * read-only, while queries and writes return null or zero. uri() is the link UpdateDownloader puts
 * in the installer intent.
 */
package com.ixvetor.rookie.app.network;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ixvetor.rookie.app.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the downloaded update.apk to the installer as a read-only content:// link
 * (a file:// link may not leave the app).
 */
public final class UpdateFileProvider extends ContentProvider {
	/**
	 * The authority in uri() must equal the one this provider is registered under, or the
	 * installer's open cannot resolve.
	 */
	static final String AUTHORITY = "com.ixvetor.takeout.update";

	static Uri uri() {
		return Uri.parse("content://" + AUTHORITY + "/update.apk");
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(StorageUtils.getAppDir(getContext()), "update.apk");
		// Throws FileNotFoundException when no download has been written yet.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
