/*
 * Writes a new MP4 to the external DCIM folder by copying the video track of a recorded file,
 * optionally its own audio track, and a time window of a separate audio file, without re-encoding.
 * doMix checks the inputs, then on a worker thread opens one extractor per source, adds the tracks
 * to a MediaMuxer, and copies them one after another: all video, then original audio, then the
 * music samples. Progress reaches the listener through a Handler made in the constructor, so
 * callbacks run on the constructing thread's Looper. MESSAGE_COMPLETE is sent after every run,
 * including failed ones.
 */
package com.brinedor.instavideo.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

public class AudioVideoMuxer implements Muxer
{

	private static final String TAG = "AudioVideoMuxer";

	private static final int MESSAGE_START = 1024;
	private static final int MESSAGE_ERROR = 1025;
	private static final int MESSAGE_COMPLETE = 1026;

	private static final String DES_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/InstaVideo/Video/";
	/**
	 * Each sample is read at offSet, so at most bufferSize minus offSet bytes of a sample fit in
	 * the buffer.
	 */
	private final int bufferSize = 256 * 1024;
	private final int offSet = 100;

	private String mSrcVideo = null; // 视频文件路径
	private String mSrcAudio = null; // 音频文件路径
	private long mSeekTime = 0;// 音频seek位置
	/**
	 * Also used as the length of the copied music window, measured from its first sample.
	 */
	private long mTimePeriod = 0; // 视频和音频合成的时间长度(微秒)
	private MuxerListener mMuxerListener = null; // 合成事件监听器
	private boolean mIsOpenOrgAudio = false;// 是否打开原声

	private MediaMuxer mMuxer = null; // 合成器
	private MediaExtractor mVideoExtractor = null; // 视频分离器
	private MediaExtractor mOrgAudioExtractor = null; // 原声分离器
	private MediaExtractor mAudioExtractor = null; // 音频分离器

	private MediaFormat mVideoFormat = null; // 视频格式
	private MediaFormat mOrgAudioFormat = null; // 原声格式
	private MediaFormat mAudioFormat = null; // 音频格式
	private String mDesDir = null; // 目标文件路径
	private int mVideoTrackIndex = 0;
	private int mOrgAudioTrackIndex = 0;
	private int mAudioTrackIndex = 0;
	/**
	 * These flags are never reset, so each instance performs one full mix.
	 */
	private boolean mVideoEOS = false;
	private boolean mOrgAudioEOS = false;
	private boolean mAudioEOS = false;
	private boolean mTimeOut = false;

	private Handler mHandler = null;

	public interface MuxerListener
	{
		public void onMuxStart();

		public void onMuxComplete(String outFile);

		public void onMuxError(String error);
	}

	public AudioVideoMuxer(String srcVideo, String srcAudio, long seekTime, long timePeriod, MuxerListener listener, boolean isOpen)
	{
		mSrcVideo = srcVideo;
		mSrcAudio = srcAudio;
		mSeekTime = seekTime;
		mTimePeriod = timePeriod;
		mMuxerListener = listener;
		mIsOpenOrgAudio = isOpen;

		// A Handler created here binds to the calling thread's Looper, so the constructor must run
		// on a thread that has one.
		mHandler = new MuxerHandler();
	}

