package com.brinedor.comlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * The image worker that thumbnail screens hand out (ImageThumbnailsActivity.getImageWorker): loads
 * image files into ImageViews off the main thread, decoded down to about its thumbnail size, and
 * keeps the recent ones in memory.
 */
public class ImageResizer {
	private final int mImageSize;
	private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public ImageResizer(int imageSize) {
		mImageSize = imageSize;
	}

	/**
	 * Shows the image at path in imageView, unless the view has been given another path before
	 * the image is ready (as recycled list cells are).
	 */
	public void loadImage(final String path, final ImageView imageView) {
		imageView.setTag(path);
		Bitmap cached = mCache.get(path);
		imageView.setImageBitmap(cached);
		if (cached != null) {
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				options.inSampleSize = calculateInSampleSize(
						Math.min(options.outWidth, options.outHeight), mImageSize);
				options.inJustDecodeBounds = false;
				return BitmapFactory.decodeFile(path, options);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					mCache.put(path, bitmap);
				}
				if (path.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * The largest power of two that, dividing side, still leaves at least reqSide.
	 */
	public static int calculateInSampleSize(int side, int reqSide) {
		int sampleSize = 1;
		while (reqSide > 0 && side / (sampleSize * 2) >= reqSide) {
			sampleSize *= 2;
		}
		return sampleSize;
	}
}
