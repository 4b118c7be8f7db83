/*
 * Checks Calculator.factorial at 0 and 1, at 20 twice so the second call comes from the cache, and
 * across the step from 1023 to 1024. A negative argument is expected to throw
 * IllegalArgumentException.
 */
package com.calmedex.utility.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;

public class CalculatorTest {

	@Test
	public void factorialInAndBeyondTheCache() {
		assertEquals(BigInteger.ONE, Calculator.factorial(0));
		assertEquals(BigInteger.ONE, Calculator.factorial(1));
		assertEquals(new BigInteger("2432902008176640000"), Calculator.factorial(20));
		assertEquals(new BigInteger("2432902008176640000"), Calculator.factorial(20)); // from the cache
		// Uses n! = (n-1)! * n, so 1024 is checked without a literal value.
		assertEquals(Calculator.factorial(1023).multiply(BigInteger.valueOf(1024)), Calculator.factorial(1024));
	}

	@Test(expected = IllegalArgumentException.class)
	public void negativeNumberIsRejected() {
		Calculator.factorial(-1);
	}
}
