/*
 * Builds a row of square thumbnails from bitmaps, sized from a screen width that the caller sets.
 * Each setChildItem call scales the bitmap, inflates an item layout, sizes the item's root and
 * appends it, keeping the image view so its bitmap can be recycled later. setScreenWidth must be
 * called before any child is added, because both scaling and sizing depend on it.
 */
package com.brinedor.instavideo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.calmedex.utility.image.BitmapDBUtils;

import java.util.ArrayList;

public class VideoLinearLayout extends LinearLayout {
	public static final String TAG = VideoLinearLayout.class.getSimpleName();
	public Context mContext;
	private int screenWidth;
	private RelativeLayout root;
	public ArrayList<ImageView> imgList = new ArrayList<ImageView>();

	public VideoLinearLayout(Context context) {
		super(context);
		mContext = context;
	}

	public VideoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setChildItem(Bitmap bmp) {


		if (null == bmp)
			return;
		// Scaled to the full usable width in both directions; for example, screenWidth 1080 with
		// two 10dp margins at density 3 gives 1080 - 60 = 1020.
		Bitmap bitmap = BitmapDBUtils.decodeBitmap(bmp, getThisWidth(), getThisWidth());
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_new_cut, this, false);

		// The field is overwritten for each item, so it must be sized by computeChildWidthHeight
		// before the next item arrives.
		root = (RelativeLayout) view.findViewById(R.id.root);

		ImageView image = (ImageView) view.findViewById(R.id.item_video_new_img);
		image.setImageBitmap(bitmap);
		computeChildWidthHeight(image);

		addView(view);
		imgList.add(image);

	}

	public void computeChildWidthHeight(ImageView image) {

		// Each thumbnail is a square one eighth of the usable width
		int w = getThisWidth() / 8;
		// The cast holds because inflating with this layout as parent gives the view
		// LinearLayout.LayoutParams.
		LayoutParams rlParams = (LayoutParams) root.getLayoutParams();
		// With a usable width of 1020, each side becomes 1020 / 8 = 127 after integer division.
		rlParams.width = w;
		rlParams.height = w;
		root.setLayoutParams(rlParams);
		root.requestLayout();

	}

	public int getThisWidth() {
		// 10dp is subtracted on each side, converted to pixels for the current density.
		int defaultMarginLeft = TCommUtil.dip2px(mContext, 10);
		int defaultMarginRight = TCommUtil.dip2px(mContext, 10);
		int thisWidth = screenWidth - (defaultMarginLeft + defaultMarginRight);
		return thisWidth;
	}

	/**
	 * The views stay attached and imgList is not cleared, so these images must not be drawn after
	 * their bitmaps are recycled.
	 */
	public void releaseBitmap(){
		if(imgList != null && imgList.size() > 0){
			for(int i = 0 , len = imgList.size() ; i < len ; i++){
				ImageView img = imgList.get(i);
				if(img != null){

					// Relies on each drawable being the BitmapDrawable that setImageBitmap set in
					// setChildItem.
					BitmapDrawable bmpDrawable = (BitmapDrawable) img.getDrawable();

					Bitmap mBitmap = bmpDrawable.getBitmap();
					if(mBitmap != null){
						mBitmap.recycle();
					}
				}
			}
		}
	}
}
