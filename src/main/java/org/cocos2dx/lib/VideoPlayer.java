package org.cocos2dx.lib;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes the video track of a file with MediaCodec into a SurfaceTexture and
 * draws every new frame into an FBO texture that is handed to the native layer.
 * <p>
 * Decoding is either driven frame by frame from the native layer
 * (readNextSample) or runs on its own thread (PlayTask) when the frame rate
 * is to be changed.
 */
public class VideoPlayer implements SurfaceTexture.OnFrameAvailableListener {
	/**
	 * Used for loop back video
	 */
	public interface FrameCallback {
		public void preRender(long presentationTimeUsec);

		public void postRender();

		/**
		 * Called when playback loops back to the start.
		 */
		public void loopReset();
	}

	private final String TAG = "VideoPlayer TAG";
	private final boolean VERBOSE = true;
	/**
	 * Information of video
	 */
	private MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
	private int mVideoWidth;
	private int mVideoHeight;
	private int surfaceWidth;
	private int surfaceHeight;
	private String URL;

	/**
	 * Control the video decoder
	 */
	private MediaCodec decoder = null;
	private MediaExtractor extractor = null;

	/**
	 * Control play task background thread
	 */
	public volatile boolean mIsStopRequested = false;
	public volatile boolean mIsPauseRequested = false;
	public PlayTask mPlayTask;
	private SpeedControlCallback speedCallback;
	private ByteBuffer[] decoderInputBuffers;
	private volatile long firstInputTimeNsec = -1;
	private boolean mLoop;
	private volatile int trackIndex;

	/*
	 * This is set when we receive information from MediaCodec that the input
	 * stream has ended.
	 */
	private boolean isEOS = false;

	/*
	 * This is set once the end-of-stream input buffer was queued in frame-by-frame mode.
	 */
	private boolean isInputEOS = false;

	private Surface surface;

	private final Object mPauseLock = new Object();
	public boolean mPaused = false;
	private float frameRate = 0.0f;

	private FboHelper fbo = null;
	private GLEnv glenv = null;
	
	//surface texture related info
    private SurfaceTexture mSurfaceTexture;
    private int _updateTexImageCounter = 0;
    private int _updateTexImageCompare = 0;
    
    private boolean checkReady = false;
	 
	private boolean mIsSendEvent = false;
	public boolean mChangeFrameRate = false;
	
	public void reInitGL(){
		initGLEnv();
		initFbo();
	}

	public void initVideoPlayer(String videoFileName, String url, boolean isSendEvent, boolean changeFrameRate) throws IOException {
		URL = url;
		mIsSendEvent = isSendEvent;
		mChangeFrameRate = changeFrameRate;
		//in order to re-init player when app has been onPause
		Cocos2dxActivity.nativeReInitGLListener(URL);
		Log.d(TAG, "jdoe URL ==== init" + URL);
		//create our gl environment.
		initGLEnv();
		//create our codec and reference the surface.
		initCodec(videoFileName);
		//create our fbo.
		initFbo();
		if(changeFrameRate){
			speedCallback = new SpeedControlCallback();
			speedCallback.setFixedPlaybackRate(0);
			mPlayTask = new PlayTask(this, videoFileName, url);
			mPlayTask.execute();
		}
	}
	
	public void initGLEnv(){
		glenv = new GLEnv();
		glenv.initGLEnv();
	}
	
	public void initFbo(){
		fbo = new FboHelper(mVideoWidth, mVideoHeight);
		fbo.CreateFbo();
	}
	
