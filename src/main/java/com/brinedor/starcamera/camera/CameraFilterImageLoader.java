/*
 * Loads bitmaps by name on one background thread and keeps them in an LRU cache bounded by bytes.
 * A cache hit is returned directly. A miss returns null, and the bitmap later reaches the callback
 * through a handler bound to the thread that created the singleton. The callback is one shared
 * field, so each call to loadNativeImage replaces the listener for results still pending.
 */
package com.brinedor.starcamera.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.brinedor.starcamera.commonutil.BitmapUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraFilterImageLoader
{

	private static CameraFilterImageLoader mInstance;
	
	private ExecutorService mImageThreadPool = Executors.newFixedThreadPool(1);
	
	private LruCache<String, Bitmap> mMemoryCache;

	private NativeImageCallBack mCallBack;
	
	private CameraFilterImageLoader(){
		// 获取应用程序最大可用内存
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Measured in bytes, the same unit sizeOf returns, e.g. a 256 MB heap gives a 32 MB cache.
		int cacheSize = maxMemory / 8;
		// 设置图片缓存大小为程序最大可用内存的1/8
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize)
		{
			@Override
			protected int sizeOf(String key, Bitmap bitmap)
			{
				return bitmap.getRowBytes() * bitmap.getHeight();// 所占内存大小
			}
		};
	}
	
	public static CameraFilterImageLoader getInstance(){
		if(mInstance==null){
			mInstance = new CameraFilterImageLoader();
		}
		return mInstance;
	}
	
	public void clearBmpChche(){
		mMemoryCache.evictAll();
	}
	
	private FotoBeautyImageBeautyHandler mHander = new FotoBeautyImageBeautyHandler(this);

	/**
	 * Holds the loader weakly so queued messages do not keep it alive, and unpacks the bitmap,
	 * urlstr and position entries built by the loading task.
	 */
	static class FotoBeautyImageBeautyHandler extends Handler
	{
		private WeakReference<CameraFilterImageLoader> mOuter;

		public FotoBeautyImageBeautyHandler(CameraFilterImageLoader activity){
			mOuter = new WeakReference<CameraFilterImageLoader>(activity);
			
		}
		@Override
		public void handleMessage(Message msg)
		{
			final CameraFilterImageLoader outer = mOuter.get();
			if(msg!=null && msg.obj!=null){
				HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
				outer.mCallBack.onImageLoader((Bitmap)map.get("bitmap"),(String)map.get("urlstr") ,(Integer)map.get("position"));
			}
			
		}
	}

	/**
	 * The position is only passed back to the callback with the result.
	 */
	public Bitmap loadNativeImage(final String urlStr, final int position, NativeImageCallBack callBack) {
		mCallBack = callBack;
		final Bitmap bitmap = getBitmapFromMemCache(urlStr);
		if (bitmap == null) {
			mImageThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					Bitmap mBitmap = BitmapUtil.getBitmapByAssert(urlStr);
					Message msg = mHander.obtainMessage();
					
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("bitmap", mBitmap);
					map.put("urlstr", urlStr);
					map.put("position", Integer.valueOf(position));
					
					msg.obj =map;
					mHander.sendMessage(msg);
					// Runs after the message is posted; a null bitmap is never cached, so a failed
					// load is retried on the next request.
					addBitmapToMemoryCache(urlStr, mBitmap);
				}
			});
			return null;
		}
		return bitmap;
	}
	
	
	

	public interface NativeImageCallBack
	{
		public void onImageLoader(Bitmap bitmap, String urlStr, int position);
	}

	private void addBitmapToMemoryCache(String key, Bitmap bitmap)
	{
		// An existing entry for the key is kept rather than replaced.
		if (getBitmapFromMemCache(key) == null && bitmap != null)
		{
			mMemoryCache.put(key, bitmap);
		}
	}

	private Bitmap getBitmapFromMemCache(String key)
	{
		return mMemoryCache.get(key);
	}
	
}
