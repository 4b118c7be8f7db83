/*
 * Names the app's SharedPreferences file and the keys stored in it for the Google, Instagram and
 * Sina Weibo settings.
 */
package com.calmedex.service;

public class StoreConstance {

    public static final String PREFS_NAME = "com.calmedex.android.CalmedexSetting";
    public static final String IS_HAVE_GOOGLE_SERVICE = "com.calmedex.android.google.key";
    
    public static final String INSTAGRAM_TOKEN_KEY = "com.calmedex.android.instagram.key";
    public static final String INSTAGRAM = "INSTAGRAM";
    /**
     * 是否绑定sina微博账号判断
     */
    public static final String SINA_WEIBO_CONNECTED_STATUS = "com.calmedex.android.weibo.sina_status";
}
