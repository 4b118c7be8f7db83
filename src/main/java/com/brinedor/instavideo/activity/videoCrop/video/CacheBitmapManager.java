/*
 * Process-wide LRU memory cache of thumbnails keyed by video path. The adapter reads and fills it
 * through getInstance. onDistory empties it and drops the instance, so the next getInstance starts
 * a fresh cache.
 */
package com.brinedor.instavideo.activity.videoCrop.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class CacheBitmapManager {
	
	public static final String TAG = CacheBitmapManager.class.getSimpleName();
	
	private LruCache<String, Bitmap> memCache;
	private Context mContext;
	
	private static CacheBitmapManager instance ;


	public void setContent(Context context){
		this.mContext = context;
	}
	
	public synchronized static CacheBitmapManager getInstance(){
		
		if(instance == null){
			instance = new CacheBitmapManager();
		}
		
		return instance;
	}
	
	public CacheBitmapManager(){
		initMemCache();
	}
	
    private void initMemCache(){
        // 2 * 2048 * 1024 = 4,194,304. Because sizeOf counts bitmap bytes, about 4 MiB of bitmaps
        // are kept before the least recently used ones are evicted.
        final int MEM_CACHE_DEFAULT_SIZE = 2 * 2048 * 1024;
        memCache = new LruCache<String, Bitmap>(MEM_CACHE_DEFAULT_SIZE)
        {
            @Override
            protected int sizeOf(String key, Bitmap bitmap)
            {
                return bitmap.getByteCount();
            };
        };
    }
    
    public Bitmap getBitmapFromMem(String url)
    {
        return (Bitmap)memCache.get(url);
    }
    
    public void putBitmapToMem(String url,Bitmap bitmap)
    {
        // Puts are skipped once clearCache has set the cache to null.
        if(memCache != null)
        {
            memCache.put(url, bitmap);
        }
    }
	
	public void clearCache()
    {
        memCache.evictAll();
        memCache = null;
    }
    
    public void onDistory()
    {
        clearCache();
        instance = null;
    }
    
}
