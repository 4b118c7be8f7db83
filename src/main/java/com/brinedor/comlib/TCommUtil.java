/*
 * Static helpers that convert between dp and px with the display density, report the screen's
 * size, compare font scale with density, tell Simplified from Traditional Chinese locales and
 * check for a connected network. Every call reads the current resources, default locale or system
 * service afresh, so nothing is cached between calls.
 */
package com.brinedor.comlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Screen, unit and locale helpers shared by the screens. com.brinedor.instavideo.utils.TCommUtil
 * is the same helper under the app's own package.
 */
public class TCommUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds non-negative values to the nearest pixel: at density
		// 3, 10.2 dp gives 30.6 + 0.5 = 31.1, so 31 px.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction: 100 px at density 2.625 is about 38.1, so 38 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int screenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int screenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int screenWidthDp(Context context) {
		// Goes through px2dip, so the result is rounded to a whole dp.
		return px2dip(context, screenWidth(context));
	}

	public static int screenHeightDp(Context context) {
		return px2dip(context, screenHeight(context));
	}

	/**
	 * Factor that undoes the user's font scale, so a size given in sp takes the same room as
	 * in dp: 1 at the default font size, 0.8 when the system font is 1.25 times larger.
	 */
	public static float fontFactory(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Example: density 2 and scaledDensity 2.5 give 0.8.
		return dm.density / dm.scaledDensity;
	}

	public static boolean WTIsSimpleChinese() {
		// Any zh locale that is not Traditional counts, so both zh-CN and a plain zh with no
		// country give true.
		return "zh".equals(Locale.getDefault().getLanguage()) && !WTIsTraditionalChinese();
	}

	/**
	 * Chinese as written in Taiwan, Hong Kong and Macao, or any Chinese locale in the Hant script.
	 */
	public static boolean WTIsTraditionalChinese() {
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		// getScript returns an empty string when the locale names no script, and then only the
		// country decides.
		return "zh".equals(locale.getLanguage()) && ("TW".equals(country) || "HK".equals(country)
				|| "MO".equals(country) || "Hant".equals(locale.getScript()));
	}

	public static boolean checkNetWorkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service the device is treated as offline.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which counts as not
		// connected.
		return info != null && info.isConnected();
	}
}
