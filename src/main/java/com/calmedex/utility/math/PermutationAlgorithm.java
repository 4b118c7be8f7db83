package com.calmedex.utility.math;

import java.math.BigInteger;

/**
 * rearrange from set of n object
 * 
 */
public interface PermutationAlgorithm {
	/**
	 * get max supported size of set
	 * 
	 * @return 0 if unlimited
	 */
	abstract int getMaxSupportedSize();

	/**
	 * get permutation count value of P(n)=n!
	 * 
	 * @param n
	 *            non-negative integer
	 * @return permutation count value
	 */
	abstract BigInteger getPermutationCount(int n);

	/**
	 * gen permutation
	 * 
	 * @param set
	 *            set of object
	 * @param index
	 *            non-negative integer less than
	 *            getPermutationCount(set.length)
	 * @param <T>
	 *            any object
	 */
	abstract <T> void fetchPermutation(T[] set, BigInteger index);
}
