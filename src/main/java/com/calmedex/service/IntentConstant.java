/*
 * Shared string keys naming the foreground, background and output images of the PIP flow, and the
 * six input slots plus output of the collage flow.
 */
package com.calmedex.service;

public class IntentConstant {
	public static String PIP_FORESRC_IMAGE = "PIP_FORE_SRC";
	public static String PIP_BGSRC_IMAGE = "PIP_BG_SRC";
	public static String PIP_OUT_IMAGE = "PIP_OUT";
	public static String PIP_OUT_FILTER_IMAGE = "PIP_OUT_FILTER_IMAGE";
	
	/**
	 * Slots are numbered 1 to 6, and no key exists for a seventh image.
	 */
	public static String COLLAGE_IMAGE_1 = "COLLAGE_IMAGE_1";
	public static String COLLAGE_IMAGE_2 = "COLLAGE_IMAGE_2";
	public static String COLLAGE_IMAGE_3 = "COLLAGE_IMAGE_3";
	public static String COLLAGE_IMAGE_4 = "COLLAGE_IMAGE_4";
	public static String COLLAGE_IMAGE_5 = "COLLAGE_IMAGE_5";
	public static String COLLAGE_IMAGE_6 = "COLLAGE_IMAGE_6";
	public static String COLLAGE_IMAGE_OUTPUT = "COLLAGE_IMAGE_OUTPUT";
}
