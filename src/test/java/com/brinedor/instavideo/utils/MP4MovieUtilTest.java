/*
 * Makes two short clips with TestMedia, merges them with MP4MovieUtil.mergeMovie into a file that
 * already exists, and reads the result back with mp4parser to check its two tracks and their
 * length.
 */
package com.brinedor.instavideo.utils;

import static org.junit.Assert.assertEquals;

import com.brinedor.instavideo.TestMedia;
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

	@Test
	public void mergedMovieHoldsBothSegments() throws Exception {
		ArrayList<String> segments = new ArrayList<String>();
		segments.add(TestMedia.clip(tmp.newFile("a.mp4"), 1).getPath());
		segments.add(TestMedia.clip(tmp.newFile("b.mp4"), 2).getPath());
		File merged = tmp.newFile("merged.mp4"); // the camera screens create the target first

		MP4MovieUtil.mergeMovie(segments, merged.getPath());

		Movie movie = MovieCreator.build(merged.getPath());
		assertEquals(2, movie.getTracks().size());
		for (Track track : movie.getTracks()) {
			// A track's duration is in its own timescale units, so dividing by the timescale gives
			// seconds; the two clips together must give 3.0 s per track, within 0.2.
			double seconds = (double) track.getDuration() / track.getTrackMetaData().getTimescale();
			assertEquals(track.getHandler(), 3.0, seconds, 0.2);
			track.close();
		}
	}
}
