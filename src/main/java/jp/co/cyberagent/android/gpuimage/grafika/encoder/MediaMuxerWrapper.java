package jp.co.cyberagent.android.gpuimage.grafika.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

import jp.co.cyberagent.android.gpuimage.grafika.CameraCaptureActivity;

/**
 * Writes one MP4 file from a video and an audio encoder, which attach themselves when made. The muxer
 * starts once every encoder has its track; when every encoder has stopped it is closed and
 * MSG_RECORD_FINISHED goes to the handler, its obj TRUE if nothing could be written. An audio recording
 * that fails (no permission) sends MSG_AUDIO_PERMISSION_DENY.
 */
public class MediaMuxerWrapper {
    private static final String TAG = "MediaMuxerWrapper";

    private final MediaMuxer mMediaMuxer;
    private final CameraCaptureActivity.CameraHandler mHandler;
    private MediaVideoEncoder mVideoEncoder;
    private MediaAudioEncoder mAudioEncoder;
    private int mEncoderCount, mStartedCount, mStoppedCount;
    private boolean mIsStarted;

    public MediaMuxerWrapper(String outputPath, CameraCaptureActivity.CameraHandler handler) throws IOException {
        mMediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mHandler = handler;
    }

    public MediaVideoEncoder getVideoEncoder() {
        return mVideoEncoder;
    }

    /** Sets up the encoders; false if one cannot be (no codec, or the microphone is refused). */
    public boolean prepare() {
        try {
            if (mVideoEncoder != null) {
                mVideoEncoder.prepare();
            }
            if (mAudioEncoder != null) {
                mAudioEncoder.prepare();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepare failed", e);
            return false;
        }
    }

    public void startRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.startRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.startRecording();
        }
    }

    public void stopRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.stopRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.stopRecording();
        }
    }

    public void pauseRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.pauseRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.pauseRecording();
        }
    }

    public void resumeRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.resumeRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.resumeRecording();
        }
    }

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    void addEncoder(MediaEncoder encoder) {
        if (encoder instanceof MediaVideoEncoder) {
            mVideoEncoder = (MediaVideoEncoder) encoder;
        } else {
            mAudioEncoder = (MediaAudioEncoder) encoder;
        }
        mEncoderCount++;
    }

    synchronized int addTrack(MediaFormat format) {
        return mMediaMuxer.addTrack(format);
    }

    /** An encoder has its track; the muxer starts with the last one. Returns whether it has started. */
    synchronized boolean start() {
        mStartedCount++;
        if (mStartedCount == mEncoderCount) {
            mMediaMuxer.start();
            mIsStarted = true;
            notifyAll();
        }
        return mIsStarted;
    }

    synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (mIsStarted) {
            mMediaMuxer.writeSampleData(trackIndex, data, info);
        }
    }

    /** An encoder has stopped; with the last one the file is closed and the handler told. */
    synchronized void stop() {
        mStoppedCount++;
        if (mStoppedCount < mEncoderCount) {
            return;
        }
        boolean failed = !mIsStarted;
        try {
            if (mIsStarted) {
                mMediaMuxer.stop();
            }
        } catch (IllegalStateException e) {
            failed = true;
        }
        mMediaMuxer.release();
        mIsStarted = false;
        mHandler.sendMessage(mHandler.obtainMessage(CameraCaptureActivity.CameraHandler.MSG_RECORD_FINISHED, failed));
    }

    void audioRecordFailed() {
        mHandler.sendEmptyMessage(CameraCaptureActivity.CameraHandler.MSG_AUDIO_PERMISSION_DENY);
    }
}
