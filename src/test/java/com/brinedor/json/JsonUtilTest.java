/*
 * Checks that JsonUtil.getJSONValue returns a number in its string form, a string unchanged, and
 * an empty string for a missing key.
 */
package com.brinedor.json;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilTest {

	@Test
	public void valuesComeBackAsStringsAndAbsentAsEmpty() throws Exception {
		// PTTemplatesManager reads "type" with Integer.valueOf and splits "points".
		JSONObject item = new JSONObject("{\"type\":2,\"points\":\"0,0;1,1\"}");
		assertEquals("2", JsonUtil.getJSONValue(item, "type"));
		assertEquals("0,0;1,1", JsonUtil.getJSONValue(item, "points"));
		assertEquals("", JsonUtil.getJSONValue(item, "trackpoints"));
	}
}
