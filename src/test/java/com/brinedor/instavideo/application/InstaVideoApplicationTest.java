/*
 * Checks that, after Robolectric has created the application and with no setup in the test itself,
 * the produce temp directory and the swap path exist as directories and the ImageLoader singleton
 * has been initialised.
 */
package com.brinedor.instavideo.application;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InstaVideoApplicationTest {

	@Test
	public void startPreparesTempDirsAndImageLoader() {
		assertTrue(new File(Constants.PRODUCE_TEMP_DIR).isDirectory());
		assertTrue(new File(InstaVideoApplication.getSwapPath()).isDirectory());
		assertTrue(ImageLoader.getInstance().isInited());
	}
}
