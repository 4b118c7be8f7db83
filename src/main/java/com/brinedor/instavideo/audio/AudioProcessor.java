package com.brinedor.instavideo.audio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brinedor.instavideo.application.Constants;
import com.brinedor.instavideo.audio.soundfile.SoundFile;

import java.io.File;

/**
 * Decodes a time window of a source audio file into PROCESS_AUDIO_NAME on a worker thread and
 * reports start, progress, error and completion to the listener.
 */
public class AudioProcessor implements Processor, SoundFile.ProgressListener
{
	private static final String TAG = "AudioProcessor";

	private static final int MESSAGE_START = 1024;
	private static final int MESSAGE_ERROR = 1025;
	private static final int MESSAGE_COMPLETE = 1026;

	private String mSrcAudio = null;//Path of source audio file
	private long mSeekTime = 0;//Start position of seek
	private long mTimePeriod = 0;// Duration of the audio to be processed
	private ProcessorListener mProcessorListener = null;// Event callback
	private Handler mHandler = null;//Callback handler

	/**
	 * Forwards progress to the listener; always continues processing
	 */
	@Override
	public boolean reportProgress(double fractionComplete)
	{
		// Runs on the worker thread, not through the handler, so the listener gets progress calls
		// off the thread that created this processor.
		mProcessorListener.onProcessProgress(fractionComplete);
		return true;
	}

	public interface ProcessorListener
	{
		public void onProcessStart();

		public void onProcessComplete();

		public void onProcessError(String error);

		public void onProcessProgress(double fractionComplete);
	}

	public AudioProcessor(String file, long seekTime, long timePeriod, ProcessorListener listener)
	{
		mSrcAudio = file;
		mSeekTime = seekTime;
		mTimePeriod = timePeriod;
		mProcessorListener = listener;
		// The handler binds to the looper of the constructing thread, so the processor must be
		// built on a thread with a looper, normally the main thread.
		mHandler = new ProcessorHandler();
	}

	@Override
	public void doProcess()
	{
		if (mProcessorListener == null)
		{
			Log.e(TAG, "ProcessorListener can not be null");
			return;
		}

		File file = new File(mSrcAudio);
		// A missing source is only logged; processing still goes ahead and fails inside the
		// worker.
		if (!file.exists())
		{
			Log.e(TAG, "Source audio file can not be null");
		}

		new Thread(new Runnable()
		{// new thread for process audio

					@Override
					public void run()
					{
						File outFile = null;
						try
						{
							mHandler.sendEmptyMessage(MESSAGE_START);

							try
							{
								// Decode the requested part of the source audio
								SoundFile soundFile = SoundFile.create(mSrcAudio, mSeekTime, mTimePeriod, AudioProcessor.this);

								if (soundFile == null)
								{
									// A null result is reported as an error; the finally block
									// still sends MESSAGE_COMPLETE.
									throw new Exception("Source audio could not be decoded");
								}

								outFile = new File(Constants.PROCESS_AUDIO_NAME);

								// Write the processed audio file
								soundFile.WriteFile(outFile, mSeekTime / 1000000F, (mSeekTime + mTimePeriod) / 1000000F);

							}
							catch (Exception e)
							{
								Bundle bundle = new Bundle();
								bundle.putString("message", e.getMessage());
								Message message = new Message();
								message.setData(bundle);
								message.what = MESSAGE_ERROR;
								mHandler.sendMessage(message);

								// Delete the incomplete part of processing after the error
								if (outFile != null && outFile.exists())
								{
									outFile.delete();
								}

								e.printStackTrace();
							}
						}
						finally
						{
							// Sent on every path, after an error too, so listeners see
							// onProcessComplete after onProcessError.
							mHandler.sendEmptyMessage(MESSAGE_COMPLETE);
						}
					}
				}).start();

	}

	@SuppressLint("HandlerLeak")
	private class ProcessorHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MESSAGE_START:
				mProcessorListener.onProcessStart();
				break;
			case MESSAGE_ERROR:
				mProcessorListener.onProcessError(msg.getData().getString("message"));
				break;
			case MESSAGE_COMPLETE:
				mProcessorListener.onProcessComplete();
				break;
			default:
				break;
			}
		}
	}
}
