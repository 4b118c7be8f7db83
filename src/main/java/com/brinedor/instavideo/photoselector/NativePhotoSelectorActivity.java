/*
 * Photo picker that enforces a minimum and maximum count taken from the launching Intent and keeps
 * a title showing the minimum and the current selection count. When the user confirms,
 * FinishChoose checks the count and starts AsynCropImagsTask, with this activity as its delegate.
 * StartProcessing shows the shared progress dialog; DidProcessed saves the bitmaps on a worker
 * thread and returns to the UI thread for onSaveFinished, which hands the paths to FilterTool.
 * createMode picks both the title text and which of the two path callbacks finishes the flow.
 */
package com.brinedor.instavideo.photoselector;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.VideoProduceActivity;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.filter.FilterTool;
import com.brinedor.instavideo.utils.TCommUtil;
import com.brinedor.instavideo.utils.savePhotoTool;
import com.brinedor.photoselector.uicomp.AbstractFileOperation;
import com.calmedex.imagerender.ImageGLSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.JSUtility;
import org.json.JSONArray;

public class NativePhotoSelectorActivity extends PhotoSelectActivity implements AsynCropImagsTask.CropImagsDelegate ,View.OnClickListener{

	/**
	 * Intent extra keys. onCreate reads SelectedComposeInfoImageCount as the maximum count, but
	 * onSaveInstanceState writes minImageCount under the same key.
	 */
	public static final String SelectedComposeInfoResId = "SelectedComposeInfoResId";
	public static final String SelectedComposeInfoImageCount = "SelectedComposeInfoImageCount";
	private int maxImageCount;
	/**
	 * Lowered to maxImageCount in onCreate when the maximum is smaller, so the minimum never
	 * exceeds the maximum.
	 */
	private int minImageCount = 3;
	private String albumId;
	private int resolution = 960;
	private String pageInfo;
	/**
	 * Chooses the title resource and, after saving, whether pages go through filterAllPages or
	 * handleMultyPhotoFilter.
	 */
	private boolean createMode;
	private ImageGLSurfaceView filterView ;
    private FilterTool  filterTool;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
       
		// tiny GL surface at the bottom, used by the filter tool for rendering
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(4, 4);
		lp.gravity = Gravity.BOTTOM;
		filterView = new ImageGLSurfaceView(this);
		addContentView(filterView, lp);
		
		filterTool = new FilterTool(filterView);
		
		Button btnBack = (Button)findViewById(R.id.back_btn);
		btnBack.setOnClickListener(this);
		
