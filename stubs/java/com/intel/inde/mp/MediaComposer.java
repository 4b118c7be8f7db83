/*
 * Stands in for the Intel INDE media pack's composer (com.intel.inde.mp.MediaComposer), which no registry serves here.
 * start() copies the segments of the source files into the target MP4 on a worker thread with mp4parser: each
 * segment starts at the last key frame at or before its start time (so the copy can be decoded) and ends before
 * its end time. Samples are copied as they are: the target video format is not applied, nothing is re-encoded.
 * The listener hears onMediaStart, onMediaProgress (share of the target written), then onMediaDone, or onMediaStop
 * when stop() ends the copy, or onError.
 */
package com.intel.inde.mp;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.intel.inde.mp.android.AndroidMediaObjectFactory;
import com.intel.inde.mp.android.VideoFormatAndroid;
import com.intel.inde.mp.domain.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaComposer {
    private final IProgressListener listener;
    private final List<MediaFile> sourceFiles = new ArrayList<MediaFile>();
    private String targetFile;
    private VideoFormatAndroid targetVideoFormat;
    private volatile boolean stopped;
    private Thread worker;

    /**
     * The factory argument is ignored; the INDE composer builds its codec and muxer objects from
     * it.
     */
    public MediaComposer(AndroidMediaObjectFactory factory, IProgressListener progressListener) {
        listener = progressListener;
    }

    public void addSourceFile(String fileName) throws IOException {
        if (!new File(fileName).isFile()) {
            throw new FileNotFoundException(fileName);
        }
        sourceFiles.add(new MediaFile(fileName));
    }

    public List<MediaFile> getSourceFiles() {
        return sourceFiles;
    }

    public void setTargetFile(String fileName) throws IOException {
        targetFile = fileName;
    }

    public void setTargetVideoFormat(VideoFormatAndroid format) {
        targetVideoFormat = format;
    }

    public synchronized void start() {
        stopped = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onMediaStart();
                try {
                    compose();
                } catch (InterruptedIOException e) {
                    listener.onMediaStop();
                    return;
                } catch (Exception e) {
                    listener.onError(e);
                    return;
                }
                listener.onMediaDone();
            }
        }, "MediaComposer");
        worker.start();
    }

    /** Ends a running copy and waits until the target file is closed. */
    public void stop() {
        Thread running;
        synchronized (this) {
            stopped = true;
            running = worker;
        }
        if (running != null && running != Thread.currentThread()) {
            try {
                running.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void compose() throws IOException {
        List<Track> sourceTracks = new ArrayList<Track>();
        // Parts of the same source track (by position and kind) are appended one after the other.
        Map<String, List<Track>> parts = new LinkedHashMap<String, List<Track>>();
        Movie target = new Movie();
        try {
            for (MediaFile file : sourceFiles) {
                Movie movie = MovieCreator.build(file.path);
                sourceTracks.addAll(movie.getTracks());
                if (parts.isEmpty()) {
                    // A file's display matrix is taken only while no part has been cut yet, so the
                    // first file that yields a part sets it for the whole target; since samples
                    // are not re-encoded, later files recorded with another orientation play
                    // turned as that one.
                    target.setMatrix(movie.getMatrix());
                }
                List<Pair<Long, Long>> segments = file.segments;
                if (segments.isEmpty()) {
                    segments = new ArrayList<Pair<Long, Long>>();
                    segments.add(new Pair<Long, Long>(0L, Long.MAX_VALUE));
                }
                for (Pair<Long, Long> segment : segments) {
                    long startUs = keyFrameTimeAtOrBefore(movie.getTracks(), segment.left);
                    for (int i = 0; i < movie.getTracks().size(); i++) {
                        Track track = movie.getTracks().get(i);
                        long from = samplesStartingBefore(track, startUs);
                        // Ends fall on sample boundaries, not exact times: at timescale 30000 with
                        // 1000-tick samples, an end of 1000000 µs keeps samples 0 to 29, because
                        // sample 30 starts at exactly 1000000.
                        long to = samplesStartingBefore(track, segment.right);
                        if (from >= to) {
                            continue;
                        }
                        // Key of the target track, such as 0vide for track 0 with handler vide.
                        // Parts from different files join only when their tracks share index and
                        // handler; mismatched layouts become extra target tracks.
                        String key = i + track.getHandler();
                        if (!parts.containsKey(key)) {
                            parts.put(key, new ArrayList<Track>());
                        }
                        parts.get(key).add(new CroppedTrack(track, from, to));
                    }
                }
            }
            for (List<Track> list : parts.values()) {
                target.addTrack(list.size() == 1 ? list.get(0) : new AppendTrack(list.toArray(new Track[list.size()])));
            }
            Container container = new DefaultMp4Builder().build(target);
            long total = 0;
            for (Box box : container.getBoxes()) {
                total += box.getSize();
            }
            FileChannel channel = new FileOutputStream(targetFile).getChannel();
            try {
                container.writeContainer(new ProgressChannel(channel, total));
            } finally {
                channel.close();
            }
        } finally {
            for (Track track : sourceTracks) {
                track.close();
            }
        }
    }

    /** Time in µs of the last key frame at or before timeUs in the first track that marks key frames. */
    private static long keyFrameTimeAtOrBefore(List<Track> tracks, long timeUs) {
        for (Track track : tracks) {
            long[] syncSamples = track.getSyncSamples();
            if (syncSamples == null || syncSamples.length == 0) {
                continue;
            }
            long[] durations = track.getSampleDurations();
            long timescale = track.getTrackMetaData().getTimescale();
            long ticks = 0;
            long keyFrameUs = 0;
            for (int i = 0; i < durations.length; i++) {
                long sampleUs = ticks * 1000000L / timescale;
                if (sampleUs > timeUs) {
                    break;
                }
                // Sync sample numbers start at 1.
                if (Arrays.binarySearch(syncSamples, i + 1) >= 0) {
                    keyFrameUs = sampleUs;
                }
                ticks += durations[i];
            }
            return keyFrameUs;
        }
        return timeUs;
    }

    /** How many samples of the track start before timeUs. */
    private static long samplesStartingBefore(Track track, long timeUs) {
        long[] durations = track.getSampleDurations();
        long timescale = track.getTrackMetaData().getTimescale();
        long ticks = 0;
        int i = 0;
        while (i < durations.length && ticks * 1000000L / timescale < timeUs) {
            ticks += durations[i++];
        }
        return i;
    }

    /** Passes the target's bytes on, reporting the share written, and ends the copy once stop() is called. */
    private class ProgressChannel implements WritableByteChannel {
        private final WritableByteChannel out;
        private final long total;
        private long written;
        private int lastPercent = -1;

        ProgressChannel(WritableByteChannel out, long total) {
            this.out = out;
            this.total = total;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            if (stopped) {
                throw new InterruptedIOException("stopped");
            }
            int n = out.write(src);
            written += n;
            // Progress counts bytes written, in whole percents, so the listener hears at most 101
            // calls.
            int percent = total > 0 ? (int) (written * 100 / total) : 100;
            if (percent != lastPercent) {
                lastPercent = percent;
                listener.onMediaProgress(percent / 100f);
            }
            return n;
        }

        @Override
        public boolean isOpen() {
            return out.isOpen();
        }

        @Override
        public void close() throws IOException {
            out.close();
        }
    }
}
