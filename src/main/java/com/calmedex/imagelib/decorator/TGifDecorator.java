/*
 * Describes one decoration: its icon, name, frame resource strings, kind, placement matrix and
 * whether it repeats across scenes.
 */
package com.calmedex.imagelib.decorator;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public class TGifDecorator {
	enum Type {
		DecTypeFrame,  // 用图片帧表示的装饰图
		DecTypeElement, // geo或加入的单个装修元素
	}

	public int iconUrl;
	public String name;
	public List<String> frames = new ArrayList<String>();
	public Type type = Type.DecTypeFrame;
	public Matrix transform;
	public Boolean isRepeatable = true; // 可重复元素、还是单次的元素
	

	public TGifDecorator() {
	}
	
	/**
	 * Reports zero instead of failing when the frame list is null.
	 */
	public int frameCount() {
		return frames == null ? 0 : frames.size();
	}
}
