/*
 * Holds one animation frame: its bitmap, its display delay and a link to the next frame. Pixels
 * live either in the image field or in a PNG file at mCacheUrl that is re-decoded on demand
 * through a soft reference. getImage, clear and setCacheEnable lock on the frame itself. Calling
 * run through start() moves an in-memory bitmap into the disk cache off the caller's thread.
 */
package com.calmedex.service.gif.play;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.calmedex.utility.io.FileUtility;

import java.lang.ref.SoftReference;

public class GifFrame extends Thread
{
	private int width;
	private int height;
	private Bitmap image;
	/**
	 * Soft-held copy of the file-cached bitmap; the collector may clear it under memory pressure,
	 * after which getImage decodes the file again.
	 */
	private SoftReference<Bitmap> mCacheBitmap;
	/**
	 * When true, pixels come from the PNG at mCacheUrl instead of the image field.
	 */
	private boolean isCacheMode=false;
	private String mCacheUrl;
	
	/* 显示时间*/
	public int delay;
	
	public String imageName = null;
	
	/*下一帧*/
	public GifFrame nextFrame = null;
	
	public GifFrame(Bitmap im, int del)
	{
		width = im.getWidth();
		height = im.getHeight();
		image = im;
		delay = del;
	}
	
	/**
	 * Writes the bitmap to cacheUrl as PNG; on success the frame enters cache mode while image
	 * still references the bitmap, and on failure it stays in memory mode.
	 */
	public GifFrame(Bitmap im,String cacheUrl,int del)
	{
		width = im.getWidth();
		height = im.getHeight();
		image = im;
		mCacheUrl=cacheUrl;
		delay = del;		
		
		boolean bsucc = FileUtility.savePngImage(im, cacheUrl);
		if(bsucc)
		{
			isCacheMode=true;
			mCacheUrl=cacheUrl;
		}
		else
			image = im;
			
	
		
	}
	
	public Bitmap getImage()
	{
		synchronized(this)
		{
		Bitmap bm;
		
		if(!isCacheMode)
		{
			if(image==null)
			{
				Log.d("lb","gif decoder image is null");
			}
			bm=image;
		}
		else
		{
			bm=null;
			if(mCacheBitmap!=null)
				bm=mCacheBitmap.get();
			if(bm==null)
			{
				BitmapFactory.Options options=new BitmapFactory.Options();
				// ARGB_4444 uses two bytes per pixel, half of ARGB_8888, so a reload trades colour
				// depth for memory.
				options.inPreferredConfig=Bitmap.Config.ARGB_4444;
				
				bm= BitmapFactory.decodeFile(mCacheUrl,options);
				// The result is wrapped even when decoding returned null, so the next call simply
				// tries the file again.
				mCacheBitmap=new SoftReference<Bitmap> (bm);
				
			}
			if(bm==null)
			{
				Log.d("lb","gif decoder image is null");
			}
		}
		return bm;
		}
	}
	
	/**
	 * Recycles only the soft-cached bitmap, not image, and drops the reference so the next
	 * getImage re-reads the file.
	 */
	public void clear()
	{
		synchronized(this)
		{
			if(mCacheBitmap!=null)
			{
				Bitmap bm = mCacheBitmap.get();
				if(bm!=null && !bm.isRecycled())
				{
					bm.recycle();
				}
				mCacheBitmap = null;
			}
		}
	}
	
	/**
	 * In cache mode a null bitmap is ignored; otherwise the PNG is rewritten, and a failed write
	 * drops back to memory mode with bm held strongly.
	 */
	public void setImage(Bitmap bm)
	{
		if(!isCacheMode) image = bm;
		else if(bm!=null)
		{
			boolean bsucc = FileUtility.savePngImage(bm, mCacheUrl) ;
			if(bsucc)
			{
				mCacheBitmap = new SoftReference<Bitmap>(bm);
			}
			else
			{
				isCacheMode=false;
				image = bm;
			}
			
		}
	}	
		
			
	private void setCacheEnable()
	{
		synchronized (this) 
		{
			boolean bsucc = FileUtility.savePngImage(image, mCacheUrl) ;
			if(bsucc)
			{
				mCacheBitmap=new SoftReference<Bitmap> (image);
				isCacheMode=true;
				// Leaves the bitmap reachable only softly, so it can be reclaimed and later
				// reloaded from disk.
				image = null;
			}
		}
	}
	
	public void run()
	{
		setCacheEnable();
	}
	
	class AsyncCacheTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			
			setCacheEnable();
			
			return null;
		}
	
	}
}
