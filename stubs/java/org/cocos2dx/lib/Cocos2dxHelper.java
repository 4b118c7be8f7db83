/*
 * Stand-in for the cocos2d-x engine's helper (org.cocos2dx.lib.Cocos2dxHelper), which no registry serves here.
 * The values the app hands to the engine's scene are kept in memory (the stock helper keeps them in shared
 * preferences); the asset manager is the running activity's.
 */
package org.cocos2dx.lib;

import android.content.res.AssetManager;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxHelper {
    private static final Map<String, Object> sValues = new HashMap<String, Object>();

    private Cocos2dxHelper() {
    }

    public static AssetManager getAssetManager() {
        return Cocos2dxActivity.getContext().getAssets();
    }

    public static synchronized void setStringForKey(String key, String value) {
        sValues.put(key, value);
    }

    public static synchronized String getStringForKey(String key, String defaultValue) {
        Object value = sValues.get(key);
        // A key stored by setIntegerForKey reads back as the default, the same as a key never set.
        return value instanceof String ? (String) value : defaultValue;
    }

    public static synchronized void setIntegerForKey(String key, int value) {
        sValues.put(key, value);
    }
}
