/*
 * Maps a type to a new filter and runs the filter's initialize with the given context and
 * parameters before returning it, so callers receive a ready filter.
 */
package com.calmedex.piprender.renderengine.filters;

import android.content.Context;

import java.util.HashMap;

/**
 * Creates and initializes filters by type (on the GL thread).
 */
public class ImageFilterFactory {

	public enum TYPE {
		SIMPLE,
		DESATURATION,
		INVERT,
		ERODE,
		EXBLEND,
	}

	public static BaseImageFilter createImageFilter(Context context, TYPE type, HashMap<String, Object> parameters) {
		BaseImageFilter filter;
		switch (type) {
		case DESATURATION:
			filter = new DesaturationImageFilter();
			break;
		case INVERT:
			filter = new InvertImageFilter();
			break;
		case ERODE:
			filter = new ErodeImageFilter();
			break;
		case EXBLEND:
			filter = new ExBlendImageFilter();
			break;
		// SIMPLE, and any type without its own case, gets the pass-through filter.
		default:
			filter = new SimpleImageFilter();
			break;
		}
		filter.initialize(context, parameters);
		return filter;
	}
}
