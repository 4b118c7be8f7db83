package com.brinedor.instavideo.instaFFmpeg;

import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mix step of the producer: the app's ffmpeg (the raw resource, installed as the producer does) really runs. */
@RunWith(RobolectricTestRunner.class)
public class FfmpegJobTest {
	private File mFfmpeg;
	private File mVideo;
	private File mOut;

	@Before
	public void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new File(Constants.PRODUCE_TEMP_DIR).mkdirs();
		mFfmpeg = new File(context.getCacheDir(), "ffmpeg");
		Utils.installBinaryFromRaw(context, R.raw.ffmpeg, mFfmpeg);
		mVideo = new File(context.getCacheDir(), "record.mp4");
		mOut = new File(context.getCacheDir(), "out.mp4");
		TestMedia.run("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=3",
				"-pix_fmt", "yuv420p", mVideo.getPath());
		TestMedia.run("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1",
				Constants.AUDIO_NAME);
	}

	@Test
	public void musicShorterThanTheVideoIsRepeatedUnderAllOfIt() throws Exception {
		new FfmpegJob(mFfmpeg.getPath(), mVideo.getPath(), mOut.getPath(), "3000", "1000").doMixJod();

		List<String> streams = TestMedia.run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
				"-of", "csv=p=0", mOut.getPath());
		assertEquals(2, streams.size());
		String[] video = streams.get(0).split(",");
		String[] audio = streams.get(1).split(",");
		assertEquals("video", video[0]);
		assertEquals("audio", audio[0]);
		assertEquals(3.0, Double.parseDouble(video[1]), 0.1);
		assertEquals(3.0, Double.parseDouble(audio[1]), 0.15);
	}

	@Test
	public void aFailedMixLeavesNoOutput() throws Exception {
		assertTrue(mOut.createNewFile() || mOut.exists());

		new FfmpegJob(mFfmpeg.getPath(), new File(mVideo.getParent(), "missing.mp4").getPath(), mOut.getPath(),
				"3000", "1000").doMixJod();

		assertFalse(mOut.exists());
	}
}
