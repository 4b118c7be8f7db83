/*
 * Holds one continuous-capture item: its URL string, camera side, selection, filter, beauty level
 * and height-to-width ratio, serializable with a fixed ID.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import java.io.Serializable;

public class contiCapEditItem implements Serializable {
	private static final long serialVersionUID = 123912L;
	public   String urlStr;
	public   boolean isFrontFace = true;//是否是前置摄像头
	public boolean isChecked = false;
	
	public int filterFlag;
	public boolean hasBeautyed = false;
	public float softLevel=0.7f;
	public float h2w=1;//图片的高度宽度比
}
