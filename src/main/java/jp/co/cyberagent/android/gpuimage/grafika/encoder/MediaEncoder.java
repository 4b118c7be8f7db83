package jp.co.cyberagent.android.gpuimage.grafika.encoder;

import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MediaCodec encoder feeding a track of the muxer, drained on its own thread. Recording starts paused
 * (resumeRecording runs it); time spent paused is left out of the presentation times. stopRecording ends
 * the stream, frees the codec and tells the listener and the muxer, whether or not the codec was prepared.
 */
public abstract class MediaEncoder implements Runnable {
    private static final String TAG = "MediaEncoder";
    protected static final int TIMEOUT_USEC = 10000;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected final Object mSync = new Object();
    protected final MediaMuxerWrapper mMuxer;
    protected final MediaEncoderListener mListener;
    protected MediaCodec mMediaCodec;
    protected volatile boolean mIsCapturing;
    protected volatile boolean mRequestStop;
    protected volatile boolean mIsEOS;
    private int mRequestDrain;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private int mTrackIndex;
    private boolean mMuxerStarted;
    private volatile boolean mPaused;
    private long mPauseStartNs, mPausedNs;

    public MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        mMuxer = muxer;
        mListener = listener;
        muxer.addEncoder(this);
        new Thread(this, getClass().getSimpleName()).start();
    }

    /** Makes and starts the codec, then tells the listener. */
    abstract void prepare() throws IOException;

    /** Ends the codec's input. */
    protected abstract void signalEndOfInputStream();

    void startRecording() {
        synchronized (mSync) {
            mPauseStartNs = System.nanoTime();
            mPaused = true;
            mIsCapturing = true;
        }
    }

    void stopRecording() {
        synchronized (mSync) {
            mRequestStop = true;
            mSync.notifyAll();
        }
    }

    void pauseRecording() {
        synchronized (mSync) {
            if (!mPaused) {
                mPauseStartNs = System.nanoTime();
                mPaused = true;
            }
        }
    }

    void resumeRecording() {
        synchronized (mSync) {
            if (mPaused) {
                mPausedNs += System.nanoTime() - mPauseStartNs;
                mPaused = false;
            }
        }
    }

    protected boolean isPaused() {
        return mPaused;
    }

    /** Presentation time now, in µs, less the time spent paused. */
    protected long getPTSUs() {
        synchronized (mSync) {
            return (System.nanoTime() - mPausedNs) / 1000L;
        }
    }

    /** New input is on its way: drain the codec. False while not recording (or paused). */
    public boolean frameAvailableSoon() {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop || mPaused) {
                return false;
            }
            mRequestDrain++;
            mSync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        while (true) {
            boolean stop, drain;
            synchronized (mSync) {
                while (!mRequestStop && mRequestDrain == 0) {
                    try {
                        mSync.wait();
                    } catch (InterruptedException e) {
                        mRequestStop = true;
                    }
                }
                stop = mRequestStop;
                drain = mRequestDrain > 0;
                mRequestDrain = 0;
            }
            if (stop) {
                break;
            }
            if (drain) {
                drain();
            }
        }
        if (mIsCapturing && mMediaCodec != null) {
            drain();
            signalEndOfInputStream();
            mIsEOS = true;
            drain();
        }
        release();
    }

    /** Moves the codec's output to the muxer; after the end of input, until the end of stream. */
    protected void drain() {
        if (mMediaCodec == null) {
            return;
        }
        int tries = 0;
        while (mIsCapturing) {
            int index = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (++tries > (mIsEOS ? 100 : 5)) {
                    break;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mTrackIndex = mMuxer.addTrack(mMediaCodec.getOutputFormat());
                mMuxerStarted = true;
                synchronized (mMuxer) {
                    // the muxer starts when the other encoder has its track too
                    if (!mMuxer.start()) {
                        while (!mMuxer.isStarted() && !mRequestStop) {
                            try {
                                mMuxer.wait(100);
                            } catch (InterruptedException e) {
                                break;
                            }
                        }
                    }
                }
            } else if (index >= 0) {
                ByteBuffer data = mMediaCodec.getOutputBuffer(index);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // already in the track's format
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0 && mMuxerStarted && data != null) {
                    data.position(mBufferInfo.offset).limit(mBufferInfo.offset + mBufferInfo.size);
                    mMuxer.writeSampleData(mTrackIndex, data, mBufferInfo);
                }
                mMediaCodec.releaseOutputBuffer(index, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /** Frees the codec, then tells the listener and the muxer. */
    protected void release() {
        mIsCapturing = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "codec stop failed", e);
            }
            mMediaCodec.release();
            mMediaCodec = null;
        }
        mListener.onStopped(this);
        mMuxer.stop();
    }
}
