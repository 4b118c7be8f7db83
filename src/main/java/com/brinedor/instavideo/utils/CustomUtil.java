/*
 * Formats milliseconds as seconds to one decimal: 1234 gives "1.2s".
 */
package com.brinedor.instavideo.utils;

public class CustomUtil {
	
	public static String getTime(float time) {
		float timeNum = (float) Math.round(time / 1000F * 10) / 10F;
		return timeNum + "s";
	}

}
