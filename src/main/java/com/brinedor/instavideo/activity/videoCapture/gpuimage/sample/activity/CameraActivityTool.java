/*
 * The instance part keeps, for one camera, a first-start flag per hint number in CamSharePref and
 * shows the orientation-correction question, reporting the user's choice through the callback. The
 * expected order is isFirstStartCamera, then showing the hint, then setNotFirstStartCamera so it
 * is not shown again. The static part tells where movies go and makes new photo files in the
 * camera's temporary folder.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.FotobeautyEngineResource;
import com.brinedor.instavideo.ui.CustomStyleDialog;
import com.brinedor.instavideo.utils.savePhotoTool;

import java.io.File;
import java.io.IOException;

/**
 * Helpers of the camera screens: where their movies and photos go, and the hints shown the first
 * time a camera (front or back) is opened.
 */
public class CameraActivityTool {

	public interface firstOpenCamCallBack {
		/** The user asked to correct the camera's orientation. */
		void startCorrectView();
	}

	private final int mFacing;
	private final Activity mActivity;
	private final firstOpenCamCallBack mCallBack;

	/**
	 * facing is Camera.CameraInfo.CAMERA_FACING_FRONT or _BACK: the first-start flags are kept
	 * for each camera apart.
	 */
	public CameraActivityTool(int facing, Activity activity, firstOpenCamCallBack callBack) {
		mFacing = facing;
		mActivity = activity;
		mCallBack = callBack;
	}

	private String firstStartKey(int hint) {
		// Example: the front camera (facing 1) and hint 2 give "FirstStartCamera_1_2"; changing
		// this format would make every hint look unseen again.
		return "FirstStartCamera_" + mFacing + "_" + hint;
	}

	/**
	 * Whether the hint numbered hint has not yet been shown for this camera.
	 */
	public boolean isFirstStartCamera(int hint) {
		// Defaults to true, so a key never written counts as a first start until
		// setNotFirstStartCamera stores false.
		return CamSharePref.getBoolSharedPref(firstStartKey(hint), mActivity, true);
	}

	public void setNotFirstStartCamera(int hint) {
		CamSharePref.setBoolSharedPref(firstStartKey(hint), mActivity, false);
	}

	/**
	 * Asks whether the preview stands upright; "ok" starts the orientation correction through
	 * the callback.
	 */
	public void startCorrectHint() {
		CustomStyleDialog.Builder builder = new CustomStyleDialog.Builder(mActivity);
		builder.setTitle("");
		builder.setMessage(R.string.pipcam_correct_hint);
		builder.setMessageGravity(Gravity.CENTER);
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before the callback runs, so the correction view opens
				// with no dialog over it.
				dialog.dismiss();
				mCallBack.startCorrectView();
			}
		});
		CustomStyleDialog dialog = builder.create();
		// A touch outside leaves the dialog open, so a button must be chosen.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * The gallery folder that the recorded movies are written to.
	 */
	public static File getShowImageFile(Context context) {
		return savePhotoTool.getShowImageFile();
	}

	/**
	 * A new, empty JPEG file for a photo just taken, in the camera's temporary folder (emptied
	 * each time the camera screen comes back); oneShot tells a single photo from one of a series.
	 */
	public static File getOutputMediaFile(boolean oneShot, Context context) throws IOException {
		// The photo folder is made on demand inside the engine's temporary folder.
		File dir = new File(FotobeautyEngineResource.getTempDirPath(context), "camera_photo_temp");
		// Fails when the folder cannot be made, including when a plain file already holds that
		// name.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot make " + dir);
		}
		// createTempFile puts random digits between the prefix and ".jpg", so repeated shots never
		// share a name, and it creates the empty file at once.
		return File.createTempFile(oneShot ? "photo_" : "conti_", ".jpg", dir);
	}
}
