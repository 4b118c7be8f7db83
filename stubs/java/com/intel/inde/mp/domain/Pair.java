/*
 * Stands in for the Intel INDE media pack's pair (com.intel.inde.mp.domain.Pair), which no registry serves here.
 * MediaFile takes segments as a pair of start and end times in microseconds.
 */
package com.intel.inde.mp.domain;

public class Pair<L, R> {
    public final L left;
    public final R right;

    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }
}
