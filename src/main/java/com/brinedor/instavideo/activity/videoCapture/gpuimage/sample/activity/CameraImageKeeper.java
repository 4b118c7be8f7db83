/*
 * A process-wide singleton that owns a single-thread executor: saves run one at a time in the
 * order requested, and each result is reported to its listener on that thread.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.graphics.Bitmap;

import com.calmedex.utility.image.TBitmapUtility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves the camera's photos one after another on its own thread, so that shooting goes on while
 * the pictures are written.
 */
public class CameraImageKeeper {

	public interface SaveImageListener {
		/** Called on the saving thread. */
		void saveImageFinished();

		/** Called on the saving thread. */
		void saveImageFailed();
	}

	private static CameraImageKeeper sInstance;
	private final ExecutorService mSaver = Executors.newSingleThreadExecutor();

	/**
	 * Synchronised so that two threads asking at the same time get one instance and one saving
	 * thread.
	 */
	public static synchronized CameraImageKeeper instance() {
		if (sInstance == null) {
			sInstance = new CameraImageKeeper();
		}
		return sInstance;
	}

	/**
	 * Writes bitmap to path as a JPEG.
	 */
	public void saveInstaBeautySrcBitmapAsync(final Bitmap bitmap, final String path,
			final SaveImageListener listener) {
		// The task runs later, so the caller must not recycle or change the bitmap until the
		// listener has been called.
		mSaver.execute(new Runnable() {
			@Override
			public void run() {
				// A null result from the utility counts as failure and anything else as success;
				// photos are written at JPEG quality 95.
				String saved = TBitmapUtility.saveBitmapToFile(bitmap, path, Bitmap.CompressFormat.JPEG, 95);
				if (saved != null) {
					// The listener must be non-null, and it is called off the main thread, so any
					// UI change has to be posted back.
					listener.saveImageFinished();
				} else {
					listener.saveImageFailed();
				}
			}
		});
	}
}
