/*
 * Groups public string constants so other code can refer to one preferences name and a set of
 * stored-setting keys by field instead of by literal.
 */
package com.brinedor.starcamera.main;

public class StoreConstance {
	
	public static final String PREFS_NAME = "com.calmedex.android.CalmedexSetting";
	public static final String INSTAGRAM = "INSTAGRAM";
	public static final String INSTAGRAM_TOKEN_KEY = "com.calmedex.android.instagram.key";
	public static final String SINA_WEIBO_CONNECTED_STATUS = "com.calmedex.android.weibo.sina_status";
	public static final String IS_HAVE_GOOGLE_SERVICE = "com.calmedex.android.google.key";
	
}
