/*
 * Keeps one process-wide list of VideoPlayer objects and lets the native layer and the renderer
 * reach each one by its url tag. Static entry points create a player, pull its next sample, query
 * its size and release it. Instance methods pass the per-frame viewport, draw, pause and resume
 * calls to every registered player in insertion order. Lookups scan the list and stop at the first
 * matching tag, so with duplicate tags only the earliest entry is found or removed. getInstance
 * creates the singleton lazily and takes no lock.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoPlayerMgr  {
	private final String TAG = "VideoPlayerMgr TAG";
	/**
	 * Each entry is a map holding the tag under "TAG" and the VideoPlayer under "player".
	 */
	private ArrayList<HashMap<String,Object>> playerList;
	
	public static VideoPlayerMgr instance = null;
	
	VideoPlayerMgr()
	{
		playerList = new  ArrayList<HashMap<String,Object>>();
	}
	
	public static VideoPlayerMgr getInstance()
	{
		if(instance == null)
		{
			Log.d("VideoPlayerMgr", "jdoe VideoPlayerMgr new VideoPlayerMgr");
			instance = new VideoPlayerMgr();
		}
		return instance;
	}
	
	/**
	 * Drops the singleton and GLCommonEnv.instance together, so the next getInstance starts with
	 * an empty list; players still in the old list are not released here.
	 */
	public static void cleanInstance(){
		if(instance != null){
			instance = null;
			GLCommonEnv.instance = null;
		}
	}
	
	/**
	 * The player is fully initialised before it is registered, so if initVideoPlayer throws, no
	 * entry is added.
	 */
	public static void createVideoPlayer(String videoFileName, String url, boolean isSendEvent, boolean changeFrameRate) throws IOException{
		VideoPlayerMgr mgr = getInstance();
		VideoPlayer player = new VideoPlayer();
		player.initVideoPlayer(videoFileName, url, isSendEvent, changeFrameRate);
		mgr.addVideoPlayer(player, url);
	}
	
	public void addVideoPlayer(VideoPlayer player,String tag)
	{
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("TAG", tag);
		map.put("player", player);
		playerList.add(map);
	}
	
	/**
	 * Removes only the first entry whose tag matches; an unknown tag leaves the list unchanged.
	 */
	public void deleteVideoPlayer(String tag)
	{
		for(int i=0;i < playerList.size();i++)
		{
			HashMap<String,Object> _map = playerList.get(i);
			if(tag.equals(_map.get("TAG")))
			{
				playerList.remove(_map);
				break;
			}
		}
	}
	
	public int getPlayerCount()
	{
		return playerList.size();
	}
	
	/**
	 * Returns null when no entry matches, which every static caller below checks before use.
	 */
	public VideoPlayer getVideoPlayer(String tag)
	{
		VideoPlayer player =  null;
		for(int i=0;i < playerList.size();i++)
		{
			HashMap<String,Object> _map = playerList.get(i);
			if(tag.equals(_map.get("TAG")))
			{
				player = (VideoPlayer)_map.get("player");
				break;
			}
		}
		
		return player;
	}
	
	public void setViewPort(int w,int h)
	{
		for(int i=0;i < playerList.size();i++)
		{
			HashMap<String, Object> _map = playerList.get(i);
			VideoPlayer player = (VideoPlayer)_map.get("player");
			player.setViewPort(w, h);
		}
	}
	
	public void DrawFrame()
	{
		for(int i=0;i < playerList.size();i++)
		{
			HashMap<String, Object> _map = playerList.get(i);
			VideoPlayer player = (VideoPlayer)_map.get("player");
			player.DrawFrame();
		}
	}

	public void pauseVideo(){
			for(int i=0;i < playerList.size();i++)
			{
				HashMap<String, Object> _map = playerList.get(i);
				VideoPlayer player = (VideoPlayer)_map.get("player");
				player.pauseVideo();
			}
	}
	
	public void resumeVideo(){
			for(int i=0;i < playerList.size();i++)
			{
				HashMap<String, Object> _map = playerList.get(i);
				VideoPlayer player = (VideoPlayer)_map.get("player");
				player.resumeVideo();
			}
	}

	public static void readNextSampleData(String tag) {
		VideoPlayer player = getInstance().getVideoPlayer(tag);
		if (player != null) {
			player.readNextSample();
		}
	}

	public static int	getVideoHeight(String tag)
	{
		int videoHeight = 0;
		VideoPlayer player = getInstance().getVideoPlayer(tag);
		if(player != null)
		{
			videoHeight = player.getVideoHeight();
		}
		
		return videoHeight;
	}
	
	public static int getVideoWidth(String tag)
	{
		int videoWidth = 0;
		VideoPlayer player = getInstance().getVideoPlayer(tag);
	
		if(player != null)
		{
			videoWidth = player.getVideoWidth();
		}
	
		return videoWidth;
	}
	
	/**
	 * The entry is removed before releaseCodec runs, so lookups by this tag already return null
	 * while the codec, or its decode thread, is still being stopped.
	 */
	public static void  releaseVideoPlayer(String tag)
	{
		VideoPlayer player = getInstance().getVideoPlayer(tag);
		
		if(player != null)
		{
			//外部调用到这里说明播放完全结束，需要清楚player
			getInstance().deleteVideoPlayer(tag);
			player.releaseCodec();
		}
	}
	
	/**
	 * Releases the codec of every player but leaves all entries in the list.
	 */
	public void  releaseVideoPlayer()
	{
		for(int i=0;i < playerList.size();i++)
		{
			HashMap<String, Object> _map = playerList.get(i);
			VideoPlayer player = (VideoPlayer)_map.get("player");

			player.releaseCodec();
		}
	}

	//rebuilds the GL objects of the player registered under tag
	public void reInitGL(String tag)
	{
		VideoPlayer player = getInstance().getVideoPlayer(tag);
		if(player != null)
		{
			player.reInitGL();
		}
	}
}
