/*
 * Stands in for the Intel INDE media pack's source file (com.intel.inde.mp.MediaFile), which no registry serves here.
 * It names a source file and the time segments of it that MediaComposer copies.
 */
package com.intel.inde.mp;

import com.intel.inde.mp.domain.Pair;

import java.util.ArrayList;
import java.util.List;

public class MediaFile {
    final String path;
    /** Start and end of each segment in microseconds, in the order added; none means the whole file. */
    final List<Pair<Long, Long>> segments = new ArrayList<Pair<Long, Long>>();

    MediaFile(String path) {
        this.path = path;
    }

    public void addSegment(Pair<Long, Long> segment) {
        segments.add(segment);
    }
}
