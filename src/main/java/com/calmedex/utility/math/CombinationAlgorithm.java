package com.calmedex.utility.math;

import java.math.BigInteger;

/**
 * pick r object from set of n object
 * 
 */
public interface CombinationAlgorithm {

	/**
	 * get max supported size of set
	 * 
	 * @return 0 if unlimited
	 */
	abstract int getMaxSupportedSize();

	/**
	 * get combination count value of C(n,r)=n!/(n-r)!r!
	 * 
	 * @param n
	 *            non-negative integer
	 * @param r
	 *            non-negative integer
	 * @return combination count value
	 */
	abstract BigInteger getCombinationCount(int n, int r);

	/**
	 * gen combination
	 * 
	 * @param combination
	 *            stored combination
	 * @param set
	 *            set of object
	 * @param index
	 *            non-negative integer less than
	 *            getCombinationCount(set.length, combination.length)
	 * @param <T>
	 *            any object
	 */
	abstract <T> void fetchCombination(T[] combination, T[] set, BigInteger index);
}
