/*
 * Builds a sketch-style effect by wiring five sub-filters by hand. The input is desaturated, and
 * that gray image is copied into a private temporary framebuffer. A second branch inverts and
 * erodes the gray image, and a color-dodge blend merges the two branches into the target buffer.
 * initialize must run first, because setOffscreenManager, setSize and close all call the
 * sub-filters it creates. setSize must run before rendering, because it allocates the temporary
 * framebuffer.
 */
package com.calmedex.piprender.renderengine.filters.internal;

import android.content.Context;

import com.calmedex.piprender.renderengine.OffscreenFBOManager;
import com.calmedex.piprender.renderengine.OffscreenFBOManager.FBO;
import com.calmedex.piprender.renderengine.filters.BaseImageFilter;
import com.calmedex.piprender.renderengine.filters.BlendMode;
import com.calmedex.piprender.renderengine.filters.DesaturationImageFilter;
import com.calmedex.piprender.renderengine.filters.ErodeImageFilter;
import com.calmedex.piprender.renderengine.filters.ExBlendImageFilter;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory.TYPE;
import com.calmedex.piprender.renderengine.filters.InvertImageFilter;
import com.calmedex.piprender.renderengine.filters.SimpleImageFilter;

import java.util.HashMap;

public class _sketch1ImageFilter extends BaseImageFilter {

	public _sketch1ImageFilter() {
		setName("_sketch");
	}
	
    private SimpleImageFilter simple;
	private DesaturationImageFilter desaturation;
	private InvertImageFilter invert;
	private ErodeImageFilter erode;
	
	/**
	 * Color-dodge blend whose original image is the gray copy in tempFBO, set again on every
	 * render.
	 */
	private ExBlendImageFilter blendFilter1;
	@Override
	protected void customUniformInit(int programId) {
		
	}
	
	/**
	 * Private framebuffer; it is null until setSize runs and is replaced on every resize.
	 */
	private FBO tempFBO;

	@Override
	public void initialize(Context mcontext,HashMap<String, Object> mParameters) 
	{
		simple = (SimpleImageFilter)ImageFilterFactory.createImageFilter(mcontext, TYPE.SIMPLE, mParameters);
		desaturation = (DesaturationImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.DESATURATION, mParameters);
		invert =(InvertImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.INVERT, mParameters);
		HashMap<String, Object> erodeParam = new HashMap<String, Object>();
		// Erode gets its own map holding only kSize, so none of the caller's parameters reach it.
		erodeParam.put("kSize", 2);
		erode = (ErodeImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.ERODE, erodeParam);
		
		HashMap<String, Object> ex_mParameters = new HashMap<String, Object>();
		ex_mParameters.put("blendMode", BlendMode.COLORDODGE.ordinal());
		ex_mParameters.put("blendSrcLocation", 0);
		
		blendFilter1 = (ExBlendImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.EXBLEND, ex_mParameters);
		
	}
	
	@Override
	public void render(int textureId) {
		// Framebuffer 0 is the default OpenGL framebuffer, so this draws there rather than into an
		// offscreen buffer.
		renderInBuffer(0, textureId);
	}
	
	@Override
	public void renderInBuffer(int frameBufferId, int texId) 
	{
		int edgeTex = desaturation.renderOffscreen(texId);
		// Keeps the gray image in this filter's own framebuffer, which the later invert and erode
		// passes do not draw into.
		simple.renderInBuffer(tempFBO.frameId(), edgeTex);
		blendFilter1.setOriginalImageTexture(tempFBO.textureId());
		
		int temp = invert.renderOffscreen(edgeTex);
		int tmp1 = erode.renderOffscreen(temp);
		
		// Avoid blending into the same buffer the input texture is attached to
		int frameId = ofm.getRelatedFrameIdByTextureId(tmp1);
		// When the eroded texture's framebuffer is the target, the texture is first copied into
		// another free framebuffer, and the blend reads that copy instead.
		if(frameId == frameBufferId){
			int aFrameBuf = ofm.getAvailableFrameIdByTextureId(tmp1);
			simple.renderInBuffer(aFrameBuf, tmp1);
			blendFilter1.renderInBuffer(frameBufferId,  ofm.getRelatedTextureIdByFrameId(aFrameBuf));
		}else
			blendFilter1.renderInBuffer(frameBufferId, tmp1);
		
	}
	
	@Override
	public void setOffscreenManager(OffscreenFBOManager _ofm) {
		super.setOffscreenManager(_ofm);
		simple.setOffscreenManager(_ofm);
		desaturation.setOffscreenManager(_ofm);
		invert.setOffscreenManager(_ofm);
		erode.setOffscreenManager(_ofm);
		blendFilter1.setOffscreenManager(_ofm);
	}
	
	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		simple.setSize(width, height);
		desaturation.setSize(width, height);
		invert.setSize(width, height);
		erode.setSize(width, height);
		blendFilter1.setSize(width, height);
		
		if(tempFBO != null)
		{
			tempFBO.close();
			tempFBO = null;
		}
		
		// The float size is truncated to whole pixels, so 720.6 x 1280.2 gives a 720 x 1280
		// buffer.
		tempFBO = OffscreenFBOManager.requestTempFBO((int)width, (int)height);
	}

	@Override
	public void close() {
		super.close();
		simple.close();
		desaturation.close();
		invert.close();
		erode.close();
		blendFilter1.close();
		
		// The null check lets close run before setSize, or more than once, without closing a
		// buffer twice.
		if(tempFBO != null)
		{
			tempFBO.close();
			tempFBO = null;
		}
	}
	
}
