/*
 * Checks that setDecimalPrecision rounds half up to the given number of decimals and rejects a
 * precision of zero with a message naming that value.
 */
package com.galritec.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class MathUtilTest {

	@Test
	public void roundsHalfUp() {
		// 1.25 at one decimal rounds up to 1.3, not to the even 1.2.
		assertEquals(1.3, MathUtil.setDecimalPrecision(1.25, 1), 0);
		assertEquals(1.2, MathUtil.setDecimalPrecision(1.24, 1), 0);
		assertEquals(2.46, MathUtil.setDecimalPrecision(2.4567, 2), 0);
		try {
			MathUtil.setDecimalPrecision(1.5, 0);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("0"));
		}
	}
}
