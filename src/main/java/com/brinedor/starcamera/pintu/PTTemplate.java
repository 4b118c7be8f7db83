/*
 * Describes one collage layout: its cells, the points of its divider lines, and its overall
 * width-to-height ratio. It also carries an id and a selection flag that the manager sets.
 */
package com.brinedor.starcamera.pintu;

import android.graphics.PointF;

import java.util.ArrayList;

public class PTTemplate {
	
	public int resId;
	
	public int JsonNum;
	
	public float ratio;  // 宽除以高
	
	public ArrayList<PTBaseItem> items = new ArrayList<PTBaseItem>();
	
	public ArrayList<PointF> lines = new ArrayList<PointF>();
	
	public int type;   
	
	public String iconpath; 
	
	public boolean isSelected = false;
	
	public TPhotoComposeInfo jijianInfo;
	
	public int modelNum = 1;
	
	public void setLinePoints(String ppoints) {

		final String[] Karray = ppoints.split(",");
		String strx = null;
		String stry = null;
		float x = 0.0f;
		float y = 0.0f;
		// The i + 1 guard drops a trailing unpaired value. Repeated calls append to the lines list
		// rather than replacing it.
		for (int i = 0; i + 1 < Karray.length; i += 2) {
			strx = Karray[i];
			stry = Karray[i + 1];

			x = Float.valueOf(strx);
			y = Float.valueOf(stry);
			PointF point = new PointF(x, y);
			lines.add(point);
		}

	}

	public float getRatioByIndex(int index) {

		PTBaseItem item = this.items.get(index);

		// Passes the template ratio as the scale, which turns the cell's relative ratio into a
		// real one. A cell 0.5 wide and 1 tall in a template of ratio 2 gives 1.
		return item.getRatio(ratio);
	}

	public String getItemMaskImageByIndex(int index) {

		PTBaseItem item = this.items.get(index);

		return item.maskImagePath;

	}
}
