/*
 * Reads songs by querying the external audio MediaStore in an AsyncTask. Each row becomes a
 * BTMusicModel that is published to the listener on the main thread as soon as it is read,
 * followed by readLocalMusicEnd. mTask holds the most recently started task so that stopTask can
 * cancel it. Artwork loading is separate and synchronous: it opens the album-art content URI
 * through a file descriptor and decodes it.
 */
package com.brinedor.instavideo.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.music.BTMuiscPlayStatus;
import com.brinedor.instavideo.music.BTMusicModel;

/**
 * Reads the device's songs from the MediaStore off the main thread and hands each one, then the end
 * of the list, to the listener on the main thread; also loads a song's album artwork.
 */
public class SongMetadataReader {

	/**
	 * Both methods arrive on the main thread, from onProgressUpdate and onPostExecute.
	 */
	public interface ReadLocalMusic {
		void readLocalMusic(BTMusicModel musicInfo);

		void readLocalMusicEnd();
	}

	/**
	 * Appending an album id to this URI addresses that album's artwork.
	 */
	private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

	/**
	 * The column order here fixes the cursor indices 0 to 5 used in doInBackground; change both
	 * together.
	 */
	private static final String[] PROJECTION = { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
			MediaStore.Audio.Media.DATA };

	private Context mContext;
	private ReadTask mTask;

	/**
	 * Leaves mContext null, so only getArtwork, which takes its own Context, can be used;
	 * readLocalMusicListener needs the Context constructor.
	 */
	public SongMetadataReader() {
	}

	public SongMetadataReader(Context context) {
		mContext = context;
	}

	/**
	 * Starts reading; the listener gets one call per song, then readLocalMusicEnd.
	 */
	public void readLocalMusicListener(ReadLocalMusic listener) {
		// AsyncTask.execute must be called from the main thread.
		mTask = new ReadTask(mContext.getContentResolver(), listener);
		mTask.execute();
	}

	/**
	 * Stops a running read; no further callbacks arrive.
	 */
	public void stopTask() {
		if (mTask != null) {
			// A cancelled task skips onPostExecute, so readLocalMusicEnd is not delivered; the
			// loop also checks isCancelled before each row.
			mTask.cancel(true);
			mTask = null;
		}
	}

	/**
	 * The album's artwork; when it does not exist, the default music picture if allowDefault, or null.
	 */
	public Bitmap getArtwork(Context context, int songId, int albumId, boolean allowDefault) {
		Bitmap bitmap = null;
		// An albumId of 0 or less skips the lookup and goes straight to the default.
		if (albumId > 0) {
			bitmap = decodeUri(context, ContentUris.withAppendedId(ALBUM_ART_URI, albumId));
		}
		if (bitmap == null && allowDefault) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gr_default_music);
		}
		return bitmap;
	}

	private static Bitmap decodeUri(Context context, Uri uri) {
		ParcelFileDescriptor fd = null;
		try {
			fd = context.getContentResolver().openFileDescriptor(uri, "r");
			// openFileDescriptor throws FileNotFoundException when the album has no artwork, which
			// is treated the same as a missing picture.
			return fd != null ? BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor()) : null;
		} catch (FileNotFoundException e) {
			return null;
		} finally {
			if (fd != null) {
				try {
					// The bitmap is already decoded at this point, so a failure to close is
					// ignored.
					fd.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * A static nested class holds only the resolver and listener, not the outer reader.
	 */
	private static class ReadTask extends AsyncTask<Void, BTMusicModel, Void> {
		private ContentResolver resolver;
		private ReadLocalMusic listener;

		ReadTask(ContentResolver resolver, ReadLocalMusic listener) {
			this.resolver = resolver;
			this.listener = listener;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Cursor cursor = null;
			try {
				// The query is sorted by title, so the callbacks arrive in title order.
				cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
						MediaStore.Audio.Media.TITLE);
				// A null cursor skips the loop; cancellation stops it before the next row.
				while (cursor != null && cursor.moveToNext() && !isCancelled()) {
					BTMusicModel model = new BTMusicModel();
					// The ids are stored as strings in the model.
					model.musicId = String.valueOf(cursor.getLong(0));
					model.songName = cursor.getString(1);
					model.singerName = cursor.getString(2);
					model.ablumName = cursor.getString(3);
					model.musicAlbumId = String.valueOf(cursor.getLong(4));
					model.musicUrl = cursor.getString(5);
					// Every song read here is tagged local and starts in the stopped state.
					model.dataSource = "local";
					model.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop;
					// Each model is published on its own, so onProgressUpdate always gets exactly
					// one value.
					publishProgress(model);
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(BTMusicModel... values) {
			listener.readLocalMusic(values[0]);
		}

		@Override
		protected void onPostExecute(Void result) {
			listener.readLocalMusicEnd();
		}
	}
}
