/*
 * A plain holder for one video's media-store columns, filled once through the nine-argument
 * constructor. Only the title, path and duration can be read back, and only the path and duration
 * can be changed later.
 */
package com.brinedor.instavideo.activity.videoCrop.video;

/**
 * One video of the media store as the picker lists it; the duration is in milliseconds.
 */
public class VideoSelectBean {

	private int videoId;
	private String videoTitle;
	private String videoAlbum;
	private String videoArtist;
	private String displayName;
	private String mimeType;
	private String videoPath;
	private long videoDuration;
	private long videoSize;

	/**
	 * Leaves every field at its default: null strings, and zero id, duration and size.
	 */
	public VideoSelectBean() {
	}

	/**
	 * Stores each argument as given, with no checks.
	 */
	public VideoSelectBean(int videoId, String videoTitle, String videoAlbum, String videoArtist, String displayName,
			String mimeType, String videoPath, long videoDuration, long videoSize) {
		this.videoId = videoId;
		this.videoTitle = videoTitle;
		this.videoAlbum = videoAlbum;
		this.videoArtist = videoArtist;
		this.displayName = displayName;
		this.mimeType = mimeType;
		this.videoPath = videoPath;
		this.videoDuration = videoDuration;
		this.videoSize = videoSize;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public long getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(long videoDuration) {
		this.videoDuration = videoDuration;
	}
}
