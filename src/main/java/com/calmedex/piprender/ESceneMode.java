/*
 * Enumerates three scene modes, followed by a count entry.
 */
package com.calmedex.piprender;

public enum ESceneMode {

	/*
	* 视频截图,自由视点
	* */
	SCENE_MODE1,
	/*
	 * 相片海报
	 * */
	SCENE_MODE2,
	/*
	 * 视频登场
	 * */
	SCENE_MODE3,
	/**
	 * Its ordinal is 3, the number of modes declared above it.
	 */
	SCENE_MODE_COUNT,
}
