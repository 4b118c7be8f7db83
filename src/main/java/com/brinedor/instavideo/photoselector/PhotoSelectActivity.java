package com.brinedor.instavideo.photoselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinedor.comlib.util.ImageResizer;
import com.brinedor.instavideo.R;
import com.brinedor.photoselector.MediaStoreScannerService;
import com.brinedor.photoselector.ui.PhotoCollectionFragment;
import com.brinedor.photoselector.ui.PhotoFilesFragment;
import com.brinedor.photoselector.uicomp.AbstractFileOperation;
import com.brinedor.photoselector.uicomp.ImageThumbnailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker: the device's albums ("collection"), an album's photos ("files"), and below them
 * the photos picked so far, in order, with the next button. A photo tapped in an album is added
 * (up to the maximum); a picked one tapped is removed. Subclasses act on the pick in FinishChoose.
 */
public class PhotoSelectActivity extends ImageThumbnailsActivity {

	public static final String COLLECTION = "collection";
	public static final String FILES = "files";

	protected List<AbstractFileOperation> mClickedPhotos = new ArrayList<AbstractFileOperation>();
	private int mMaxPhoto = Integer.MAX_VALUE;
	private int mMinPhoto = 1;
	private String mMaxPhotoTip;
	private TextView mTitle;
	private LinearLayout mSelectedList;
	private final ImageResizer mImageWorker = new ImageResizer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_select_activity);
		mTitle = (TextView) findViewById(R.id.photo_select_title);
		mSelectedList = (LinearLayout) findViewById(R.id.photo_selected_list);

		if (savedInstanceState == null) {
			Fragment files = new PhotoFilesFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.photo_select_container, new PhotoCollectionFragment(), COLLECTION)
					.add(R.id.photo_select_container, files, FILES)
					.hide(files)
					.commit();
		}
	}

	/**
	 * The picked photos, in order, as file Uris.
	 */
	public ArrayList<Uri> getSelectedIdArrayList() {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (AbstractFileOperation photo : mClickedPhotos) {
			uris.add(Uri.fromFile(new File(photo.getPath())));
		}
		return uris;
	}

	public void setSelectPhotoTextTiltle(String title) {
		mTitle.setText(title);
	}

	public void setMaxPhoto(int max) {
		mMaxPhoto = max;
	}

	public int getMaxPhoto() {
		return mMaxPhoto;
	}

	public void setMinPhoto(int min) {
		mMinPhoto = min;
	}

	public int getMinPhoto() {
		return mMinPhoto;
	}

	/**
	 * Shown when a photo is tapped while the maximum is picked.
	 */
	public void setMaxPhotoTip(String tip) {
		mMaxPhotoTip = tip;
	}

	/**
	 * The next button's action on the picked photos.
	 */
	public void FinishChoose() {
	}

	/**
	 * An entry of a list was tapped: an album of the "collection" list opens its photos, a photo
	 * of the "files" list is picked.
	 */
	public void operationItemClicked(String modelType, AbstractFileOperation item) {
		FragmentManager fm = getSupportFragmentManager();
		if (COLLECTION.equals(modelType)) {
			PhotoFilesFragment files = (PhotoFilesFragment) fm.findFragmentByTag(FILES);
			files.setAlbum((MediaStoreScannerService.Album) item);
			fm.beginTransaction().hide(fm.findFragmentByTag(COLLECTION)).show(files)
					.addToBackStack(null).commit();
		} else if (mClickedPhotos.size() >= mMaxPhoto) {
			Toast.makeText(this, mMaxPhotoTip, Toast.LENGTH_SHORT).show();
		} else {
			mClickedPhotos.add(item);
			showSelectedPhotos();
		}
	}

	/**
	 * Removes the picked photo at index (an Integer).
	 */
	public void ItemDelete(Object index) {
		mClickedPhotos.remove(((Integer) index).intValue());
	}

	/**
	 * Hands the filter's JSON of paths back to the caller as the "pathJson" extra and closes.
	 */
	protected void finishWithPaths(String pathJson) {
		Intent data = new Intent();
		data.putExtra("pathJson", pathJson);
		setResult(RESULT_OK, data);
		finish();
	}

	public void nextBtnClicked(View v) {
		FinishChoose();
	}

	public void backBtnClicked(View v) {
		onBackPressed();
	}

	private void showSelectedPhotos() {
		mSelectedList.removeAllViews();
		int size = getDimensionPixelSize(R.dimen.photo_selected_thumb_size);
		for (int i = 0; i < mClickedPhotos.size(); i++) {
			final int index = i;
			ImageView thumb = new ImageView(this);
			thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumb.setPadding(2, 2, 2, 2);
			mSelectedList.addView(thumb, new ViewGroup.LayoutParams(size, size));
			mImageWorker.loadImage(mClickedPhotos.get(i).getPath(), thumb);
			thumb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ItemDelete(Integer.valueOf(index));
					showSelectedPhotos();
				}
			});
		}
	}

	/**
	 * One worker for every thumbnail size: the loader decodes to the size of the view it fills.
	 */
	@Override
	public ImageResizer getImageWorker(int resId) {
		return mImageWorker;
	}

	@Override
	public int getDimensionPixelSize(int resId) {
		return getResources().getDimensionPixelSize(resId);
	}
}
