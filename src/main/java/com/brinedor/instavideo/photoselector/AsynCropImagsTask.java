/*
 * This AsyncTask takes its list from setMediaItems and does not read the params passed to execute.
 * onPreExecute and onPostExecute call the delegate on the main thread, so setmDelegate must be
 * called before execute. Each photo is decoded twice, once for its bounds and once subsampled by a
 * power of two, and the result is then scaled by BitmapDBUtils. The first unreadable photo ends
 * the whole run, and its index reaches the delegate through mFailedIndex, which is written on the
 * worker thread and read after the worker finishes.
 */
package com.brinedor.instavideo.photoselector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.calmedex.utility.image.BitmapDBUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the picked photos scaled down so that neither side passes maxPix (smaller ones are kept
 * as they are), off the main thread, and hands them to the delegate in the same order.
 */
public class AsynCropImagsTask extends AsyncTask<ArrayList<Uri>, Integer, ArrayList<Bitmap>> {

	/**
	 * The bitmapType of DidProcessed: ARGB_8888 bitmaps of at most maxPix a side.
	 */
	public static final int BITMAP_TYPE_SCALED = 0;

	public interface CropImagsDelegate {
		/** Before the first photo loads; status is the number of photos. */
		void StartProcessing(int status);

		/** A photo could not be read; status is its index. No bitmaps follow. */
		void ProcessFailed(int status);

		void DidProcessed(ArrayList<Bitmap> bitmaps, int bitmapType);
	}

	private static final String TAG = "AsynCropImagsTask";

	private CropImagsDelegate mDelegate;
	private ArrayList<Uri> mMediaItems = new ArrayList<Uri>();
	/**
	 * The default longest side, in pixels, when setMaxPix is never called.
	 */
	private int mMaxPix = 640;
	/**
	 * Stays -1 until a photo fails; it is only meaningful when doInBackground returned null.
	 */
	private int mFailedIndex = -1;

	public void setmDelegate(CropImagsDelegate delegate) {
		mDelegate = delegate;
	}

	public void setMediaItems(ArrayList<Uri> items) {
		mMediaItems = items;
	}

	public void setMaxPix(int maxPix) {
		mMaxPix = maxPix;
	}

	@Override
	protected void onPreExecute() {
		mDelegate.StartProcessing(mMediaItems.size());
	}

	@Override
	protected ArrayList<Bitmap> doInBackground(ArrayList<Uri>... params) {
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		// Cancelling stops the loop early. AsyncTask then calls onCancelled instead of
		// onPostExecute, so the delegate hears nothing.
		for (int i = 0; i < mMediaItems.size() && !isCancelled(); i++) {
			Bitmap bitmap = loadScaled(mMediaItems.get(i));
			if (bitmap == null) {
				mFailedIndex = i;
				// Returning null is the failure signal that onPostExecute checks.
				return null;
			}
			bitmaps.add(bitmap);
		}
		return bitmaps;
	}

	@Override
	protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
		if (bitmaps == null) {
			mDelegate.ProcessFailed(mFailedIndex);
		} else {
			mDelegate.DidProcessed(bitmaps, BITMAP_TYPE_SCALED);
		}
	}

	private Bitmap loadScaled(Uri uri) {
		ContentResolver resolver = InstaVideoApplication.context.getContentResolver();
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The first pass reads only the dimensions into options and allocates no pixels.
			decode(resolver, uri, options);
			// The sample size is based on the longer side, so that side stays at least maxPix
			// after subsampling.
			options.inSampleSize = calculateInSampleSize(
					Math.max(options.outWidth, options.outHeight), mMaxPix);
			options.inJustDecodeBounds = false;
			Bitmap bitmap = decode(resolver, uri, options);
			if (bitmap == null) {
				return null;
			}
			// The intermediate bitmap is recycled only when a different bitmap came back, so the
			// returned bitmap is never one that has been recycled.
			Bitmap scaled = BitmapDBUtils.decodeBitmap(bitmap, mMaxPix, mMaxPix);
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			return scaled;
		} catch (IOException e) {
			Log.e(TAG, "cannot read " + uri, e);
			return null;
		}
	}

	/**
	 * The largest power of two that, dividing side, still leaves at least reqSide.
	 */
	private static int calculateInSampleSize(int side, int reqSide) {
		int sampleSize = 1;
		// For a 4,000-pixel side and reqSide 640: 4,000/2 = 2,000 and 4,000/4 = 1,000 pass, but
		// 4,000/8 = 500 is below 640, so the result is 4. A reqSide of zero or less keeps 1.
		while (reqSide > 0 && side / (sampleSize * 2) >= reqSide) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws IOException {
		// A new stream is opened for each pass, because the bounds pass has already consumed the
		// previous one.
		InputStream in = resolver.openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
