/*
 * Checks VideoTimeUtils.duration: 125999 ms truncates to "02:05", with no hour field, while
 * 3725000 ms gives "01:02:05".
 */
package com.brinedor.instavideo.activity.videoCrop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VideoTimeUtilsTest {

	@Test
	public void durationShowsHoursOnlyWhenThereAreAny() {
		assertEquals("02:05", VideoTimeUtils.duration(125999));
		assertEquals("01:02:05", VideoTimeUtils.duration(3725000));
	}
}
