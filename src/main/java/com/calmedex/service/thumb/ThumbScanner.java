/*
 * Builds a list of media-store image ids filtered by file existence and extension, then serves
 * thumbnails by position. The constructor queries a cursor through BitmapDBUtils, and scanner()
 * walks it and stores matching _ID values. The cursor is then closed, so later calls rely only on
 * the stored ids. getThumbItem prefers the stored thumbnail and otherwise cuts one from the full
 * image.
 */
package com.calmedex.service.thumb;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore.Images;
import android.util.Log;

import com.calmedex.utility.image.BitmapDBUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class ThumbScanner implements ThumbScannerInterface
{
	
		Activity mActivity;
		
		private Cursor mCursor;
		
		// container
		private List<Integer> mGifIds = new LinkedList<Integer>();
/**
 * Null means every existing image is accepted; otherwise the extension must equal one of these
 * enum names, ignoring case.
 */
private List<ImageType> mScannerTypes;	

		
		public ThumbScanner(Activity activity,List<ImageType> scanner)
		{
			
			
			mActivity = activity;
				
			mScannerTypes=scanner;
				
			// The cursor is read by scanner() and closed immediately after, so it exists only
			// during construction.
			mCursor = BitmapDBUtils.queryImages(mActivity);
			scanner();
			if (mCursor != null)
			{
				mCursor.close();
				mCursor = null;
			}					
		}
		
		
		@Override
		public int count()
		{
			return mGifIds.size();
		}
		
		
		@Override
		public Bitmap getThumbItem(int position)
		{
			// stored in the same order.
			int imageid = mGifIds.get(position);
			int thumbid = BitmapDBUtils.queryThumbIdByImageId(mActivity, imageid);
			Bitmap bm = BitmapDBUtils.queryThumbnailById(mActivity, thumbid);

			if(bm==null)
			{
				Bitmap bimage=BitmapDBUtils.queryImageById(mActivity, imageid);
				// When no stored thumbnail exists, the full image is scaled down to 100 by 100.
				bm=ThumbnailUtils.extractThumbnail(bimage, 100, 100);
				
				// The bimage != bm check keeps the returned thumbnail from being recycled if it is
				// the same object as the source.
				if (bimage != null && bimage != bm && !bimage.isRecycled())
				{
					bimage.recycle();
				}	
			}
			
			return bm;
		}

		
		/**
		 * Empty: the id list is built once in the constructor and is not refreshed here.
		 */
		@Override
		public void reload()
		{
			
			
		}
		
		
		@Override
		public int getImageId(int position)
		{
			// stored in the same order.
			int imageid = mGifIds.get(position);
			
			return imageid;
		}
		
		
		private void scanner()
		{
			if (mCursor != null)
			{
				// Walks every row by position; rows whose DATA path no longer exists on disk are
				// skipped before any type test.
				for(int i=0; i<mCursor.getCount(); i++)
				{
					mCursor.moveToPosition(i);
					
					String crPath = mCursor.getString(mCursor.getColumnIndexOrThrow(Images.Media.DATA));
					File f = new File(crPath);
					if(!f.exists())
						continue;
					
					Log.v("crpath",crPath);
					
					String format = this.getExtensionName(crPath);
					boolean bNeed=false;
					Log.v("format",format);
					if(mScannerTypes!=null){
					for(int j=0;j<mScannerTypes.size();j++)
					{
								String type = mScannerTypes.get(j).toString();
								// Example: /a/b/Photo.GIF yields GIF, which matches ImageType.gif
								// because the comparison ignores case.
								if(format.compareToIgnoreCase(type)==0)
								{
									bNeed=true;
									break;
								}
							}
					}
					else
						bNeed=true;
					
					
					
					if(bNeed)
					{
						// Only the _ID column is stored; getThumbItem and getImageId derive
						// everything else from it later.
						int normalid = mCursor.getInt(mCursor.getColumnIndexOrThrow(Images.Media._ID));
						mGifIds.add(normalid);
					}
				}
			}
		}
		
		
		/**
		 * Returns the text after the last dot, so clip.v2.gif gives gif; with no dot or a trailing
		 * dot, as in name., the input comes back unchanged, and so does null or an empty string.
		 */
		public static String getExtensionName(String filename) {     
            if ((filename != null) && (filename.length() > 0)) {     
                int dot = filename.lastIndexOf('.');     
                if ((dot >-1) && (dot < (filename.length() - 1))) {     
                    filename = filename.substring(dot + 1);     
                }     
            }     
            return filename;     
        }     
}
