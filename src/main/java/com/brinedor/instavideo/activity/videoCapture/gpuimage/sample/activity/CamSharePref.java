package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera screens' settings, kept in the preferences file "CamSharePref": the preview rotation
 * that the user corrected for each camera, the quick settings (delay, tap to shoot), the beauty
 * switches, the soften level of the last photo and the hints already shown. The filter camera keeps
 * its settings here too, through CameraSharePref.
 */
public class CamSharePref {
	private static final String PREF_NAME = "CamSharePref";

	/** Extra preview rotation in degrees (0, 90, 180, 270) chosen in the orientation correction. */
	public static final String CAM_PREVIEW_ADJUST_FRONT = "PreviewAdjustFront";
	public static final String CAM_PREVIEW_ADJUST_BACK = "PreviewAdjustBack";
	/** Quick settings: the 3-2-1 delay before a photo, and a tap on the preview takes it. */
	public static final String CAM_SETTING_DELAY_TAKE = "SettingDelayTake";
	public static final String CAM_SETTING_TOUCH_TAKE = "SettingTouchTake";
	public static final String AUTO_BLEMISH_ON = "AutoBlemishOn";
	public static final String AUTO_BEAUTY_ON = "AutoBeautyOn";
	public static final String AUTO_EYEBAG_ON = "AutoEyebagOn";
	/** The soften level (0..1) that photos are taken with. */
	public static final String PHOTO_AUTO_BLEND = "PhotoAutoBlend";
	/** Set once the user has swiped between filters, so the swipe hint is not shown again. */
	public static final String CAM_TIP_FILTER_SLIDER = "TipFilterSlider";
	/** Whether a single photo and a continuous-shot photo are saved to the gallery. */
	public static final String NEED_SAVE_PIC_ONE = "NeedSavePicOne";
	public static final String NEED_SAVE_PIC_CONTI = "NeedSavePicConti";

	private static SharedPreferences getPref(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolSharedPref(String key, Context context, boolean defValue) {
		return getPref(context).getBoolean(key, defValue);
	}

	public static void setBoolSharedPref(String key, Context context, boolean value) {
		getPref(context).edit().putBoolean(key, value).commit();
	}

	public static int getIntSharedPref(String key, Context context, int defValue) {
		return getPref(context).getInt(key, defValue);
	}

	public static void setIntSharedPref(String key, Context context, int value) {
		getPref(context).edit().putInt(key, value).commit();
	}

	public static void setFloatSharedPref(String key, Context context, float value) {
		getPref(context).edit().putFloat(key, value).commit();
	}

	public static void setStrSharedPref(String key, Context context, String value) {
		getPref(context).edit().putString(key, value).commit();
	}

	public static String getStrSharedPref(String key, Context context, String defValue) {
		return getPref(context).getString(key, defValue);
	}
}
