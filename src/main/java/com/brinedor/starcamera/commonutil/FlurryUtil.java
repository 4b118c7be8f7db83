/*
 * Turns camera, filter, template, save and video-record event details into string maps keyed by
 * parameter name, with one fresh map per call. The save event first buckets its float inputs into
 * labels.
 */
package com.brinedor.starcamera.commonutil;

import java.util.HashMap;
import java.util.Map;

public class FlurryUtil {
	public static void postFilterClickEvent(String filtername) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("filter", filtername);
	}

	public static void postFilterRecommendEvent(String filtername) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("filter", filtername);
	}

	public static void postFilterRemoveRecommendEvent(String filtername) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("filter", filtername);
	}

	public static void postTemplateClickEvent(String templatestr) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("template", templatestr);
	}

	public static void postTemplateRealUseEvent(String templatestr) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("template", templatestr);
	}

	public static void postSaveRealUseEvent(float softlevel, String filtername,
			float filterlevel) {
		// Soft level buckets: up to 0.4 is softlevel_one, above 0.4 up to 0.7 is softlevel_two,
		// and above 0.7 is softlevel_three; so 0.4 stays one and 0.5 becomes two.
		String softlevelstr = "softlevel_one";
		if (softlevel > 0.4 && softlevel <= 0.7f) {
			softlevelstr = "softlevel_two";
		} else if (softlevel > 0.7) {
			softlevelstr = "softlevel_three";
		}

		// Scales by ten and truncates toward zero, so 0.73 gives "7" and 1.0 gives "10".
		String filterlevelstr = String.valueOf((int) (10 * filterlevel));

		Map<String, String> maps = new HashMap<String, String>();
		maps.put("softlevel", softlevelstr);
		maps.put("filterlevel", filterlevelstr);
		// A null filter name leaves the filtername key out rather than storing a null value.
		if (filtername != null)
			maps.put("filtername", filtername);
	}

	public static void postSoftRealUseEvent(String softstr) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("soft", softstr);
	}

	public static void postCamTimeModeEvent(String modestr) {
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("time", modestr);
	}

	public static void postCameraFailedEvent(String reason) {
		Map<String, String> dic = new HashMap<String, String>();
		dic.put("reason", reason);
	}

	/**
	 * The record time arrives already as a string and goes under the same time key the camera
	 * timer event uses.
	 */
	public static void postVideoRecordTimeEvent(String time) {
		Map<String, String> dic = new HashMap<String, String>();
		dic.put("time", time);
	}

	public static void postPreViewAndPhotoSizeEvent(String previewstr,
			String photostr) {
		Map<String, String> dic = new HashMap<String, String>();
		dic.put("previewsize", previewstr);
		dic.put("photosize", photostr);
	}
}
