/*
 * Groups the enums for filter, timer, softness and share-target states.
 */
package com.brinedor.starcamera.commonview;

public class EnumState {
	public enum FilterState {
		RECOMMEND, COMMON
	}

	public enum TimeState {
		TIME_NONE, TIME_1, TIME_2, TIME_5
	}

	public enum CamSoftState {
		SOFT_NONE, SOFT_1, SOFT_2, SOFT_3
	}

	public static enum ShareState {
		QQ, WECHAT, MOMENT, SINA, INSTAGRAM, FACEBOOK, TWITTER, LINE, MORE;

		public static ShareState toEnum(String myEnumString) {
			try {
				// Unknown or null names fall back to WECHAT, and valueOf is case-sensitive, so
				// "sina" also gives WECHAT.
				return valueOf(myEnumString);
			} catch (Exception ex) {
				return WECHAT;
			}
		}
	}

}
