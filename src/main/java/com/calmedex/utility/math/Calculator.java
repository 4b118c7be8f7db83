package com.calmedex.utility.math;

import java.math.BigInteger;

public final class Calculator {

	private Calculator() {
	}

	/**
	 * Holds n! for n below 1024, filled on first request; the array is shared and not
	 * synchronized, so concurrent callers may each compute the same entry.
	 */
	private static final BigInteger[] FACT_RESULT_POOL = new BigInteger[1024];

	/**
	 * factorial value of non-negative number
	 * 
	 * @param number
	 *            range from 0 to integer max value
	 * @return factorial value of non-negative number
	 */
	public static BigInteger factorial(final int number) {
		if (number < 0)
			throw new IllegalArgumentException();

		BigInteger result = null;
		if (number < FACT_RESULT_POOL.length)
			result = FACT_RESULT_POOL[number];
		if (result == null) {
			result = BigInteger.ONE;
			// Starting at 2 makes 0! and 1! both equal ONE.
			for (int i = 2; i <= number; i++) {
				result = result.multiply(BigInteger.valueOf(i));
			}
			if (number < FACT_RESULT_POOL.length)
				FACT_RESULT_POOL[number] = result;
			return result;
		} else {
			return result;
		}
	}

}
