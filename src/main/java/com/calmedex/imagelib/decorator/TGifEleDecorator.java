/*
 * Animated element decoration whose frames come from a GifDecoder, not from the inherited resource
 * list. It draws one decoded frame at a time through the inherited transform matrix, which callers
 * such as GifSprite overwrite before each draw.
 */
package com.calmedex.imagelib.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.calmedex.service.gif.play.GifDecoder;

public class TGifEleDecorator extends TGifDecorator {
	public enum RenderType {
		TRANSCOLOR,
		BLEND,
		DRAW		
	}
	public GifDecoder coder;
	public int width;
	public int heigth;
	public int alpha;
	public String path;
	public RenderType renderType;
	public PorterDuff.Mode blendMode;
	public Color transColor;
	public Color adjustTransColor;
	//这个对象有自己的描述，用于特效选取时的展现、和其他UI展现文本
	public String des;

	/**
	 * Element decorators start as one-shot, fully opaque and with an identity transform.
	 */
	public TGifEleDecorator() {
		super();
		transform = new Matrix();
		type = TGifDecorator.Type.DecTypeElement;
		isRepeatable = false;
		alpha = 255;
	}
	
	public void loadGif() {
		if (frames.size() == 0) {
			return;
		}
	}
	
	/**
	 * Counts decoder frames, so the result is zero until coder is set.
	 */
	@Override
	public int frameCount() {
		return coder != null ? coder.getFrameCount() : 0;
	}
	
	/**
	 * The index is wrapped by frameCount, so coder must be set and have at least one frame. BLEND
	 * draws with a screen transfer mode; any other render type, null included, draws with the
	 * default paint.
	 */
	public void drawInCanvas(Canvas c, int index) {
		Bitmap frame = coder.getFrameImage(index % frameCount());
		if (this.renderType == RenderType.BLEND) {
			Paint p = new Paint();
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
			if (frame != null) {
				c.drawBitmap(frame, transform, p);
			}
		} else {
			if (frame != null) {
				c.drawBitmap(frame, transform, null);
			}
		} 
	}
}