		// The listener removes itself on the first layout pass, so the 48dp square size is applied
		// once; otherwise each setLayoutParams would trigger another layout and run it again.
		btnBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                btnBack.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (btnBack != null) {
                	ViewGroup.LayoutParams layoutParams = btnBack.getLayoutParams();
                	if (layoutParams != null)
                	{
                		layoutParams.height = TCommUtil.dip2px(InstaVideoApplication.context, 48);
                		layoutParams.width = TCommUtil.dip2px(InstaVideoApplication.context, 48);
                		btnBack.setLayoutParams(layoutParams);
                	}
                }
            }
        });
		// The next button is looked up inside the photo_fragment view rather than the activity
		// root.
		Button btnFinish = (Button)findViewById(R.id.photo_fragment).findViewById(R.id.next_btn);
		btnFinish.setBackgroundResource(R.drawable.nav_next_btn);
		btnFinish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                btnFinish.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (btnFinish != null) {
                	ViewGroup.LayoutParams layoutParams = btnFinish.getLayoutParams();
                	if (layoutParams != null)
                	{
                		layoutParams.height = TCommUtil.dip2px(InstaVideoApplication.context, 33);
                		layoutParams.width = TCommUtil.dip2px(InstaVideoApplication.context, 59);
                		btnFinish.setLayoutParams(layoutParams);
                	}
                }
            }
        });
		
		Intent it = getIntent();
		if (it != null)
		{
			// Defaults to 1 when the extra is missing; if the Intent itself is null, maxImageCount
			// stays 0 and minImageCount is then clamped to 0.
			maxImageCount = it.getIntExtra(SelectedComposeInfoImageCount, 1);
			albumId = it.getStringExtra("albumId");
			resolution = it.getIntExtra("resolution", 960);
			pageInfo = it.getStringExtra("pageInfo");
			createMode = it.getBooleanExtra("createMode",false);
		}
		
		// Example: maximum 2 and default minimum 3 gives a minimum of 2, so the title asks for 2
		// and FinishChoose accepts exactly 2.
		if (maxImageCount < minImageCount )
		{
			minImageCount = maxImageCount;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.processing_tip));
		progressDialog.setCancelable(false);
	
		String do_title ;
		if (createMode)
			do_title = getResources().getString(R.string.photo_selected_Tip);
		else
			do_title = getResources().getString(R.string.photo_addPage_Tip);
		// String.replace swaps every literal "N" in the resource text; with a minimum of 3 and
		// nothing selected, each N becomes "3" and "(0)" is appended below.
		do_title = do_title.replace("N",String.valueOf(minImageCount));
		
		if (minImageCount == 1)
		{
			do_title = do_title.replace("photos", "photo");
		}
		
		// The appended count is re-read from getSelectedIdArrayList, and operationItemClicked and
		// ItemDelete rebuild the title the same way.
		do_title =  do_title + "(" + Integer.toString(getSelectedIdArrayList().size()) + ")";
		setSelectPhotoTextTiltle(do_title);
		setMaxPhoto(maxImageCount);
		setMinPhoto(minImageCount);
		String maxTip = getResources().getString(R.string.photo_selected_Max);
		maxTip = maxTip.replace("N", String.valueOf(maxImageCount));
		// As with the title, the singular form is keyed on minImageCount.
		if (minImageCount == 1)
		{
			maxTip = maxTip.replace("photos", "photo");
		}
		setMaxPhotoTip(maxTip);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent kEvent ){
		boolean flag = false ;
		// Back is routed through onBackPressed and the method returns false; every other key goes
		// to the parent.
		if( keyCode==KeyEvent.KEYCODE_BACK ) {
			onBackPressed();
		}else{
			flag = super.onKeyDown(keyCode, kEvent);
		}
		return flag ;
	}
	

	@Override
	public void onBackPressed()
	{
		FragmentManager fm = getSupportFragmentManager();
		// While the files fragment shows, back reveals the "collection" fragment and hides "files"
		// instead of leaving; commitAllowingStateLoss lets these commits proceed even after state
		// has been saved.
		if (mCurFrag == CurFragment.files) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment frag = fm.findFragmentByTag("collection");
			ft.show(frag);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.commitAllowingStateLoss();
			getSupportFragmentManager().beginTransaction().hide(getSupportFragmentManager().findFragmentByTag("files")).commitAllowingStateLoss();
			// Switching back to folder means the next back press reaches super.onBackPressed.
			mCurFrag = CurFragment.folder;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void FinishChoose()
	{
		super.FinishChoose();
		// Example with minimum 3 and maximum 5: 2 clicked photos shows the minimum toast, 6 shows
		// the maximum toast, and 3 to 5 start cropping.
		int size = mClickedPhotos.size();
		
		Map<String,String> map = new HashMap<String,String>();
		map.put("number", String.valueOf(size));
		if (size < getMinPhoto())
		{
			String mini = getResources().getString(R.string.photo_selected_Min);
			mini = mini.replace("N", String.valueOf(minImageCount));
		    Toast.makeText(this, mini, Toast.LENGTH_SHORT).show();
		}
		else if (size > getMaxPhoto())
		{
			String maxi = getResources().getString(R.string.photo_selected_Max);
			maxi = maxi.replace("N", String.valueOf(maxImageCount));
			Toast.makeText(this, maxi, Toast.LENGTH_SHORT).show();
		}
		else
		{
			ArrayList<Uri> uris = getSelectedIdArrayList();
			startCrop(uris);
		}
	}

	@Override
	public void operationItemClicked(String modelType,
			AbstractFileOperation item) {
		// After the parent updates the selection, the title is rebuilt so its count matches.
		super.operationItemClicked(modelType, item);
		String do_title;
		if (createMode)
			do_title = getResources().getString(R.string.photo_selected_Tip);
		else
			do_title = getResources().getString(R.string.photo_addPage_Tip);

		do_title = do_title.replace("N", String.valueOf(minImageCount));
		if (minImageCount == 1) {
			do_title = do_title.replace("photos", "photo");
		}

		do_title = do_title + "(" + Integer.toString(getSelectedIdArrayList().size()) + ")";
		setSelectPhotoTextTiltle(do_title);
	}

	@Override
	public void ItemDelete(Object index) {
		Integer t = (Integer)index;
		// An out-of-range index is only logged; the selection and title stay unchanged.
		if (t.intValue() < mClickedPhotos.size()){
			// intValue() passes a primitive int, so List.remove(int) removes by position, not by
			// matching an element.
			mClickedPhotos.remove(t.intValue());
			String do_title;
			if (createMode)
				do_title = getResources().getString(R.string.photo_selected_Tip);
			else
				do_title = getResources().getString(R.string.photo_addPage_Tip);

			do_title = do_title.replace("N", String.valueOf(minImageCount));
			if (minImageCount == 1) {
				do_title = do_title.replace("photos", "photo");
			}

			do_title = do_title + "(" + Integer.toString(getSelectedIdArrayList().size()) + ")";
			setSelectPhotoTextTiltle(do_title);
		}
		else
		{
			Log.v("photo selected ", "delete failed");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Stores minImageCount under the image-count key.
		outState.putInt(SelectedComposeInfoImageCount, minImageCount);
	}
	
	@Override
	public void nextBtnClicked(View v) {
		super.nextBtnClicked(v);
	}
	
	@Override
	public void backBtnClicked(View v)
	{
		onBackPressed();
	}

	AsynCropImagsTask cropTask;
	/**
	 * Sets this activity as delegate and 640 as the max pixel value before execute; any exception
	 * during setup is only printed, so no dialog appears and the user stays on the picker.
	 */
	private void startCrop(ArrayList<Uri> uris)
	{
		try {
			cropTask = new AsynCropImagsTask();
			cropTask.setmDelegate(this);
			cropTask.setMediaItems(uris);
			int nMaxResolution = 640;
			cropTask.setMaxPix(nMaxResolution);
			cropTask.execute(uris);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Created non-cancelable in onCreate; shown by StartProcessing, dismissed by ProcessFailed,
	 * after saving, and in onDestroy, which also nulls it.
	 */
	ProgressDialog progressDialog;
	@Override
	public void StartProcessing(int status) {
		progressDialog.show();
	}

	@Override
	public void ProcessFailed(int status) {
		progressDialog.dismiss();
	}

    /**
     * Opens VideoProduceActivity with the path JSON, then finishes this activity;
     * overridePendingTransition after finish sets the exit animation.
     */
    public void allFilterPhotoCallback(String pathJson){

		VideoProduceActivity.startActivityForPicture(NativePhotoSelectorActivity.this,
				pathJson);
		finish();
		overridePendingTransition(R.anim.hold,R.anim.slide_left_out);

    }
    

    /**
     * Returns the filtered paths through the parent's finishWithPaths.
     */
    public void multyFilterPhotoCallback(String pathJson){
		finishWithPaths(pathJson);
    }

	public void onSaveFinished(List<String> imagePaths) {

			Log.v("nativePhotoSelectorActivity", "imagePaths : " + imagePaths);
			try {
				// JSONArray(Collection) builds a JSON array of the path strings, e.g. two saved
				// images become ["a.jpg","b.jpg"].
				JSONArray jsonObject = new JSONArray(imagePaths);
				String jsonString = jsonObject.toString();
				// Create mode blurs the pages and hands them to VideoProduceActivity through
				// allFilterPhotoCallback; add-page mode filters them as pageInfo says and returns
				// them through multyFilterPhotoCallback.
				if (createMode)
					filterTool.filterAllPages(jsonString , this);
				else
					filterTool.handleMultyPhotoFilter(pageInfo, imagePaths, this);
			} catch (Exception e) {
				// Any failure is only logged; the dialog was already dismissed, so the user is
				// left on the picker.
				Log.v("nativePhotoSelectorActivity", "error" + e.toString());
			}
		}
	
	/**
	 * Passes the path string unchanged to the JavaScript global function and returns its string
	 * result.
	 */
	public String filterInfo(String path){

		String jsonString = path;
		
	    return JSUtility.callJSGlobalFuncReturnString("g_funcGetFilterInfosFromJS" ,jsonString);
	}

	@Override
	public void DidProcessed(final ArrayList<Bitmap> cropedBitmaps, int bitmapType) {
		// The swap path is read before the worker thread starts; saving bitmaps runs off the UI
		// thread, and runOnUiThread brings the dialog dismissal and filtering back to it.
		final String rootPathString = InstaVideoApplication.getSwapPath();
		Thread cloneThread = new Thread(new Runnable() {
			@Override
			public void run() {
				final List<String> imagePaths = savePhotoTool.getPathsBySavePhotos(
						cropedBitmaps, rootPathString);
				Log.v("FH5ADActivity_TAG", imagePaths.toString());

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The null check covers onDestroy having already cleared the dialog while
						// the save thread was running.
						if (progressDialog != null)
							progressDialog.dismiss();
						onSaveFinished(imagePaths);
					}
				});
			}
		});
		cloneThread.start();
	}
	
	
	/**
	 * Prefers the app's external files directory; if that step throws, including a null directory
	 * failing at getAbsolutePath, it falls back to the cache dir. Example: swapDir "swap" yields
	 * "<files dir>/swap", created with mkdirs. Returns null if neither directory is available.
	 */
	protected String createRootDir(Context context , String swapDir ) {
		  
		  Context ctx = context.getApplicationContext();
		  
		  File file;
		  String rootPathString = null ;
		  
		  try{
		      file = ctx.getExternalFilesDir(null);
		      if(file!=null && !file.exists()){
		        file.mkdir();
		      }
		      
		      rootPathString = file.getAbsolutePath();
		  }catch (Exception e){
			  
			  file = ctx.getCacheDir();
			  if( file!=null ){
				  rootPathString = file.getAbsolutePath();
			  }
		  }
		  
		  if( rootPathString!=null ){
			  rootPathString += "/" + swapDir;
			  file = new File(rootPathString);
			  file.mkdirs();
		  }
		  
		  return rootPathString;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel(true) marks the crop task cancelled and may interrupt it if it is running.
		if (cropTask != null)
			cropTask.cancel(true);
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			// Nulling the dialog makes the save thread's callback skip dismissing it.
			progressDialog = null;
		}
	
	}


	@Override
	public void onClick(View v) {
		// Only the back button is handled here; other clicks are ignored.
		switch(v.getId())
		{
		case R.id.back_btn:
			onBackPressed();
			break;
		default:
			break;
		}
		
	}

    /**
     * Starts at folder; onBackPressed reads this to decide between swapping fragments and leaving
     * the activity.
     */
    private CurFragment mCurFrag = CurFragment.folder;
	private enum CurFragment {
	    folder,
	    files
	}
}
