/*
 * Builds the same effect as the hand-wired sketch filter in this package, but registers the
 * sub-filters with the inherited filter group instead of calling them directly. Five sub-filters
 * are created and added in this order: copy, desaturation, invert, erode and color-dodge blend.
 */
package com.calmedex.piprender.renderengine.filters.internal;

import android.content.Context;

import com.calmedex.piprender.renderengine.filters.BlendMode;
import com.calmedex.piprender.renderengine.filters.DesaturationImageFilter;
import com.calmedex.piprender.renderengine.filters.ErodeImageFilter;
import com.calmedex.piprender.renderengine.filters.ExBlendImageFilter;
import com.calmedex.piprender.renderengine.filters.ImageFilerGroup;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory.TYPE;
import com.calmedex.piprender.renderengine.filters.InvertImageFilter;
import com.calmedex.piprender.renderengine.filters.SimpleImageFilter;

import java.util.HashMap;

public class _sketchImageFilter extends ImageFilerGroup {

	public _sketchImageFilter() {
		setName("sketch");
	}

	@Override
	public void initialize(Context mcontext,HashMap<String, Object> mParameters) {
		// Base group setup runs before any sub-filter is added.
		super.initialize(mcontext,mParameters);
		SimpleImageFilter sm = (SimpleImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.SIMPLE, mParameters);
		addFilter(sm);
		DesaturationImageFilter di = (DesaturationImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.DESATURATION, mParameters);
		addFilter(di);
		InvertImageFilter invert =(InvertImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.INVERT, mParameters);
		addFilter(invert);
		HashMap<String, Object> erodeParam = new HashMap<String, Object>();
		// Erode and blend each get a fresh map, so only kSize and the blend settings reach them,
		// not the caller's parameters.
		erodeParam.put("kSize", 2);
		ErodeImageFilter erode = (ErodeImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.ERODE, erodeParam);
		addFilter(erode);
		
		HashMap<String, Object> ex_mParameters = new HashMap<String, Object>();
		// The mode is passed as its enum ordinal, so the map holds an Integer rather than a
		// BlendMode.
		ex_mParameters.put("blendMode", BlendMode.COLORDODGE.ordinal());
		ex_mParameters.put("blendSrcLocation", 0);
		
		ExBlendImageFilter blendFilter = (ExBlendImageFilter)ImageFilterFactory.createImageFilter(mcontext,TYPE.EXBLEND, ex_mParameters);
		addFilter(blendFilter);
	}

}
