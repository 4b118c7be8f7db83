/*
 * Builds two ffmpeg command lines and runs them one after the other as child processes, each
 * blocking the calling thread until ffmpeg exits. The constructor turns the duration strings into
 * numbers once. doMixJod writes the concat list, runs the join and then the mux, and run is the
 * only place a process is started.
 */
package com.brinedor.instavideo.instaFFmpeg;

import android.util.Log;

import com.brinedor.instavideo.application.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Puts the music under a recorded video by running the ffmpeg executable: Constants.AUDIO_NAME is repeated
 * as often as it takes to cover the video (the list in CONNECT_TEXT_FILE, joined into CONNECT_AUDIO_NAME),
 * then the video's picture and that audio, cut to the video's length, are muxed into the output file.
 * The durations are in milliseconds, as MediaMetadataRetriever gives them; one that is missing or not a
 * number leaves the audio once and the output uncut.
 */
public class FfmpegJob
{
	private static final String TAG = "FfmpegJob";

	private final String mFfmpegBin;
	private final String mVideoPath;
	private final String mOutPath;
	private final long mVideoDurationMs;
	private final long mAudioDurationMs;

	public FfmpegJob(String ffmpegBin, String video, String out, String videoDurMs, String audioDurMs)
	{
		mFfmpegBin = ffmpegBin;
		mVideoPath = video;
		mOutPath = out;
		mVideoDurationMs = parseDuration(videoDurMs);
		mAudioDurationMs = parseDuration(audioDurMs);
	}

	/**
	 * Gives 0 for null, blank or non-numeric input; the callers treat 0 as unknown.
	 */
	private static long parseDuration(String ms)
	{
		try
		{
			return ms == null ? 0 : Long.parseLong(ms.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * Runs the two steps; the output exists afterwards only if both succeeded. Throws when the audio list
	 * cannot be written.
	 */
	public void doMixJod() throws FileNotFoundException
	{
		int repeats = 1;
		if (mVideoDurationMs > 0 && mAudioDurationMs > 0)
		{
			// Ceiling division. A 10,000 ms video over 3,000 ms of audio gives (10,000 + 2,999) /
			// 3,000 = 4 copies, enough to cover the video; an exact multiple adds no extra copy.
			repeats = (int) ((mVideoDurationMs + mAudioDurationMs - 1) / mAudioDurationMs);
		}
		PrintWriter list = new PrintWriter(Constants.CONNECT_TEXT_FILE);
		// Escapes single quotes in the path the way the concat demuxer's quoting expects: close
		// the quote, add an escaped quote, then reopen the quote.
		String entry = "file '" + Constants.AUDIO_NAME.replace("'", "'\\''") + "'";
		for (int i = 0; i < repeats; i++)
		{
			list.println(entry);
		}
		list.close();

		// -safe 0 lets the list name absolute paths, and -y overwrites the previous join.
		boolean joined = run(mFfmpegBin, "-y", "-f", "concat", "-safe", "0", "-i", Constants.CONNECT_TEXT_FILE,
				Constants.CONNECT_AUDIO_NAME);
		// The -map options take only the first video stream of the recording and the first audio
		// stream of the joined file. The picture is copied without re-encoding, and the audio is
		// encoded to AAC.
		List<String> mux = new ArrayList<String>(Arrays.asList(mFfmpegBin, "-y", "-i", mVideoPath, "-i",
				Constants.CONNECT_AUDIO_NAME, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy", "-c:a", "aac"));
		if (mVideoDurationMs > 0)
		{
			mux.add("-t");
			// -t takes seconds, so 12,345 ms becomes 12.345.
			mux.add(String.valueOf(mVideoDurationMs / 1000.0));
		}
		mux.add(mOutPath);
		// The mux is skipped when the join failed, and any partial output left by either failure
		// is deleted.
		if (!joined || !run(mux.toArray(new String[mux.size()])))
		{
			new File(mOutPath).delete();
		}
	}

	/** Runs the command to its end, logging its output; true when it exits with 0. */
	private static boolean run(String... command)
	{
		try
		{
			// Merging stderr into stdout lets one reader drain everything ffmpeg prints, so the
			// child process does not stall on a full pipe.
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = output.readLine()) != null)
			{
				Log.v(TAG, line);
			}
			output.close();
			int code = process.waitFor();
			if (code != 0)
			{
				Log.e(TAG, Arrays.toString(command) + " exited with " + code);
			}
			return code == 0;
		}
		catch (IOException e)
		{
			Log.e(TAG, "cannot run " + command[0], e);
			return false;
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag so the caller can still see the interruption.
			Thread.currentThread().interrupt();
			return false;
		}
	}
}
