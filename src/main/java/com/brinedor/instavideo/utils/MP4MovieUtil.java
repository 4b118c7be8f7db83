/*
 * Concatenates MP4 files with mp4parser. Each segment is parsed and its tracks are sorted by
 * handler type. Each group is then wrapped in an AppendTrack so its samples play back to back, and
 * the movie is built and written to disk.
 */
package com.brinedor.instavideo.utils;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins recorded MP4 segments into one movie.
 */
public class MP4MovieUtil {

	/**
	 * Appends the video tracks of all segments, in list order, into one video track and the audio
	 * tracks likewise, and writes the result to outPath (replacing what the file held). The
	 * segments must share their codec settings, as the segments of one recording do.
	 */
	public static void mergeMovie(List<String> segmentPaths, String outPath) throws IOException {
		List<Track> videoTracks = new ArrayList<Track>();
		List<Track> audioTracks = new ArrayList<Track>();
		try {
			for (String path : segmentPaths) {
				Movie movie = MovieCreator.build(path);
				for (Track track : movie.getTracks()) {
					// "vide" and "soun" are the ISO handler types for video and sound. Any other
					// track is closed at once because it is not used.
					if ("vide".equals(track.getHandler())) {
						videoTracks.add(track);
					} else if ("soun".equals(track.getHandler())) {
						audioTracks.add(track);
					} else {
						track.close();
					}
				}
			}

			// The source tracks must stay open until writing ends, because the AppendTracks read
			// their samples during writeContainer; the outer finally closes them even when
			// building or writing fails.
			Movie result = new Movie();
			// A group with no tracks is left out, so segments without audio give a video-only
			// movie, and an empty list gives a movie with no tracks.
			if (!videoTracks.isEmpty()) {
				result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
			}
			if (!audioTracks.isEmpty()) {
				result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
			}

			Container container = new DefaultMp4Builder().build(result);
			// FileOutputStream truncates an existing file at outPath.
			FileOutputStream fos = new FileOutputStream(outPath);
			try {
				FileChannel fc = fos.getChannel();
				container.writeContainer(fc);
			} finally {
				fos.close();
			}
		} finally {
			for (Track track : videoTracks) {
				track.close();
			}
			for (Track track : audioTracks) {
				track.close();
			}
		}
	}
}
