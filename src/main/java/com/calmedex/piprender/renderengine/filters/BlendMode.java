package com.calmedex.piprender.renderengine.filters;

/**
 * Blend modes of ExBlendImageFilter; the filter takes a mode by its ordinal ("blendMode").
 */
public enum BlendMode {
	// result = base / (1 - blend)
	COLORDODGE,
}
