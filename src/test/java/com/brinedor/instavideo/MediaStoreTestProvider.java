/*
 * Tables and columns appear on demand. Every call passes its Uri and column names through table(),
 * which creates the table for a new path and adds a column for each new plain name, then hands the
 * call to SQLite unchanged. Only query narrows a Uri that ends in a numeric id to that one row.
 * The database lives in memory, so each installed provider starts empty.
 */
package com.brinedor.instavideo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The device's media store for tests (Robolectric has none): each content Uri's path (e.g. external/audio/media) is a
 * table of an in-memory database, with the columns that inserts and queries name. Queries run as SQL, so the app's
 * projections, selections and orders apply.
 */
public class MediaStoreTestProvider extends ContentProvider {

	private SQLiteDatabase db;
	/**
	 * Known columns per quoted table name, so each table is created and each column added only
	 * once.
	 */
	private final Map<String, Set<String>> tables = new HashMap<String, Set<String>>();

	/** Registers the provider under the "media" authority and returns it. */
	public static MediaStoreTestProvider install() {
		return Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		return true;
	}

	private String table(Uri uri, Iterable<String> columns) {
		// The path without its leading slash, with / turned into _ and quoted:
		// /external/audio/media becomes "external_audio_media".
		String table = "\"" + uri.getPath().substring(1).replace('/', '_') + "\"";
		Set<String> known = tables.get(table);
		if (known == null) {
			db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
			tables.put(table, known = new HashSet<String>(Arrays.asList("_id")));
		}
		for (String column : columns) {
			if (!column.matches("\\w+") || !known.add(column)) {
				continue; // an expression such as count(*), or a column the table has
			}
			// No type is given, so SQLite takes any value in the column.
			db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + column + "\"");
		}
		return table;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The returned Uri ends in the new row's id, which query accepts back as a single-row Uri.
		long id = db.insert(table(uri, values.keySet()), null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		String id = uri.getLastPathSegment();
		if (id != null && id.matches("\\d+")) { // one row: content://media/.../<id>
			uri = uri.buildUpon().path(uri.getPath().substring(0, uri.getPath().lastIndexOf('/'))).build();
			selection = "_id=?" + (selection == null ? "" : " AND (" + selection + ")");
			String[] withId = new String[args == null ? 1 : args.length + 1];
			withId[0] = id;
			if (args != null) {
				System.arraycopy(args, 0, withId, 1, args.length);
			}
			args = withId;
		}
		String table = table(uri, projection == null ? Arrays.<String>asList() : Arrays.asList(projection));
		return db.query(table, projection, selection, args, null, null, order);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		// Going through table() creates a missing table, so deleting from a path never used
		// returns 0 instead of failing.
		return db.delete(table(uri, Arrays.<String>asList()), selection, args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update(table(uri, values.keySet()), values, selection, args);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
