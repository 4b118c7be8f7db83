/*
 * Saves a blank 5x3 bitmap as PNG through TBitmapUtility.saveBitmapToFile into the cache folder.
 * It then decodes the file back and expects the same size. The class-wide native graphics mode
 * makes encoding and decoding real, so the read-back reflects actual file contents.
 */
package com.calmedex.utility.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TBitmapUtilityTest {

	@Test
	public void savedBitmapReadsBackUnderNativeGraphics() {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
		Bitmap bitmap = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
		TBitmapUtility.saveBitmapToFile(bitmap, file.getPath(), Bitmap.CompressFormat.PNG, 100);

		Bitmap back = BitmapFactory.decodeFile(file.getPath());
		assertEquals(5, back.getWidth());
		assertEquals(3, back.getHeight());
	}
}
