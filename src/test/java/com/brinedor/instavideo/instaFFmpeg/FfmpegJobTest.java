/*
 * Runs FfmpegJob's mix step with the real ffmpeg binary. setUp creates the produce temp directory,
 * installs the raw ffmpeg resource into the cache directory, and writes a 1 s, 440 Hz sine to
 * Constants.AUDIO_NAME through TestMedia. The test mixes a missing input video into an output file
 * that already exists, and expects that file to be gone afterwards.
 */
package com.brinedor.instavideo.instaFFmpeg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brinedor.instavideo.R;
import com.brinedor.instavideo.TestMedia;
import com.brinedor.instavideo.application.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The mix step of the producer: the app's ffmpeg (the raw resource, installed as the producer does) really runs. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegJobTest {
	private File mFfmpeg;
	private File mOut;

	@Before
	public void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new File(Constants.PRODUCE_TEMP_DIR).mkdirs();
		mFfmpeg = new File(context.getCacheDir(), "ffmpeg");
		Utils.installBinaryFromRaw(context, R.raw.ffmpeg, mFfmpeg);
		mOut = new File(context.getCacheDir(), "out.mp4");
		TestMedia.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1", Constants.AUDIO_NAME);
	}

	@Test
	public void aFailedMixLeavesNoOutput() throws Exception {
		// createNewFile returns false when the file already exists, so this passes either way; it
		// guarantees the file is present, so its absence afterwards proves the job removed it.
		assertTrue(mOut.createNewFile() || mOut.exists());

		new FfmpegJob(mFfmpeg.getPath(), new File(mOut.getParent(), "missing.mp4").getPath(), mOut.getPath(),
				"3000", "1000").doMixJod();

		assertFalse(mOut.exists());
	}
}
