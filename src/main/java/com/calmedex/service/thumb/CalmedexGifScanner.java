/*
 * Lists album GIFs whose files still exist. Ids come from GifAlubumStoreRecord. scanner() keeps
 * only those whose path, looked up through BitmapDBUtils, resolves to an existing file. Positions
 * passed to getImageId and getThumbItem index that filtered list. The scan runs in the constructor
 * and again on reload.
 */
package com.calmedex.service.thumb;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calmedex.service.gif.GifAlubumStoreRecord;
import com.calmedex.utility.image.BitmapDBUtils;

import java.io.File;
import java.util.LinkedList;

//从数据库查找出所有的gif
public class CalmedexGifScanner implements ThumbScannerInterface
{
	private GifAlubumStoreRecord mRecord;	
	private Activity mContext;
	//All will extracted to  uselfulIds;
	private LinkedList<Integer> mUserfulIds = new LinkedList<Integer>();
	/**
	 * Raw ids from the record, possibly including entries whose files are gone; positions index
	 * mUserfulIds, not this array.
	 */
	private int[] mImgeids;
	
	
	public CalmedexGifScanner(Activity context)
	{
		mContext  = context;
		mRecord = new GifAlubumStoreRecord(context);
		mImgeids = mRecord.getIds();
		
		scanner();
	}
	
	
	@Override
	public int count()
	{
		return mUserfulIds.size();
	}


	@Override
	public void reload()
	{
		// Clearing first keeps reload from appending duplicates to the earlier result.
		mUserfulIds.clear();
		mImgeids = mRecord.getIds();
		scanner();
		
	}

	//Must be destroyed out-side
	@Override
	public Bitmap getThumbItem(int position)
	{
		
		int imageid = getImageId(position);
		int thumbid = BitmapDBUtils.queryThumbIdByImageId(mContext, imageid);
		return BitmapDBUtils.queryThumbnailById(mContext, thumbid);
	}
	
	public int getImageId(int position)
	{
		// Throws IndexOutOfBoundsException for a position outside 0..count()-1; LinkedList.get
		// walks the list, so each lookup costs time proportional to the position.
		return mUserfulIds.get(position);
		
	}
	
	
	private void scanner()
	{
		// A null id array leaves the list empty, so count() returns 0.
		if(mImgeids!=null)
		{
			for(int i=0;i<mImgeids.length;i++)
			{
				int imageid = mImgeids[i];
				String filepathname = BitmapDBUtils.queryImagePathById(mContext, imageid);
				if(filepathname != null)
				{
					File f = new File(filepathname);
					if(f.exists())
					{
						mUserfulIds.add(mImgeids[i]);
					}
				}
			}
		}
	}

}
