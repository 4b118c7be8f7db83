/*
 * Records 16-bit mono PCM from the microphone on its own thread and feeds it to an AAC MediaCodec,
 * whose output the base class drains into the muxer. prepare opens the microphone and the codec,
 * and startRecording starts the reading thread only if the microphone opened. When the base class
 * stops while capturing, signalEndOfInputStream waits for that thread before queueing the
 * end-of-stream buffer.
 */
package jp.co.cyberagent.android.gpuimage.grafika.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC audio from the microphone (44.1 kHz mono). prepare fails if the microphone cannot be opened; if it
 * stops delivering while recording (refused), the callback is told and so is the muxer's handler.
 */
public class MediaAudioEncoder extends MediaEncoder {
    public interface OnAudioRecordFailCallback {
        void onAudioRecordFail();
    }

    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    /**
     * One read is 2048 bytes, which is 1024 samples of 16 bits, about 23 ms at 44100 Hz.
     */
    private static final int FRAME_BYTES = 1024 * 2;

    private final OnAudioRecordFailCallback mFailCallback;
    private AudioRecord mAudioRecord;
    private Thread mAudioThread;

    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, OnAudioRecordFailCallback callback) {
        super(muxer, listener);
        mFailCallback = callback;
    }

    @Override
    void prepare() throws IOException {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The record buffer holds at least eight reads (16384 bytes), or the platform minimum if
        // that is larger.
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, FRAME_BYTES * 8));
        // Releasing and nulling the record here keeps startRecording from starting the thread, and
        // the IOException makes MediaMuxerWrapper.prepare return false.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            throw new IOException("microphone cannot be opened");
        }
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        // Matches one read, so each read fits in one codec input buffer.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, FRAME_BYTES);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();
        mListener.onPrepared(this);
    }

    @Override
    void startRecording() {
        super.startRecording();
        // Without a microphone, the base class's capture and pause state is still set, but no PCM
        // is read.
        if (mAudioRecord == null) {
            return;
        }
        mAudioThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "MediaAudioEncoderRecord");
        mAudioThread.start();
    }

    private void record() {
        boolean failed = false;
        try {
            mAudioRecord.startRecording();
            // startRecording can return without recording, so the state is checked as well.
            failed = mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
        } catch (IllegalStateException e) {
            failed = true;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(FRAME_BYTES);
        // The loop ends on a failed start or read, on a stop request, or when release clears
        // mIsCapturing.
        while (!failed && mIsCapturing && !mRequestStop) {
            buffer.clear();
            int length = mAudioRecord.read(buffer, FRAME_BYTES);
            if (length < 0) {
                failed = true;
            } else if (length > 0 && !isPaused()) {
                encode(buffer, length, getPTSUs());
                frameAvailableSoon();
            }
        }
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        // The record is released on every exit path, so it is never used after this thread ends.
        mAudioRecord.release();
        if (failed) {
            mFailCallback.onAudioRecordFail();
            mMuxer.audioRecordFailed();
        }
    }

    /** Queues PCM into the codec; a null buffer ends the stream. */
    private void encode(ByteBuffer buffer, int length, long presentationTimeUs) {
        // Waits in TIMEOUT_USEC steps for a free input buffer. If capturing ends first, the frame
        // is dropped.
        while (mIsCapturing) {
            int index = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            if (index >= 0) {
                ByteBuffer input = mMediaCodec.getInputBuffer(index);
                input.clear();
                if (buffer == null) {
                    mMediaCodec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // read does not move the buffer's position, so the limit is set to the bytes
                    // read before copying.
                    buffer.position(0).limit(length);
                    input.put(buffer);
                    mMediaCodec.queueInputBuffer(index, 0, length, presentationTimeUs, 0);
                }
                return;
            }
        }
    }

    @Override
    protected void signalEndOfInputStream() {
        // the recording thread sees the stop request after at most one read
        if (mAudioThread != null) {
            try {
                // Waiting for the thread means no PCM is queued after the end-of-stream buffer
                // below.
                mAudioThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        encode(null, 0, getPTSUs());
    }
}