	public void DrawFrame(){
		synchronized (this) {
			// Frames that arrived since the last draw are counted by onFrameAvailable on another
			// thread; drawing only when the two counters differ skips GL work when no new frame
			// came in.
			if(mSurfaceTexture != null && _updateTexImageCompare != _updateTexImageCounter){
				// updateTexImage latches one queued frame per call, so calling it once per counted
				// arrival keeps the texture on the newest frame and keeps the counters in step.
				while(_updateTexImageCompare != _updateTexImageCounter){
					//consume every frame that arrived since the last draw
					mSurfaceTexture.updateTexImage();
					_updateTexImageCompare++;
				}
				
				if(fbo != null){
					Log.d(TAG,"jdoe Drawframe "+fbo.frameId());				
					//draw into fbo with viewport video window size.
					GLES20.glViewport(0, 0, mVideoWidth, mVideoHeight);
					// The frame is drawn at the video's own size into the FBO, so the texture
					// handed to the native layer has the video's dimensions whatever the surface
					// size is.
					GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo.frameId());
					glenv.drawFrame();
					//restore the surface viewport and the default framebuffer
					GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
					// Binding framebuffer 0 again matters: later engine drawing in the same frame
					// would otherwise land in the video FBO.
					GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
					
					Log.d(TAG, "jdoe frameRate ==== " + frameRate);
					Log.d(TAG, "jdoe URL ==== " + URL);
					//notify cpp layer update texture callback.
					nativeSetSampleData(mVideoWidth,mVideoHeight,fbo.textureId(),URL,frameRate);
				}
			}
		}
	}
	
	@Override
	public void onFrameAvailable(SurfaceTexture st) {	
		synchronized (this) {
			// Runs on whatever thread SurfaceTexture reports from; the lock pairs with DrawFrame
			// so the increment is never lost against its reads.
			_updateTexImageCounter++;
		}
	}
	
	/**
	 * initiate the video decoder and create related surface, SurfaceTexture etc.
	 * @param videoFileName
	 * @throws IOException
	 */
	public void initCodec(String videoFileName) throws IOException {
		
		//get the SurfaceTexture the decoder renders into
		mSurfaceTexture = glenv.getSurfaceTexture();
		
		mSurfaceTexture.setOnFrameAvailableListener(this);
		
		surface = new Surface(mSurfaceTexture);
		
		/*
		 * Files inside the apk assets are opened through an AssetFileDescriptor,
		 * everything else through its path.
		 */

		extractor = new MediaExtractor();
		
		// Any path containing "assets" is treated as starting with "assets/"; the first seven
		// characters are cut off and the rest is opened relative to the apk assets.
		if(videoFileName.contains("assets")) {
			
			videoFileName = videoFileName.substring("assets/".length());
			AssetManager assets = Cocos2dxHelper.getAssetManager();
			AssetFileDescriptor afd = assets.openFd(videoFileName);
			extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		}
		else{
			File file = new File(videoFileName);
			extractor.setDataSource(file.toString());
		}
		
		trackIndex = selectTrack(extractor);
	
		// Without a video track there is nothing to decode, so construction fails here before a
		// decoder is made.
		if (trackIndex < 0) {
			throw new RuntimeException("No video track found in " + videoFileName);
		}
		
		extractor.selectTrack(trackIndex);

		MediaFormat format = extractor.getTrackFormat(trackIndex);
		mVideoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
		mVideoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
		Log.w(TAG, "Video size is " + mVideoWidth + " height: " + mVideoHeight);

		// Create a MediaCodec decoder, and configure it with the MediaFormat
		// from the extractor.
		String mime = format.getString(MediaFormat.KEY_MIME);
		// A failure to create, configure or start the decoder is only printed; decoder can then be
		// null or unstarted, and later calls on it will fail.
		try {
			decoder = MediaCodec.createDecoderByType(mime);
			decoder.configure(format, surface, null, 0);
			Log.w(TAG, "Video decoder configured");
			decoder.start();
			Log.w(TAG, "Video decoder start");
		}
		catch (Exception e) {
			e.printStackTrace();
				
		}
	}

	public int getVideoWidth() {
		return mVideoWidth;
	}

	public int getVideoHeight() {
		return mVideoHeight;
	}

	public float getFrameRate() {
		return frameRate;
	}
	
	public void setViewPort(int w,int h){
		surfaceWidth = w;
		surfaceHeight = h;
	}

	/**
	 * Selects the video track, if any.
	 * 
	 * @return the track index, or -1 if no video track is found.
	 */
	private int selectTrack(MediaExtractor extractor) {
		// Select the first video track we find, ignore the rest.
		int numTracks = extractor.getTrackCount();
		for (int i = 0; i < numTracks; i++) {
			MediaFormat format = extractor.getTrackFormat(i);
			String mime = format.getString(MediaFormat.KEY_MIME);
			if (mime.startsWith("video/")) {
				Log.d(TAG, "Extractor selected track " + i + " (" + mime + "): " + format);
				return i;
			}
		}
		return -1;
	}
	
	public void play() throws IOException {
		doExtract(extractor, trackIndex, decoder, speedCallback);
	}

	public void readNextSample(){

		// Frame-by-frame decoding is used only when no PlayTask thread owns the decoder; once the
		// input stream reached its end nothing more is read.
		if (!mChangeFrameRate && !isEOS){
			Log.d(TAG,"continue to read sample ++" + URL);
			readNextFrame();
			checkDecoderBuffer();
		}

		if(isEOS) {
			Log.d(TAG,"end to read sample ++ " + URL);
		}

	}

	/**
	 * Pause video
	 */
	public void pauseVideo() {
		if (mChangeFrameRate) {
			synchronized (this) {
				if (mPlayTask != null)
					mPlayTask.requestPause();
			}
		}
	}

	/**
	 * Resume video
	 */
	public void resumeVideo() {
		if (mChangeFrameRate){
			synchronized (this) {
				if (mPlayTask != null) {
					mPlayTask.requestResume();
				}
			}
		}
	}

	public void requestStop() {
		mIsStopRequested = true;
		synchronized (mPauseLock) {
			mPauseLock.notifyAll();
		}
	}

	public void requestPause() {
		synchronized (mPauseLock) {
			mPaused = false;
		}
		mIsPauseRequested = true;
	}

	public void requestResume() {
		mIsPauseRequested = false;
		synchronized (mPauseLock) {
			// mPaused is set to true here, and doExtract waits while it is false, so it is the
			// flag the waiting loop checks to leave the wait.
			mPaused  = true;
			//wake the decode thread waiting on mPauseLock in doExtract
			mPauseLock.notifyAll();
		}
	}

	public void releaseCodec() {
		if (mChangeFrameRate) {
			synchronized (this) {
			  //the decode thread releases the resources itself when it ends;
			  //waitForStop blocks until that thread has stopped
			  if (mPlayTask != null) {
				  mPlayTask.requestStop();
				  // Blocks the caller, under this player's lock, until the decode thread's run()
				  // has ended.
				  mPlayTask.waitForStop();
			  }
			}
		} else
			releaseResource();
	}

	public void releaseResource() {
		Log.d(TAG, "jdoe release player +++" + URL);
		// Stop and release MediaCodec
		if (decoder != null) {
			decoder.stop();
			decoder.release();
			decoder = null;
		}
	
		// Release MediaExtractor
		if (extractor != null) {
			extractor.release();
			extractor = null;
		}
		
		if(surface != null){
			surface.release();
			surface = null;
		}
		
		if(mSurfaceTexture != null){
			glenv.releaseTexture();
			mSurfaceTexture.release();
			// The listener is cleared after the texture is released, so no frame callback reaches
			// this player afterwards.
			mSurfaceTexture.setOnFrameAvailableListener(null);
			mSurfaceTexture = null;
		}
		
		if(fbo != null){
			fbo.deleteFboTexture();
			fbo = null;
		}
		
		// After this mBufferInfo is null, so no decode call may run on this player again.
		mBufferInfo = null;
	}
	
	
	public void release()
	{
		synchronized (this) {
			releaseResource();
		}	
	}

	/**
	 * Decodes the video stream, sending frames to the surface.
	 * <p>
	 * Does not return until video playback is complete, or a stop is
	 * requested.
	 * 
	 * step1 : initial variable, decoderInput, extractor, bufferinfo step2 : just
	 * for play once logic, loop it step3 : process input buffer
	 * get input buffer->fill it with data->submit step4 : process
	 * output bufer get output buffer->render it->release
	 * 
	*/
	private void doExtract(MediaExtractor extractor, int trackIndex, MediaCodec decoder,
			FrameCallback frameCallback) {

		// TIMEOUT_USEC of 10000 µs means each dequeue waits at most 10 ms, so stop and pause
		// requests are seen within about 20 ms per loop pass.
		decoderInputBuffers = decoder.getInputBuffers();

		final int TIMEOUT_USEC = 10000;
		int inputChunk = 0;
	
		// -1 marks "no input submitted yet"; it becomes the time of the first input and then 0
		// once the first output lag was logged.
		firstInputTimeNsec = -1;// control the loop time for input
		boolean outputDone = false;
		boolean inputDone = false;
		
		while (!outputDone) {
			Log.d(TAG, "loop");

			// Check if we're supposed to stop.
			if (mIsStopRequested) {
				Log.d(TAG, "Stop requested");
				return;
			}
			
			// check mIsPauseRequested
			if (mIsPauseRequested) {
				synchronized (mPauseLock) {
					// The wait is repeated while mPaused is false, which also covers spurious
					// wakeups.
					while (!mPaused && !mIsStopRequested) {
						try {
							//block until requestResume() wakes us up
							mPauseLock.wait();
						} catch (InterruptedException e) {
						}
					}
				}
			}

			// Feed more data to the decoder.
			if (!inputDone) {
				int inputBufIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
				if (inputBufIndex >= 0) {
					if (firstInputTimeNsec == -1) {
						firstInputTimeNsec = System.nanoTime();
					}
					ByteBuffer inputBuf = decoderInputBuffers[inputBufIndex];
					// Read the sample data into the ByteBuffer. This neither
					// respects nor
					// updates inputBuf's position, limit, etc.
					int chunkSize = extractor.readSampleData(inputBuf, 0);
					if (chunkSize < 0) {
						// End of stream -- send empty frame with EOS flag set.
						decoder.queueInputBuffer(inputBufIndex, 0, 0, 0L,
								MediaCodec.BUFFER_FLAG_END_OF_STREAM);
						inputDone = true;
						Log.d(TAG, "sent input EOS");
					} else {
						if (extractor.getSampleTrackIndex() != trackIndex) {
							Log.w(TAG, "WEIRD: got sample from track "
									+ extractor.getSampleTrackIndex() + ", expected " + trackIndex);
						}
						long presentationTimeUs = extractor.getSampleTime();
						decoder.queueInputBuffer(inputBufIndex, 0, chunkSize, presentationTimeUs, 0 /* flags */);
						Log.d(TAG, "submitted frame " + inputChunk + " to dec, size=" + chunkSize);
						inputChunk++;
						extractor.advance();
					}
				} else {
					Log.d(TAG, "input buffer not available");
				}
			}

			if (!outputDone) {
				int decoderStatus = decoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
				if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
					// no output available yet
					Log.d(TAG, "no output from decoder available");
				} else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					// not important for us, since we're using Surface
					Log.d(TAG, "decoder output buffers changed");
				} else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					MediaFormat newFormat = decoder.getOutputFormat();
					Log.d(TAG, "decoder output format changed: " + newFormat);
				} else if (decoderStatus < 0) {
					throw new RuntimeException(
							"unexpected result from decoder.dequeueOutputBuffer: " + decoderStatus);
				} else { // decoderStatus >= 0
					if (firstInputTimeNsec != 0) {
						// Log the delay from the first buffer of input to the
						// first buffer
						// of output.
						long nowNsec = System.nanoTime();
						Log.d(TAG, "startup lag " + ((nowNsec - firstInputTimeNsec) / 1000000.0) + " ms");
						firstInputTimeNsec = 0;
					}
					boolean doLoop = false;
					Log.d(TAG, "surface decoder given buffer " + decoderStatus + " (size=" + mBufferInfo.size + ")");
					// At end of stream with looping the output continues after a seek; without
					// looping the outer loop ends.
					if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
						Log.d(TAG, "output EOS");
						if (mLoop) {
							doLoop = true;
						} else {
							outputDone = true;
						}
					}
					
					// only buffers that carry data are rendered to the SurfaceTexture
					boolean doRender = (mBufferInfo.size != 0);
					if (doRender && frameCallback != null) {
						frameCallback.preRender(mBufferInfo.presentationTimeUs);
					}
					// As soon as we call releaseOutputBuffer, the buffer will be forwarded
					// to SurfaceTexture to convert to a texture.
					decoder.releaseOutputBuffer(decoderStatus, doRender);
					if (doRender && frameCallback != null) {
						frameCallback.postRender();
					}
					
					if (doLoop) {
						Log.d(TAG, "Reached EOS, looping");
						// Seeking to the closest sync frame at time 0 before flush restarts
						// decoding at a key frame; flush then drops the buffers still holding old
						// frames.
						extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
						inputDone = false;
						decoder.flush(); // reset decoder state
						// frameCallback is dereferenced without a null check here, so looping
						// needs a callback.
						frameCallback.loopReset();
					}
				}
			}
		}

		// Removing by URL here only happens when playback ended without a stop request.
		if(outputDone){
			VideoPlayerMgr.getInstance().deleteVideoPlayer(URL);
		}
	}

	public boolean readNextFrame() {
		
		boolean done = false;
		
		if (isInputEOS) {
			return true;
		}
		
		decoderInputBuffers = decoder.getInputBuffers();
		
		// Waits at most 10 ms for a free input buffer; if none is free, the method returns true
		// and the sample stays in the extractor for the next call.
		int inputBufIndex = decoder.dequeueInputBuffer(10000);
		if (inputBufIndex >= 0) {
			if (firstInputTimeNsec == -1) {
				firstInputTimeNsec = System.nanoTime();
			}
			ByteBuffer inputBuf = decoderInputBuffers[inputBufIndex];
			// Read the sample data into the ByteBuffer. This neither
			// respects nor
			// updates inputBuf's position, limit, etc.
			int chunkSize = extractor.readSampleData(inputBuf, 0);
			if (chunkSize < 0) {
				Log.d("DecodeActivity", "InputBuffer BUFFER_FLAG_END_OF_STREAM");
				// End of stream -- send empty frame with EOS flag set.
				decoder.queueInputBuffer(inputBufIndex, 0, 0, 0L,
						MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				isInputEOS = true;
				done = true;
			} else {
				if (extractor.getSampleTrackIndex() != trackIndex) {
					Log.w(TAG, "WEIRD: got sample from track "
							+ extractor.getSampleTrackIndex() + ", expected " + trackIndex);
				}
				long presentationTimeUs = extractor.getSampleTime();
				decoder.queueInputBuffer(inputBufIndex, 0, chunkSize, presentationTimeUs,
						0 /* flags */);
				Log.d(TAG, "submitted frame to dec, size=" +
						chunkSize);
				extractor.advance();
			}
		} else {
			Log.d(TAG, "input buffer not available");
			done = true;
		}

		return done;
	}
	
	public boolean checkDecoderBuffer() {
		boolean done = true;

		int outputBufIndex = decoder.dequeueOutputBuffer(mBufferInfo, 10000);

		 Log.i(TAG, "BufferInfo: "
		 + "size:" + mBufferInfo.size
		 + " presentationTimeUs:" + mBufferInfo.presentationTimeUs
		 + " offset:" + mBufferInfo.offset
		 + " flags:" + mBufferInfo.flags);

		Log.d(TAG, "jdoe" + "=" + mBufferInfo.presentationTimeUs + "URL=" + URL);

		switch (outputBufIndex) {
			case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
				Log.d("DecodeActivity", "INFO_OUTPUT_BUFFERS_CHANGED");
				break;
			case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
				MediaFormat format = decoder.getOutputFormat();
				Log.d("DecodeActivity", "New format " + format);
				break;
			case MediaCodec.INFO_TRY_AGAIN_LATER:
				Log.d("DecodeActivity", "dequeueOutputBuffer timed out!");
				break;
			default:
				// The first real output buffer ends the startup lag measurement, so the lag is
				// logged once per run.
				if (firstInputTimeNsec != 0) {
					// Log the delay from the first buffer of input to the first buffer
					// of output.
					long nowNsec = System.nanoTime();
					Log.d(TAG, "startup lag " + ((nowNsec - firstInputTimeNsec) / 1000000.0) + " ms");
					firstInputTimeNsec = 0;
				}
				
				Log.d(TAG, "releaseOutputBuffer start");
				decoder.releaseOutputBuffer(outputBufIndex, true /* render to surface */);

				Log.d(TAG, "releaseOutputBuffer end");
				// A rendered frame returns true at once; the end-of-stream check below runs only
				// for the status codes.
				return done;
		}

		// All decoded frames have been rendered, we can stop playing now
		if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
			Log.d("DecodeActivity", "OutputBuffer BUFFER_FLAG_END_OF_STREAM");
			isEOS = true;
			// Removing the player from the manager also releases its codec, so nothing may use
			// this player after this point.
			VideoPlayerMgr.getInstance().releaseVideoPlayer(URL);
			if (mIsSendEvent) {
				nativeEndOfVideo();
			}
		} else {
			done = false;
		}

		return done;
	}
	
	//update sample data of the player with this url to cpp layer.
	public native static void nativeSetSampleData(int width,int height,int textureId,String url,float framerate);
	
	public native static void nativeEndOfVideo();
	
	
	/** 
	 * Runs the decode loop of a VideoPlayer on its own thread.
	 *
	 * 2 place to stop loop: main thread: in function requestStop; player task thread: while loop in doExtract. 
	 */
	public static class PlayTask implements Runnable {
	    private static final int MSG_PLAY_STOPPED = 0;

	    private VideoPlayer mPlayer;
	    private String mFileName;
	    private boolean mDoLoop;
	    private Thread mThread;

	    private final Object mStopLock = new Object();
	    public boolean mStopped = false;
	    private String URL;

	    /**
	     * Prepares new PlayTask.
	     *
	     * @param fileName
	     * @throws IOException
	     */
	    public PlayTask(VideoPlayer player, String fileName,String url) throws IOException {
	        mPlayer = player; 
	        mFileName = fileName;
	        URL = url;
	    }

	    /**
	     * Sets the loop mode.
	     */
	    public void setLoopMode(boolean loopMode) {
	        mDoLoop = loopMode;
	    }

	    /**
	     * Creates a new thread, and starts execution of the player.
	     * <p>
	     * You must not call this twice.
	     */
	    public void execute() {
	        mThread = new Thread(this, "Video Player Decode Stream");
	        mThread.start();
	    }

	    /**
	     * Requests that the player stop.  You'll want to call waitForStop()
	     * some time later.
	     */
	    public void requestStop() {
	        mPlayer.requestStop();
	    }
	    
	    public void requestPause() {
	    	mPlayer.requestPause();
	    }
	    
	    public void requestResume() {
	    	mPlayer.requestResume();
	    }
	    
	    public void waitForStop() {
	    	//Blocks until run() has finished and called notifyAll() on mStopLock
	        synchronized (mStopLock) {        	
	            while (!mStopped) {
	                try {
	                    mStopLock.wait();
	                } catch (InterruptedException ie) {
	                    // discard
	                }
	            }
	        }
	    }

	    @Override
	    public void run() {
	        try {
	            mPlayer.play();
	        } catch (IOException ioe) {
	            throw new RuntimeException(ioe);
	        }
	        finally {
		        // mStopped is set and waiters are woken before release runs, so waitForStop can
		        // return while resources are still being freed.
		        synchronized (mStopLock) {
		            mStopped = true;
		            mStopLock.notifyAll();
		        }
		        // Runs after normal end, stop or exception, so the decode thread always frees the
		        // player's resources.
		        mPlayer.release();
	        }
	    }

	}

}
