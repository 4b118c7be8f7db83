/*
 * Holds one cell of a collage template. The cell's outline is stored as relative points, each with
 * a matching offset vector, and a type flag tells whether the cell has a mask. The constructor
 * parses both point strings, and getRatio derives the cell's shape from opposite corners.
 */
package com.brinedor.starcamera.pintu;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;

public class PTBaseItem {

	private int _type=1;//0 不带蒙板 1 带蒙板
	
	public ArrayList<PointF> pointArray = new ArrayList<PointF>();
	
	public ArrayList<PointF> trackpointArray = new ArrayList<PointF>();
	
	public String maskImagePath = null;
	
	public PTBaseItem(String ppoints,int type,String imgpath,String tpoints){
		
		// Values are read in x,y pairs, so the string needs an even count. An empty string or a
		// single value gives a split length of 1 or less, which leaves the list empty.
		final String[] Karray= ppoints.split(","); 
		
		if ( Karray.length > 1 ) {
		
			String strx=null;
			String stry=null;
			float x=0.0f;
			float y=0.0f;
			for (int i = 0; i < Karray.length; i+=2) {
				strx=Karray[i];
				stry=Karray[i+1];
				
				// A value that is not a number makes Float.valueOf throw, and the constructor then
				// fails.
				x=Float.valueOf(strx);
				y=Float.valueOf(stry);
				PointF point = new PointF(x,y);
				pointArray.add(point);
			}
		}
		
		
		final String[] tparray= tpoints.split(","); 
		
		if ( tparray.length > 1 ) {
		
			String strx=null;
			String stry=null;
			float x=0.0f;
			float y=0.0f;
			for (int i = 0; i < tparray.length; i+=2) {
				strx=tparray[i];
				stry=tparray[i+1];
				
				x=Float.valueOf(strx);
				y=Float.valueOf(stry);
				PointF point = new PointF(x,y);
				trackpointArray.add(point);
			}
		}
		
		_type = type;
		
		maskImagePath = imgpath;
	}
	
	/*********************************************************
	 * @Title : hasMaskImage 
	 * @Description: 是否有遮罩
	 * @return:  boolean
	 *********************************************************/ 
	public boolean hasMaskImage(){
		
		// Only type 1 counts as masked; every other value reports no mask.
		if(_type==1){
			return true;
		}else{
			return false;
		}
		
	}
	
	public Bitmap getMaskImage(){
		
		return null;
		
	}
	
	/**
	 * Treats points 0 and 2 as opposite corners. Corners (0,0) and (0.5,0.25) give 2, and a scale
	 * of 1.5 makes that 3. The outline must hold at least three points.
	 */
	public float getRatio(float scale){
		
		PointF LT = pointArray.get(0);
		
		PointF RB = pointArray.get(2);
		
		float retio = (RB.x - LT.x)/(RB.y - LT.y);
		
		return retio*scale;
	}
	
}
