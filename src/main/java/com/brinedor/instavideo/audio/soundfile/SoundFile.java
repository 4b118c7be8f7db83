/*
 * Holds a window of an audio track in memory as interleaved 16-bit samples and can re-encode any
 * part of that window to AAC. create runs an extractor-to-decoder loop that feeds compressed
 * samples in and passes each decoded buffer to append, which trims the buffer to the window and
 * grows the sample array. WriteFile then runs an encoder-to-muxer loop over a range of frames
 * taken from that array. Both loops work on one thread, alternating input and output with a short
 * dequeue timeout until the output shows end of stream. The sample rate and channel count that
 * create records are what append and WriteFile use to turn times into frame indices.
 */
package com.brinedor.instavideo.audio.soundfile;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * 16-bit PCM of a time window of an audio file, decoded with MediaExtractor and MediaCodec, and
 * written out again as AAC in an MPEG-4 (.m4a) file.
 */
public class SoundFile
{
	private static final String AAC_MIME = "audio/mp4a-latm";
	/**
	 * Each dequeue waits at most 10 ms. A timed-out dequeue returns a negative code, and the loop
	 * simply tries again.
	 */
	private static final long TIMEOUT_US = 10000;

	/**
	 * Told the fraction decoded (0 to 1); returning false stops decoding, and create then
	 * returns null.
	 */
	public interface ProgressListener
	{
		boolean reportProgress(double fractionComplete);
	}

	private long mStartUs; // source time of the first kept sample
	private int mSampleRate;
	private int mChannels;
	private short[] mSamples = new short[0]; // interleaved
	private int mNumSamples; // shorts used in mSamples

	/**
	 * Instances come only from create.
	 */
	private SoundFile()
	{
	}

