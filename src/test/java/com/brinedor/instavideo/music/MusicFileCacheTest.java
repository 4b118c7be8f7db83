/*
 * Stores a JSON string through MusicFileCache with ObjectSerializer, then checks the file on disk,
 * where the cache root lives, and that get returns the same text unchanged.
 */
package com.brinedor.instavideo.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinedor.instavideo.utils.ObjectSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MusicFileCacheTest {

	@Test
	public void gsonStringStoredThroughMusicCacheReadsBack() {
		MusicFileCache cache = new MusicFileCache(RuntimeEnvironment.getApplication(), "history");
		String json = "[{\"musicId\":\"12\",\"songName\":\"a\"}]";
		cache.put("historyMusic", json, new ObjectSerializer());

		assertTrue(new File(cache.getRootDir(), "historyMusic").isFile());
		// getRootDir gives a path string, so contains finds the app_musicRes directory name
		// anywhere in that path.
		assertTrue(cache.getRootDir().contains("app_musicRes"));
		assertEquals(json, cache.get("historyMusic", new ObjectSerializer()));
	}
}
