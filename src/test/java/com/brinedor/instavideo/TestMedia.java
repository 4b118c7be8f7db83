/*
 * Wraps external processes for tests. run starts a command, collects its merged output lines and
 * asserts exit code 0; ffmpeg puts the system binary with quiet and overwrite flags in front of
 * the given arguments; clip uses it to write a small H.264/AAC MP4.
 */
package com.brinedor.instavideo;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Real media files for the tests, made by the machine's ffmpeg, and the commands that read them back.
 */
public class TestMedia {

	/** Runs the command to its end and returns its output lines; the test fails unless it exits with 0. */
	public static List<String> run(String... command) throws Exception {
		// Stderr is merged into stdout so that one reader drains both and the process cannot block
		// on a full error pipe; the error text also ends up in the failure message.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		List<String> lines = new ArrayList<String>();
		BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
		for (String line; (line = output.readLine()) != null; ) {
			lines.add(line);
		}
		// waitFor is reached only after the output hits end of stream, and the assertion message
		// carries the command and every output line.
		assertEquals(Arrays.toString(command) + " " + lines, 0, process.waitFor());
		return lines;
	}

	/** Runs /usr/bin/ffmpeg with the given arguments, quietly and overwriting its output. */
	public static void ffmpeg(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error", "-y"));
		command.addAll(Arrays.asList(args));
		run(command.toArray(new String[command.size()]));
	}

	/**
	 * What a device's encoder writes: an MP4 of the given length with a test picture, every frame a key frame,
	 * and a 440 Hz tone.
	 */
	public static File clip(File out, int seconds) throws Exception {
		// "-g 1" makes every frame a key frame, and "-shortest" stops at the shorter of the two
		// inputs, each 'seconds' long; seconds=2 gives 50 frames at 25 fps.
		ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x64:rate=25:duration=" + seconds,
				"-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
				"-c:v", "libx264", "-g", "1", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", "-f", "mp4", out.getPath());
		return out;
	}
}
