package com.calmedex.piprender.renderengine.filters;

/**
 * Copies its input unchanged.
 */
public class SimpleImageFilter extends BaseImageFilter {
}
