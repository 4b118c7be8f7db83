/*
 * A single cell of the filter strip that inflates its layout and shows either a filter (icon,
 * name, recommend badge, selection highlight) or a separator view in its place. The owning list's
 * adapter calls the setters on each bind, so each setter must fully set the state it controls.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.instavideo.R;

/**
 * Child views are looked up once in the constructor and reused by every setter.
 */
public class CameraFilterItemView extends FrameLayout {

	private FrameLayout mState;
	
	private ImageView mResIcon;
	private TextView mResText;
	private ImageView mRecommendView;
	private FrameLayout mFilterView;
	private ImageView mBattleView;
	
	/**
	 * Holds the last value passed to setIsBattle so isBattle can report it without reading view
	 * visibility.
	 */
	private boolean isButtle = false;
	
	public CameraFilterItemView(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_camera_start_filter_item, this, true);
		
		mState = (FrameLayout)findViewById(R.id.item_state);
		mResIcon = (ImageView)findViewById(R.id.item_icon);
		mResText = (TextView)findViewById(R.id.item_text);
		mRecommendView = (ImageView)findViewById(R.id.recommendfilter);
		mFilterView = (FrameLayout)findViewById(R.id.ly_item_view);
		mBattleView = (ImageView)findViewById(R.id.battleview);
		
	}
	
	
	/**
	 * Also clears the platform View selected state, which is separate from the red highlight that
	 * setIsSelected draws.
	 */
	public void setFilterName(String resText)
	{
		 setSelected(false);
		 mResText.setText(resText);
	}
	
	/**
	 * A null bitmap is ignored, so the icon keeps whatever it showed before.
	 */
	public void setFilterIcon(Bitmap resIcon)
	{
		if(resIcon!=null){
	    	mResIcon.setBackgroundDrawable(new BitmapDrawable(getResources(), resIcon));
		}
	}
	
	public String getFilterName()
	{
		return mResText.getText().toString();
	}
	
	/**
	 * Stores the path only as the icon view's tag and does not load an image.
	 */
	public void setFilterPath(String flag)
	{
		mResIcon.setTag(flag);
	}
	
	public void setRecommend(boolean flag)
	{
		if(flag){
			mRecommendView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the badge's space, so cells stay aligned whether or
			// not they are recommended.
			mRecommendView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * The filter content and the separator view are mutually exclusive: one is VISIBLE and the
	 * other GONE.
	 */
	public void setIsBattle(boolean flag)
	{
		isButtle = flag;
		if(flag){
			mFilterView.setVisibility(View.GONE);
			mBattleView.setVisibility(View.VISIBLE);
		}else{
			mFilterView.setVisibility(View.VISIBLE);
			mBattleView.setVisibility(View.GONE);
		}
	}
	
	public boolean isBattle()
	{
		return isButtle;
	}
	
	/**
	 * The selection frame and the text colour change together; unselected text is opaque white.
	 */
	public void setIsSelected(boolean flag)
	{
		if(flag){
			mState.setVisibility(View.VISIBLE);
			mResText.setTextColor(getResources().getColor(R.color.color_basic_red));
		}else{
			mResText.setTextColor(0xffffffff);
			mState.setVisibility(View.INVISIBLE);
		}
	}
	
}
