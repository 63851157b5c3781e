/*
 * Declares a content provider whose operations all do nothing: query, insert and getType return
 * null, delete and update report zero rows, and onCreate returns false. Each method that takes a
 * uri first rejects a null uri through the Kotlin non-null check.
 */
package scannerapp.barcodescanner.qrscanner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ForceCloseContentProvider extends ContentProvider {

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		// Throws if uri is null, which matches the non-null parameter contract; selection and its
		// arguments are ignored.
		Intrinsics.checkNotNullParameter(uri, "uri");
		return 0;
	}

	@Override
	public final String getType(Uri uri) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return null;
	}

	@Override
	public final boolean onCreate() {
		// Returning false reports that the provider did not load successfully; no storage is set
		// up.
		return false;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return null;
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return null;
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return 0;
	}
}
