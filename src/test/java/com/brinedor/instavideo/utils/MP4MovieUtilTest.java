package com.brinedor.instavideo.utils;

import static org.junit.Assert.assertEquals;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;

public class MP4MovieUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String segment(String name, int seconds) throws Exception {
		File out = new File(tmp.getRoot(), name);
		Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y",
				"-f", "lavfi", "-i", "testsrc=size=64x64:rate=10:duration=" + seconds,
				"-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
				"-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", out.getPath())
				.redirectErrorStream(true).start();
		assertEquals(0, p.waitFor());
		return out.getPath();
	}

	@Test
	public void mergedMovieHoldsBothSegments() throws Exception {
		ArrayList<String> segments = new ArrayList<String>();
		segments.add(segment("a.mp4", 1));
		segments.add(segment("b.mp4", 2));
		File merged = tmp.newFile("merged.mp4"); // the camera screens create the target first

		MP4MovieUtil.mergeMovie(segments, merged.getPath());

		Movie movie = MovieCreator.build(merged.getPath());
		assertEquals(2, movie.getTracks().size());
		for (Track track : movie.getTracks()) {
			double seconds = (double) track.getDuration() / track.getTrackMetaData().getTimescale();
			assertEquals(track.getHandler(), 3.0, seconds, 0.2);
			track.close();
		}
	}
}
