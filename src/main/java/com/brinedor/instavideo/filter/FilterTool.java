/*
 * Applies image filters to photo files on one background executor and hands the resulting file
 * paths back to photo-selector activities as JSON strings. Each request builds a FilterAsyncTask,
 * whose type code picks both the work in doInBackground and the callback in onPostExecute. The
 * ImageGLSurfaceView does the filtering, while the worker thread blocks on mHandler until
 * IncomingHandler stores the output in mFilteredImage and notifies, or until five seconds pass.
 * Results are gathered in the public JSONArray fields, which each run reassigns.
 */
package com.brinedor.instavideo.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.brinedor.instavideo.application.InstaVideoApplication;
import com.brinedor.instavideo.photoselector.NativePhotoSelectorActivity;
import com.brinedor.instavideo.photoselector.SinglePhotoSelectorActivity;
import com.calmedex.imagerender.ImageGLSurfaceView;
import com.calmedex.utility.image.TBitmapUtility;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.cocos2dx.javascript.JSUtility;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterTool {
    private static final String TAG = "FilterTool";

    /**
     * These are the FilterAsyncTask type codes; the entry points below pass the same numbers as
     * literals, so changing a value here also means changing those calls.
     */
    private final int FilterAllPages = 3000;
    private final int FilterSinglePhoto = 3001;
    private final int FilterMultyPhoto = 3002;
    private final int SwitchTemplateFilter = 3003;

    private ImageGLSurfaceView mFilterView;
    /**
     * Set to null before each filter call, so a timeout returns null rather than an earlier image.
     */
    private Bitmap mFilteredImage;
    private IncomingHandler mHandler;
    // One filter task at a time: the tasks share the fields below and the filtered image.
    private static final Executor FILTER_EXECUTOR = Executors.newSingleThreadExecutor();


    /**
     * Runs on the Looper of the thread that built the FilterTool. The weak reference lets the tool
     * be collected while messages are still pending; after that, messages are dropped.
     */
    static class IncomingHandler extends Handler {
        private final WeakReference<FilterTool> mTool;

        IncomingHandler(FilterTool tool) {
            mTool = new WeakReference<FilterTool>(tool);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterTool tool = mTool.get();

            if (tool != null && msg != null) {
                // Store the filtered bitmap and wake up the waiting filter call.
                tool.mFilteredImage = (Bitmap) msg.obj;

                // This is the same object the filter methods wait on, and wait has released its
                // monitor, so this block can enter.
                synchronized(this) {
                    notify();
                }
            }
        }
    }
    

    /**
     * Must be created on a thread that has a Looper, because IncomingHandler binds to it.
     */
    public FilterTool(ImageGLSurfaceView view) {
        mFilteredImage = null;
        mHandler = new IncomingHandler(this);

        mFilterView = view;
    }

    /**
     * Blurs every path in the JSON array with blur value 4.0 and saves each result as a _G.jpg
     * file. allPathArray is rebuilt with the bare names of the images that produced a bitmap. A
     * file that fails to decode reaches writeToFileEx as null and is skipped, so its name is not
     * listed.
     */
    public void handleFilterImage(String filePathArray1) {

    	try {
    		JSONArray photoArray = new JSONArray(filePathArray1);
    		allPathArray = new JSONArray();
    		for ( int i=0; i<photoArray.length(); i++ )
    		{
    			String imagePath = photoArray.getString(i);
    			Bitmap srcImage = BitmapFactory.decodeFile(imagePath);
    			
    			if(srcImage ==null)
    			{
    				Log.e(TAG, photoArray.getString(i)+" is not decoded!");
    			}
    			
    			Bitmap filteredImage = filterImageGaussian(srcImage);
    			
    			writeToFileEx(filteredImage,imagePath);
    		}
    		
    	} catch(JSONException e) {
    		e.printStackTrace();
    	}
    	

    }
    
    
    /**
     * Example: paths [a.jpg, b.jpg] with one filter entry whose index is 2 give [[a.jpg], [b.jpg,
     * filteredPath], pageInfo]. Positions with no filter entry keep only their source path, and
     * the page info object is appended last.
     */
    public void handleImageArray(String nsMutableDic,String filePathArray)
    {
    	
    	try {
    		JSONObject pageInfoDic = new JSONObject(nsMutableDic);
    		JSONArray imageArray = new JSONArray(filePathArray);
    		
    		photoArray = new JSONArray();
    		
    		for ( int i=0; i<imageArray.length(); i++ ){
    			filterArray = new JSONArray();
    			filterArray.put(imageArray.getString(i));
    			JSONObject fi = indexFromPageInfo(pageInfoDic, i);
    			
    			if ( fi != null )
    			{
        			Bitmap srcImage = BitmapFactory.decodeFile(imageArray.getString(i));
        			
        			if(srcImage ==null)
        			{
        				Log.e(TAG, imageArray.getString(i)+" is not decoded!");
        			}
        			
        			Bitmap filteredImage = filterImage(srcImage, fi);
        			
        			String filteredFilePath = writeToFile(filteredImage);
        			
        			filterArray.put(filteredFilePath);
        		}
    			
    			photoArray.put(filterArray);
    		}
    		
    		photoArray.put(pageInfoDic);
    		
    	} catch(JSONException e) {
    		e.printStackTrace();
    	}

    }
    
    
    /**
     * These are shared result buffers; the single-thread executor keeps queued tasks from filling
     * them at the same time.
     */
    public JSONArray filterArray;
    public JSONArray photoArray;
    public JSONArray singleDic;
    public JSONArray allPathArray;
    
    
    /**
     * Entries carry one-based "index" values, so position 0 matches "index": 1. Returns null when
     * nothing matches, or when the "filter" key or an entry's "index" is missing, because the
     * JSONException is caught.
     */
    public JSONObject indexFromPageInfo(JSONObject pageInfo,int index)
    {
    	
    	try {
    		JSONArray filter = pageInfo.getJSONArray("filter");
        	if ( filter != null )
        	{
        		filter = pageInfo.getJSONArray("filter");
    			int length = filter.length();
    			for ( int i=0; i<length; i++ ){
    				JSONObject jsonObject = filter.getJSONObject(i);
    				if ( index == jsonObject.getInt("index") -1 )
    				{
    					return jsonObject;
    				}
    			}
        	}
    	} catch(JSONException e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    		
    }
    
    
    public void filterAllPages(String nsMutableDic,NativePhotoSelectorActivity multyActivity)
    {
    	FilterAsyncTask asyncTask =new FilterAsyncTask(multyActivity, 3000);   
        asyncTask.executeOnExecutor(FILTER_EXECUTOR, nsMutableDic);
    }
    

    /**
     * onPostExecute runs on the main thread and casts the stored activity to the class that
     * belongs to the type code. filterInfo or pageInfo must be set before execution for the
     * single-photo and multi-photo types.
     */
    class FilterAsyncTask extends AsyncTask<String, Integer, String>   
    { 
    	private FragmentActivity activity;
        private static final String TAG = "ASYNC_TASK";  
        private int FilterType = 0;
        public String filterInfo;
        public String pageInfo;
        
        public FilterAsyncTask(FragmentActivity activity,int type)   
        {  
            this.activity = activity; 
            FilterType = type;
        }  
        
        @Override  
        protected void onPreExecute() {  
            Log.i(TAG,"onPreExecute() called");  
        }  
        
        /**
         * Any exception here is caught and the task returns null; onPostExecute still forwards
         * that null to the activity.
         */
        @Override  
        protected String doInBackground(String... params) {  
            Log.i(TAG,"doInBackground(Params... params) called");  
        	try
            {
        		switch (FilterType) {
					case FilterAllPages:
					{
						handleFilterImage(params[0]);
			            return allPathArray.toString();
		            }
					case FilterSinglePhoto:
					{
						// filterInfo is a JSON object with "filterType" and an optional "blur";
						// the result is [sourcePath, filteredPath].
						Bitmap srcImage = BitmapFactory.decodeFile(params[0]);
						JSONObject dic = new JSONObject(filterInfo);
						Bitmap filteredImage = filterImage(srcImage, dic);
						String filteredFilePath = writeToFile(filteredImage);
						
						singleDic = new JSONArray();
						singleDic.put(params[0]);
						singleDic.put(filteredFilePath);
						
						return singleDic.toString();
		            }
					case FilterMultyPhoto:
					{
						// The pairing is the same as in handleImageArray, except that the page
						// info is not appended.
						JSONObject pageDic = new JSONObject(pageInfo);
						photoArray = new JSONArray();
						JSONArray pathArray = new JSONArray(params[0]);
						
						for ( int i=0; i<pathArray.length(); i++ ){
							filterArray = new JSONArray();
							filterArray.put(pathArray.getString(i));
			    			JSONObject fi = indexFromPageInfo(pageDic, i);
			    			if ( fi != null )
			    			{
			        			Bitmap srcImage = BitmapFactory.decodeFile(pathArray.getString(i));
			        			
			        			if(srcImage ==null)
			        			{
			        				Log.e(TAG, pathArray.getString(i)+" is not decoded!");
			        			}
			        			Bitmap filteredImage = filterImage(srcImage, fi);
			        			String filteredFilePath = writeToFile(filteredImage);
			        			filterArray.put(filteredFilePath);
			        		}
			    			
			    			photoArray.put(filterArray);
			    		}
			            return photoArray.toString();
		            }
					case SwitchTemplateFilter:
					{
		            	// handleImageArray fills photoArray; onPostExecute has no case for this
		            	// type.
		            	handleImageArray(pageInfo,params[0]);
		            	return photoArray.toString();
		            }					
					default:
						break;
        		}
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        	
            return null;
        }  
  
          
        @Override  
        protected void onProgressUpdate(Integer... values) {  
            super.onProgressUpdate(values);  
        }  
          
        @Override  
        protected void onPostExecute(String result) {  
            super.onPostExecute(result);  
            
            switch (FilterType) {
				case FilterAllPages:
				{
					((NativePhotoSelectorActivity)activity).allFilterPhotoCallback(result);
		            break;
	            }
				case FilterSinglePhoto:
				{
					((SinglePhotoSelectorActivity)activity).filterPhotoCallback(result);
		            break;
	            }
				case FilterMultyPhoto:
				{
					((NativePhotoSelectorActivity)activity).multyFilterPhotoCallback(result);
		            break;
	            }					
				default:
					break;
    		}
            
        }
    }
    
    
    public void handleSinglePhotoFilter(String filePath,String params,SinglePhotoSelectorActivity singleActivity)
    {
    	FilterAsyncTask asyncTask =new FilterAsyncTask(singleActivity, 3001);   
    	asyncTask.filterInfo = params;
        asyncTask.executeOnExecutor(FILTER_EXECUTOR, filePath);
    }
    
    
    /**
     * The list is serialized because the task takes String parameters; doInBackground parses it
     * back.
     */
    public void handleMultyPhotoFilter(String nsMutableDic,List<String> filePathArray,NativePhotoSelectorActivity multyActivity)
    {
    	FilterAsyncTask asyncTask =new FilterAsyncTask(multyActivity, 3002);   
    	asyncTask.pageInfo = nsMutableDic;
    	JSONArray jsonArray = new JSONArray(filePathArray);
        asyncTask.executeOnExecutor(FILTER_EXECUTOR, jsonArray.toString());
        
    }
    

    /**
     * filterImage also returns this bitmap, so no caller may draw it after it is recycled here.
     */
    public void clear() {
        if (mFilteredImage != null) {
            mFilteredImage.recycle();
            mFilteredImage = null;
        }
    }

    
    /**
     * Example: /x/a.jpg is saved as swapFolder/a.jpg_G.jpg at JPEG quality 80. Its bare name is
     * added to allPathArray before saving.
     */
    private String writeToFileEx( Bitmap img,String fileName ) {
        String writedFilePath = null;

        if (img != null && fileName != null) {
        		String customFolder = InstaVideoApplication.getSwapPath();
        		File file = new File(fileName);
        		allPathArray.put(file.getName());
        		
                String filePath = customFolder + "/" + file.getName().replaceAll("", "") + "_G.jpg";
                writedFilePath = TBitmapUtility.saveBitmapToFile(img, filePath, Bitmap.CompressFormat.JPEG, 80);
            
        }

        return writedFilePath;
    }
    
    
    /**
     * The file is named from the current time in milliseconds, as swapFolder/image<millis>.jpg, at
     * JPEG quality 80.
     */
    private String writeToFile(Bitmap img) {
        String writedFilePath = null;

        if (img != null) {
            String customFolder = JSUtility.getSwapPath();
            
                String timeStamp = String.valueOf(System.currentTimeMillis());
                String filePath = customFolder + "/image" + timeStamp + ".jpg";
                writedFilePath = TBitmapUtility.saveBitmapToFile(img, filePath, Bitmap.CompressFormat.JPEG, 80);
        }

        return writedFilePath;
    }

    /**
     * The lock on mHandler is held across the request; wait releases it so IncomingHandler can
     * store the result and notify. The five-second limit bounds how long a missing reply blocks
     * the worker. After a timeout or an interrupt, this returns whatever mFilteredImage holds.
     */
    private Bitmap filterImageGaussian(Bitmap srcImage) {
        if (srcImage == null)
            return null;

        synchronized (mHandler) {
            mFilteredImage = null;
            mFilterView.fastProcessGaussianImage(srcImage, 4.0f, mHandler);

            // Wait until IncomingHandler delivers the result or the timeout elapses.
            try {
                mHandler.wait(5000);
                Log.v(TAG, "Get the filtered image. Continue...");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return mFilteredImage;
    }
    
    
    /**
     * A missing "filterType" leaves filter null, so the method returns null without using the
     * view, and "blur" defaults to 4.0.
     */
    private Bitmap filterImage(Bitmap srcImage,JSONObject params) {
    	String filter = null;
    	float Blur = 4.0f;
    	try {
			filter = params.getString("filterType");
			Blur = (float) (params.has("blur")?params.getDouble("blur"):4.0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
        if (srcImage == null || filter == null )
            return null;
        
        synchronized (mHandler) {
        	mFilteredImage = null;
        	// Any letter case of "Gaussian" uses the blur value; any other name goes to the view
        	// as a named filter.
        	if ( filter.equalsIgnoreCase("Gaussian") )
        	{
        		mFilterView.fastProcessGaussianImage(srcImage, Blur, mHandler);
        	}
        	else
        	{
        		mFilterView.fastProcessImage(srcImage, filter, mHandler);
        	}

            // Wait until IncomingHandler delivers the result or the timeout elapses.
            try {
                mHandler.wait(5000);
                Log.v(TAG, "Get the filtered image. Continue...");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            
            
        }

        return mFilteredImage;
    }
  
}
