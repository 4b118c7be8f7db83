/*
 * Holds app-wide settings: the music API endpoint URLs and the paths of the temporary media files
 * used while producing a video. Paths under the cache and files directories are built when the
 * class is first loaded, from InstaVideoApplication.context.
 */
package com.brinedor.instavideo.application;

import android.annotation.SuppressLint;

@SuppressLint("SdCardPath")
public class Constants
{

	private static final boolean DEBUG_SERVICE = false;

	public static final String NOTICE_HOME_EXIT = "NOTICE_HOME_EXIT";

	/**
	 * Joins the fixed host with a relative path, for example "musics/lists" gives the host URL
	 * followed by musics/lists, with no slash added or checked.
	 */
	public static String newCdnUrlWithpath( String path )
	{
		String hostUrl = "http://musicapi.example/";
		return hostUrl + path;
	}

	public static final String MUSICS_LISTS = newCdnUrlWithpath( "musics/lists" ); //所有音乐
	public static final String MUSIC_SEARCH = newCdnUrlWithpath( "musics/search" ); //搜索音乐
	/**
	 * /data/data/pacakgename/files/
	 */
	public static final String TEMP_RES_DIR = InstaVideoApplication.context.getFilesDir().getAbsolutePath() + "/";

	/**
	 * Read at class load, so this class must not be touched before InstaVideoApplication.onCreate
	 * has set context, or the call on a null context throws.
	 */
	public static final String CACHE_DIR = InstaVideoApplication.context.getCacheDir().getAbsolutePath();
	/**
	 * produce临时文件目录
	 */
	public static final String PRODUCE_TEMP_DIR = CACHE_DIR + "/produceTemp";
	/**
	 * 生成的视频MP4文件
	 */
	public static final String VIDEO_NAME = CACHE_DIR + "/produceTemp/video.mp4";
	/**
	 * 已选择的源音频文件
	 */
	public static final String AUDIO_NAME = CACHE_DIR + "/produceTemp/audio.mp3";
	/**
	 * 已处理的目标音频文件
	 */
	public static final String PROCESS_AUDIO_NAME = CACHE_DIR + "/produceTemp/audio.m4a";
	/**
	 * 已合并的目标音频文件
	 */
	public static final String CONNECT_AUDIO_NAME = CACHE_DIR + "/produceTemp/connectAudio.mp3";
	/**
	 * 记录mp3列表的txt文件
	 */
	public static final String CONNECT_TEXT_FILE = CACHE_DIR + "/produceTemp/audioList.txt";
	/**
	 * 录制的视频MP4文件
	 */
	public static final String RECORD_VIDEO_NAME = CACHE_DIR + "/produceTemp/record.mp4";
}