	/**
	 * Decodes the first audio track of path from seekUs for periodUs (microseconds).
	 */
	public static SoundFile create(String path, long seekUs, long periodUs, ProgressListener listener) throws IOException
	{
		MediaExtractor extractor = new MediaExtractor();
		MediaCodec codec = null;
		try
		{
			extractor.setDataSource(path);
			MediaFormat format = null;
			// Takes the first track whose MIME type starts with audio/, so a video file's sound
			// track is found too; any later audio tracks are ignored.
			for (int i = 0; i < extractor.getTrackCount(); i++)
			{
				MediaFormat f = extractor.getTrackFormat(i);
				if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/"))
				{
					extractor.selectTrack(i);
					format = f;
					break;
				}
			}
			if (format == null)
			{
				throw new IOException("No audio track in " + path);
			}

			SoundFile sf = new SoundFile();
			sf.mStartUs = seekUs;
			sf.mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
			sf.mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
			long endUs = seekUs + periodUs;
			// SEEK_TO_PREVIOUS_SYNC can land before seekUs, so decoding may start early; append
			// drops the samples that come before mStartUs.
			extractor.seekTo(seekUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

			// The decoder is chosen by the track's own MIME type and configured with the track
			// format, which carries the codec-specific data.
			codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
			codec.configure(format, null, null, 0);
			codec.start();
			ByteBuffer[] inputs = codec.getInputBuffers();
			ByteBuffer[] outputs = codec.getOutputBuffers();
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			boolean inputDone = false;
			while (true)
			{
				if (!inputDone)
				{
					// Input is fed only until end of stream has been queued; after that the loop
					// only drains output.
					int in = codec.dequeueInputBuffer(TIMEOUT_US);
					if (in >= 0)
					{
						int size = extractor.readSampleData(inputs[in], 0);
						long time = extractor.getSampleTime();
						// Signals end of stream when the extractor runs out or the next sample
						// starts after endUs, and that sample is not queued. A sample that starts
						// before endUs but runs past it is still decoded, and append cuts it.
						if (size < 0 || time > endUs)
						{
							codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
							inputDone = true;
						}
						else
						{
							codec.queueInputBuffer(in, 0, size, time, 0);
							extractor.advance();
						}
					}
				}
				int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
				if (out >= 0)
				{
					if (info.size > 0)
					{
						ByteBuffer buf = outputs[out];
						buf.position(info.offset);
						buf.limit(info.offset + info.size);
						// The slice starts at info.offset, so index 0 of the ShortBuffer is the
						// first sample of the data. Native byte order matches the 16-bit PCM that
						// MediaCodec outputs.
						sf.append(buf.slice().order(ByteOrder.nativeOrder()).asShortBuffer(), info.presentationTimeUs, endUs);
						// Progress comes from the buffer's timestamp. With seekUs 2,000,000,
						// periodUs 4,000,000 and a buffer at 3,000,000, the fraction is 0.25. A
						// buffer before seekUs gives a negative value, which is raised to 0 below,
						// and a zero period reports 1.
						double fraction = periodUs > 0 ? Math.min(1.0, (info.presentationTimeUs - seekUs) / (double) periodUs) : 1.0;
						if (listener != null && !listener.reportProgress(Math.max(0.0, fraction)))
						{
							// Returning from inside try still runs finally, so the codec and
							// extractor are released on cancel too.
							return null;
						}
					}
					// Every buffer goes back to the decoder, including an empty one that carries
					// only the end-of-stream flag.
					codec.releaseOutputBuffer(out, false);
					if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
					{
						break;
					}
				}
				else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
				{
					// The decoder's output format replaces the rate and channel count read from
					// the track, because decoded PCM may differ from what the container declared.
					// append uses these values for every later buffer.
					MediaFormat f = codec.getOutputFormat();
					sf.mSampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
					sf.mChannels = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
				}
				else if (out == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
				{
					// The output buffer array can be replaced, and indices from later dequeues
					// refer to the new array.
					outputs = codec.getOutputBuffers();
				}
			}
			return sf;
		}
		finally
		{
			// codec stays null if creating the decoder threw; in that case only the extractor is
			// released.
			if (codec != null)
			{
				codec.stop();
				codec.release();
			}
			extractor.release();
		}
	}

	/**
	 * Keeps the part of a decoded buffer (starting at timeUs) that lies inside [mStartUs, endUs).
	 */
	private void append(ShortBuffer pcm, long timeUs, long endUs)
	{
		// Counts whole frames, where one frame is one short per channel.
		int frames = pcm.remaining() / mChannels;
		// Finds how many frames to skip at the start. For a buffer at timeUs 1,990,000 with
		// mStartUs 2,000,000 at 44,100 Hz, that is 10,000 µs × 44,100 / 1,000,000 = 441 frames. A
		// buffer that starts after mStartUs gives a negative value, which is clamped to 0.
		long first = Math.max(0, (mStartUs - timeUs) * mSampleRate / 1000000L);
		// Kept frames end at endUs or at the end of the buffer, whichever comes first. A buffer
		// that lies wholly past endUs gives a value at or below first, so nothing is kept.
		long last = Math.min(frames, (endUs - timeUs) * mSampleRate / 1000000L);
		if (last <= first)
		{
			return;
		}
		// count is in shorts, not frames.
		int count = (int) (last - first) * mChannels;
		if (mNumSamples + count > mSamples.length)
		{
			// Capacity at least doubles, so appending many small buffers costs amortised linear
			// time. Starting from the empty array, the first buffer sets the size exactly.
			short[] grown = new short[Math.max(mSamples.length * 2, mNumSamples + count)];
			System.arraycopy(mSamples, 0, grown, 0, mNumSamples);
			mSamples = grown;
		}
		// Buffer positions are in shorts, so the frame offset is multiplied by the channel count
		// before the bulk copy.
		pcm.position((int) first * mChannels);
		pcm.get(mSamples, mNumSamples, count);
		mNumSamples += count;
	}

	/**
	 * Writes the decoded audio between startTime and endTime (seconds of the source file) to
	 * outFile as AAC in MPEG-4.
	 */
	public void WriteFile(File outFile, float startTime, float endTime) throws IOException
	{
		int totalFrames = mNumSamples / mChannels;
		// Times are seconds on the source file's clock, so mStartUs is subtracted before they
		// become frames. For example, 3.0 s with mStartUs 2,000,000 at 44,100 Hz gives frame
		// 44,100.
		int startFrame = clampFrame((long) (startTime * 1000000L) - mStartUs, totalFrames);
		int endFrame = clampFrame((long) (endTime * 1000000L) - mStartUs, totalFrames);

		MediaFormat format = MediaFormat.createAudioFormat(AAC_MIME, mSampleRate, mChannels);
		format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		// Encodes at 64 kbit/s per channel, so a stereo file gets 128 kbit/s.
		format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * mChannels);
		MediaCodec codec = MediaCodec.createEncoderByType(AAC_MIME);
		MediaMuxer muxer = new MediaMuxer(outFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		boolean muxerStarted = false;
		try
		{
			codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			codec.start();
			ByteBuffer[] inputs = codec.getInputBuffers();
			ByteBuffer[] outputs = codec.getOutputBuffers();
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			// The track index becomes valid only when the encoder reports its output format.
			int track = -1;
			int frame = startFrame;
			boolean inputDone = false;
			while (true)
			{
				if (!inputDone)
				{
					int in = codec.dequeueInputBuffer(TIMEOUT_US);
					if (in >= 0)
					{
						ByteBuffer buf = inputs[in];
						buf.clear();
						// The frames that fit in this input buffer are its capacity in bytes ÷ 2
						// bytes per sample ÷ channels, capped by what is left before endFrame.
						int frames = Math.min(endFrame - frame, buf.capacity() / 2 / mChannels);
						buf.order(ByteOrder.nativeOrder()).asShortBuffer().put(mSamples, frame * mChannels, frames * mChannels);
						// Presentation time restarts at zero at startFrame. At 44,100 Hz, frame
						// startFrame + 22,050 is stamped 500,000 µs.
						long timeUs = (long) (frame - startFrame) * 1000000L / mSampleRate;
						frame += frames;
						// The last chunk carries the end-of-stream flag itself, so no separate
						// empty buffer is needed. When startFrame equals endFrame, the very first
						// buffer is empty and flagged.
						inputDone = frame >= endFrame;
						// The size is given in bytes: frames × 2 × channels.
						codec.queueInputBuffer(in, 0, frames * 2 * mChannels, timeUs,
								inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
					}
				}
				int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
				if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
				{
					// A muxer can start only after its track is added, and the encoder's output
					// format carries the AAC codec-specific data that the track needs. This
					// happens before the first encoded buffer arrives.
					track = muxer.addTrack(codec.getOutputFormat());
					muxer.start();
					muxerStarted = true;
				}
				else if (out == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
				{
					outputs = codec.getOutputBuffers();
				}
				else if (out >= 0)
				{
					boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
					// Codec-config buffers are not written, because that data already reached the
					// muxer through the track format.
					if (info.size > 0 && !config && muxerStarted)
					{
						ByteBuffer buf = outputs[out];
						buf.position(info.offset);
						buf.limit(info.offset + info.size);
						muxer.writeSampleData(track, buf, info);
					}
					codec.releaseOutputBuffer(out, false);
					if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
					{
						break;
					}
				}
			}
		}
		finally
		{
			codec.stop();
			codec.release();
			// stop is valid only on a started muxer, so a run that never reached the format change
			// only releases the muxer.
			if (muxerStarted)
			{
				muxer.stop();
			}
			muxer.release();
		}
	}

	private int clampFrame(long offsetUs, int totalFrames)
	{
		// Turns a microsecond offset into a frame index in 0..totalFrames. Negative offsets,
		// meaning times before the decoded window, become 0.
		return (int) Math.min(totalFrames, Math.max(0, offsetUs * mSampleRate / 1000000L));
	}
}
