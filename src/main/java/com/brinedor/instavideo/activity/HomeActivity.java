/*
 * Runs the app's home screen, where a paged set of entries lets the user open the video camera,
 * the filter camera or the photo selector, and a settings button opens the settings screen. The
 * pager adapter reports taps through onItemClick with a string tag, and that tag chooses the
 * launch method. The back key follows a press-twice-to-exit rule, which keeps the time of the last
 * warning press in mExitTime.
 */
package com.brinedor.instavideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.ActivityCameraNew;
import com.brinedor.instavideo.photoselector.NativePhotoSelectorActivity;
import com.brinedor.instavideo.ui.SAutoBgButton;
import com.brinedor.instavideo.utils.TInstaVideoCommUtil;
import com.brinedor.starcamera.camera.ActivityFilterCameraNew;
import com.calmedex.activity.mainpage.MainViewPagerAdapter;
import com.calmedex.activity.mainpage.OnMainPagerItemClicker;

public class HomeActivity extends FullscreenActivity implements View.OnClickListener, OnMainPagerItemClicker 
{
	/**
	 * Request codes that tag the two camera launches, so onActivityResult can tell which screen
	 * returned.
	 */
	private final static int SEPERATE_VIDEO = 1024;
	private final static int SEPERATE_FILTER_VIDEO = 1026;
	
	private ViewPager mViewPager = null;
	private View mAdContainer = null;

	private SAutoBgButton mSetting = null;
	
	/**
	 * Milliseconds of the back press that last showed the exit toast; it starts at 0, so the first
	 * back press always shows the toast.
	 */
	private long mExitTime;
	private FrameLayout bgFrame = null;

	private MainViewPagerAdapter mPagerAdapter = null;
	
	 @Override
    public void onCreate(Bundle savedInstanceState) 
	 {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        init();
    }
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both known request codes only break, so returning from either camera leaves this screen
		// as it was.
		switch(requestCode)
		{
			case SEPERATE_VIDEO:
			{
				break;
			}
			case SEPERATE_FILTER_VIDEO:
			{
				break;
			}	
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.img_setting:
		{
			Intent intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			// overridePendingTransition must be called right after startActivity to replace the
			// default animation for this transition.
			overridePendingTransition(R.anim.push_bottom_in, R.anim.hold);
			break;
		}
		}
	}
	
	/**
	 * Tags come from the pager adapter; compareTo(...) == 0 is an exact string match, tags that
	 * match nothing do nothing, and sTag must not be null.
	 */
	@Override
	public void onItemClick(View v, String sTag) 
	{
		if (sTag.compareTo("proedit") == 0) 
		{
			// The logged event names differ from the tags, and each event is logged before its
			// screen is launched.
			FlurryAgent.logEvent("onClick PIP");
			onVideoButtonClicked();
		}
		else if(sTag.compareTo("picture") == 0)
		{
			FlurryAgent.logEvent("onClick MV");
			onPictureButtonClicked();
		}
		else if (sTag.compareTo("proedit_filter") == 0) 
		{
			FlurryAgent.logEvent("onClick Video");
			onVideoFilterButtonClicked();
		}
	}
	
	private void init() 
	{
		// Width and height are in dp, and 70 and 50 dp are taken off the screen height; for
		// example, a 640 dp tall screen gives the adapter h = 520.
		int w = TInstaVideoCommUtil.screenWidthDp(this);
		int h = TInstaVideoCommUtil.screenHeightDp(this) - 70 - 50;
		
		mPagerAdapter = new MainViewPagerAdapter(this);
		mPagerAdapter.setLayout(w, h);
		mPagerAdapter.setOnClickListener(this);
		// The adapter gets its size, click listener and activity before it is attached to the
		// pager, so its pages can use them once built.
		mPagerAdapter.setActivity(this);
	    
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setCurrentItem(0);
		
		mSetting = (SAutoBgButton)findViewById(R.id.img_setting);
		mSetting.setOnClickListener(this);
		
		mAdContainer = (View)findViewById(R.id.container);
		
		bgFrame = (FrameLayout)findViewById(R.id.bg_frame);
		
		// The cast requires bg_frame's parent to be a RelativeLayout. Both sides take the screen
		// width in pixels, not dp, so the frame is a square as wide as the screen.
		RelativeLayout.LayoutParams bgP = (RelativeLayout.LayoutParams) bgFrame.getLayoutParams();
		bgP.width = TInstaVideoCommUtil.screenWidth(this);
		bgP.height = TInstaVideoCommUtil.screenWidth(this);
		
		bgFrame.setLayoutParams(bgP);
	}
	
	
	private void onVideoButtonClicked() 
	{
		// The static helper starts the camera with SEPERATE_VIDEO as its request code, so its
		// result reaches onActivityResult.
		ActivityCameraNew.startSeparateVideoActivityForResult(this, SEPERATE_VIDEO);
		overridePendingTransition(R.anim.push_left_in, R.anim.hold);
	}
	
	private void onPictureButtonClicked() 
	{
		Intent intent = new Intent(this, NativePhotoSelectorActivity.class);
		// These fixed values travel as extras to the photo selector; plain startActivity means no
		// result comes back here.
		intent.putExtra("SelectedComposeInfoImageCount", 20);
		intent.putExtra("resolution", 960);
		intent.putExtra("createMode",true);
	    startActivity(intent);
	    overridePendingTransition(R.anim.push_left_in, R.anim.hold);
	    
	}
	
	private void onVideoFilterButtonClicked()
	{
		 Intent intent = new Intent(this, ActivityFilterCameraNew.class);
		 // Unlike the photo selector, this launch asks for a result, tagged SEPERATE_FILTER_VIDEO.
		 startActivityForResult(intent, SEPERATE_FILTER_VIDEO);
		 overridePendingTransition(R.anim.push_left_in, R.anim.hold);
	}
	
	private void exitApplication() 
	{
	     finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	   // True marks the key as consumed; only keys other than menu and back go on to the default
	   // handling.
	   boolean returnValue = true;
	   
	   switch (keyCode) 
	   {
	      case KeyEvent.KEYCODE_MENU:
	    	  break;
	      case KeyEvent.KEYCODE_BACK:
	    	  // Example: a press at t = 10000 with mExitTime 0 shows the toast and stores 10000; a
	    	  // press at 11500 (1500 ms later) exits, but a press at 12500 shows the toast again
	    	  // and stores 12500.
	    	  if (System.currentTimeMillis() - mExitTime > 2000) 
	    	  {
	    		  Toast.makeText(HomeActivity.this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
	    		  mExitTime = System.currentTimeMillis();
	    	  } 
	    	  else 
	    	  {
	    		 exitApplication();  
	    	  }
	    	  break;
	      default: 
	    	  returnValue = super.onKeyDown(keyCode, event);
	      	  break;
	   }

	   return returnValue;
	}
	

}