	@Override
	public void doMix()
	{
		if (mMuxerListener == null)
		{
			Log.e(TAG, "MuxerListener can not be null");
			return;
		}

		File file = new File(mSrcVideo);
		if (!file.exists())
		{
			Log.e(TAG, "Source video file is invalid");
			return;
		}

		file = new File(mSrcAudio);
		if (!file.exists())
		{
			Log.e(TAG, "Source audio file is invalid");
			return;
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Any exception from extraction or muxing ends the run here, and the finally
					// block still releases every extractor and sends MESSAGE_COMPLETE.
					mHandler.sendEmptyMessage(MESSAGE_START);
					extractVideo();
					if (mIsOpenOrgAudio)
					{
						extractOrgAudio();
					}
					extractAudio();
					mixVideoAudio();
				}
				catch (Exception e)
				{
					Bundle bundle = new Bundle();
					bundle.putString("error", e.getMessage());
					Message message = new Message();
					message.setData(bundle);
					message.what = MESSAGE_ERROR;
					mHandler.sendMessage(message);
					Log.e(TAG, "MediaExtractor and MediaMuxer io exception");
				}
				finally
				{
					if (mVideoExtractor != null)
					{
						mVideoExtractor.release();
						mVideoExtractor = null;
					}
					if (mOrgAudioExtractor != null)
					{
						mOrgAudioExtractor.release();
						mOrgAudioExtractor = null;
					}
					if (mAudioExtractor != null)
					{
						mAudioExtractor.release();
						mAudioExtractor = null;
					}

					// mMuxer is set only once initMuxer runs, so stop is called only for a muxer
					// that was created.
					if (mMuxer != null)
					{
						mMuxer.stop();
						mMuxer.release();
						mMuxer = null;
					}

					// Sent after errors too, in which case onMuxComplete may receive a null path
					// if initMuxer was never reached.
					mHandler.sendEmptyMessage(MESSAGE_COMPLETE);
				}
			}
		}).start();
	}

	private void extractVideo() throws IOException
	{
		mVideoExtractor = new MediaExtractor();
		mVideoExtractor.setDataSource(mSrcVideo);
		int trackIndex = selectTrack(mVideoExtractor, "video/");
		if (trackIndex < 0)
		{
			throw new RuntimeException("No video track found in : " + mSrcVideo);
		}
		mVideoExtractor.selectTrack(trackIndex);
		mVideoFormat = mVideoExtractor.getTrackFormat(trackIndex);
	}

	private void extractOrgAudio() throws IOException
	{
		mOrgAudioExtractor = new MediaExtractor();
		mOrgAudioExtractor.setDataSource(mSrcVideo);
		int trackIndex = selectTrack(mOrgAudioExtractor, "audio/");
		if (trackIndex < 0)
		{
			throw new RuntimeException("No audio track found in : " + mSrcVideo);
		}
		mOrgAudioExtractor.selectTrack(trackIndex);
		mOrgAudioFormat = mOrgAudioExtractor.getTrackFormat(trackIndex);
	}

	private void extractAudio() throws IOException
	{
		mAudioExtractor = new MediaExtractor();
		mAudioExtractor.setDataSource(mSrcAudio);
		int trackIndex = selectTrack(mAudioExtractor, "audio/");
		if (trackIndex < 0)
		{
			throw new RuntimeException("No audio track found in : " + mSrcAudio);
		}
		mAudioExtractor.selectTrack(trackIndex);
		mAudioFormat = mAudioExtractor.getTrackFormat(trackIndex);
		// The seek time is clamped to the track, for example -5 becomes 0 and a value past the
		// duration becomes the duration.
		long duration = mAudioFormat.getLong(MediaFormat.KEY_DURATION);
		if (mSeekTime < 0)
		{
			mSeekTime = 0;
		}
		else if (mSeekTime > duration)
		{
			mSeekTime = duration;
		}
		// Seeking to the closest sync point can land before mSeekTime, so the first copied sample
		// may start slightly earlier.
		mAudioExtractor.seekTo(mSeekTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
	}

	private void mixVideoAudio() throws IOException
	{
		initMuxer();
		mixVideo();
		if (mIsOpenOrgAudio)
		{
			mixOrgAudio();
		}
		mixAudio();
	}

	private void initMuxer() throws IOException
	{
		File file = new File(DES_FILE_DIR);
		if (!file.exists())
		{
			file.mkdirs();
		}

		Date date = new Date();
		// The file name comes from the current time formatted with DateFormat, so runs in the same
		// second share a name.
		String desFileName = "insta_video_" + DateFormat.format("yyyyMMdd_hhmmss", date.getTime()).toString() + ".mp4";
		mDesDir = DES_FILE_DIR + desFileName;
		mMuxer = new MediaMuxer(mDesDir, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		// All tracks must be added before start; the returned indexes are used when writing
		// samples.
		mVideoTrackIndex = mMuxer.addTrack(mVideoFormat);
		if (mIsOpenOrgAudio)
		{
			mOrgAudioTrackIndex = mMuxer.addTrack(mOrgAudioFormat);
		}
		mAudioTrackIndex = mMuxer.addTrack(mAudioFormat);
		mMuxer.start();
	}

	private void mixVideo()
	{
		ByteBuffer videoBuffer = ByteBuffer.allocate(bufferSize);
		MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();

		while (!mVideoEOS)
		{
			// Each sample is read into the buffer at offSet and BufferInfo.offset points the muxer
			// at that same position.
			videoBufferInfo.offset = offSet;
			videoBufferInfo.size = mVideoExtractor.readSampleData(videoBuffer, offSet);

			// A negative size from readSampleData marks the end of the track and ends the loop.
			if (videoBufferInfo.size < 0)
			{
				mVideoEOS = true;
				videoBufferInfo.size = 0;
			}
			else
			{
				videoBufferInfo.presentationTimeUs = mVideoExtractor.getSampleTime();
				videoBufferInfo.flags = mVideoExtractor.getSampleFlags();
				mMuxer.writeSampleData(mVideoTrackIndex, videoBuffer, videoBufferInfo);
				mVideoExtractor.advance();
			}
		}
	}

	private void mixOrgAudio()
	{
		ByteBuffer audioBuffer = ByteBuffer.allocate(bufferSize);
		MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

		while (!mOrgAudioEOS)
		{
			audioBufferInfo.offset = offSet;
			audioBufferInfo.size = mOrgAudioExtractor.readSampleData(audioBuffer, offSet);

			if (audioBufferInfo.size < 0)
			{
				mOrgAudioEOS = true;
				audioBufferInfo.size = 0;
			}
			else
			{
				audioBufferInfo.presentationTimeUs = mOrgAudioExtractor.getSampleTime();
				audioBufferInfo.flags = mOrgAudioExtractor.getSampleFlags();
				mMuxer.writeSampleData(mOrgAudioTrackIndex, audioBuffer, audioBufferInfo);
				mOrgAudioExtractor.advance();
			}
		}
	}

	private void mixAudio()
	{
		boolean isFirst = true;
		long firstSampleTime = 0;
		long currentSampleTime = 0;
		long lastSampleTime = 0;

		ByteBuffer audioBuffer = ByteBuffer.allocate(bufferSize);
		MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

		while (!mAudioEOS && !mTimeOut)
		{
			audioBufferInfo.offset = offSet;
			audioBufferInfo.size = mAudioExtractor.readSampleData(audioBuffer, offSet);

			if (audioBufferInfo.size < 0)
			{
				mAudioEOS = true;
				audioBufferInfo.size = 0;
			}
			else
			{
				// currentSampleTime holds the time of the previously written sample. Copying stops
				// at the first read after a sample beyond lastSampleTime, so the last written
				// sample may lie one sample past the limit. For example, a first time of 1000000
				// and a period of 3000000 give a limit of 4000000.
				if (currentSampleTime > lastSampleTime)
				{
					mTimeOut = true;
					audioBufferInfo.size = 0;
				}
				else
				{
					// The first written sample fixes the window start and end; it cannot trigger
					// the stop check because both times are still 0.
					if (isFirst)
					{
						isFirst = false;
						firstSampleTime = mAudioExtractor.getSampleTime();
						lastSampleTime = firstSampleTime + mTimePeriod;
					}
					currentSampleTime = mAudioExtractor.getSampleTime();
					// Times are shifted so the music starts at 0 in the output, matching the start
					// of the video.
					audioBufferInfo.presentationTimeUs = currentSampleTime - firstSampleTime;
					audioBufferInfo.flags = mAudioExtractor.getSampleFlags();
					mMuxer.writeSampleData(mAudioTrackIndex, audioBuffer, audioBufferInfo);
					mAudioExtractor.advance();
				}
			}
		}
	}

	/**
	 * Returns the index of the first track whose MIME type starts with the prefix, or -1 when none
	 * matches.
	 */
	private int selectTrack(MediaExtractor extractor, String mimePrefix)
	{
		int numTracks = extractor.getTrackCount();
		for (int i = 0; i < numTracks; ++i)
		{
			MediaFormat format = extractor.getTrackFormat(i);
			String mime = format.getString(MediaFormat.KEY_MIME);
			if (mime.startsWith(mimePrefix))
			{
				return i;
			}
		}
		return -1;
	}

	private class MuxerHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MESSAGE_START:
				mMuxerListener.onMuxStart();
				break;
			case MESSAGE_ERROR:
				mMuxerListener.onMuxError(msg.getData().getString("error"));
				break;
			case MESSAGE_COMPLETE:
				mMuxerListener.onMuxComplete(mDesDir);
				break;
			default:
				break;
			}
		}
	}
}
