/*
 * Looks up a shown filter name by comparing it with the localized string of each entry in NAMES,
 * and returns the filter type at the same index of TYPES.
 */
package com.calmedex.imagerender;

import android.content.Context;

import com.brinedor.instavideo.R;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

/**
 * Which GPU filter stands behind each filter name that the screens show.
 */
public class ImageGLFilterMapping {

	/**
	 * NAMES and TYPES are parallel arrays: entry i of one pairs with entry i of the other, so they
	 * must change together; a NAMES longer than TYPES would throw on a match past the end of
	 * TYPES.
	 */
	private static final int[] NAMES = { R.string.Light, R.string.morning, R.string.Fresh, R.string.haze,
			R.string.serene, R.string.Warm, R.string.sweet, R.string.crisp, R.string.Summer, R.string.BW,
			R.string.pole, R.string.ab_color };

	private static final BEAUTYCAM_FILTER_TYPE[] TYPES = { BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LIANGBAI,
			BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_XIAOQINGXIN, BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_QINGXIN,
			BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_MENGLONG, BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_JINGMI,
			BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LUANFENG, BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_TIANMI,
			BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_QINGSHUANG, BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_XIARI,
			BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_HEIBAI, BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_LIANGLI,
			BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_LUT_ABAO };

	/**
	 * The filter type of the shown name (any case); null, which means no filter, for "origin" and
	 * for a name that is none of these.
	 */
	public static BEAUTYCAM_FILTER_TYPE getGPUFilterTypeByName(Context context, String name) {
		for (int i = 0; i < NAMES.length; i++) {
			// Compares with the string of the current locale, so a name in another language
			// matches nothing; a null name never matches and gives null. The first equal name
			// wins.
			if (context.getString(NAMES[i]).equalsIgnoreCase(name)) {
				return TYPES[i];
			}
		}
		return null;
	}
}
