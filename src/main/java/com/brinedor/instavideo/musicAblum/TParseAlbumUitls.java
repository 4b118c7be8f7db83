/*
 * Turns a category JSON object into a TAbluminfoList and fills one of its three lists from one
 * array key: albums into items, musics into musicItems, pages into jsonObjects. A null object
 * gives null. A missing or empty array leaves the list null, which the count methods read as 0.
 * Album and music entries whose themeType is 0 take the category's id, so each item can be traced
 * back to its category.
 */
package com.brinedor.instavideo.musicAblum;

import cn.trinea.android.common.util.JSONUtils;

import com.brinedor.instavideo.music.BTMusicModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TParseAlbumUitls {

    public static TAbluminfoList parseAbluminfoList(JSONObject dict) {
        TAbluminfoList rtnValue = null;

        if (dict != null) {
            rtnValue = new TAbluminfoList(dict);

            JSONArray albums = JSONUtils.getJSONArray(dict, "albums", null);
            if (albums != null && albums.length() > 0) {
                for (int i = 0; i < albums.length(); i++) {
                    JSONObject itemDict = JSONUtils.getJsonArrayItem(albums, i);

                    BTAlbumModel albumModel = BTAlbumModel.initWithDict(itemDict);
                    // The list is created on the first array element even when that entry parses
                    // to null, so an array whose entries all parse to null yields an empty,
                    // non-null list.
                    if (rtnValue.items == null) {
                        rtnValue.items = new ArrayList<BTAlbumModel>();
                    }
                    if (albumModel != null) {
                        if (albumModel.themeType == 0) {
                            albumModel.themeType = rtnValue.themeType;
                        }
                        rtnValue.items.add(albumModel);
                    }
                }
            }

        }

        return rtnValue;
    }

    public static TAbluminfoList parseMusicinfoList(JSONObject dict) {
        TAbluminfoList rtnValue = null;

        if (dict != null) {
            rtnValue = new TAbluminfoList(dict);
            // Runs before the loop so that music entries without an id inherit the generated one:
            // a musics category without categoryid gets 101 on the first such call and passes it
            // to its items.
            rtnValue.resetThemeType();
            JSONArray albums = JSONUtils.getJSONArray(dict, "musics", null);
            if (albums != null && albums.length() > 0) {
                for (int i = 0; i < albums.length(); i++) {
                    JSONObject itemDict = JSONUtils.getJsonArrayItem(albums, i);

                    BTMusicModel albumModel = BTMusicModel.initWithDict(itemDict);
                    if (rtnValue.musicItems == null) {
                        rtnValue.musicItems = new ArrayList<BTMusicModel>();
                    }
                    if (albumModel != null) {
                        if (albumModel.themeType == 0) {
                            albumModel.themeType = rtnValue.themeType;
                        }
                        rtnValue.musicItems.add(albumModel);
                    }
                }
            }

        }

        return rtnValue;
    }

    public static TAbluminfoList parseAbluminfoJsonList(JSONObject dict) {
        TAbluminfoList rtnValue = null;

        if (dict != null) {
            rtnValue = new TAbluminfoList(dict);
            JSONArray albums = JSONUtils.getJSONArray(dict, "pages", null);
            if (albums != null && albums.length() > 0) {
                for (int i = 0; i < albums.length(); i++) {
                    JSONObject itemDict = JSONUtils.getJsonArrayItem(albums, i);
                    if (rtnValue.jsonObjects == null) {
                        rtnValue.jsonObjects = new ArrayList<>();
                    }
                    // Entries are stored as returned, with no null check and no model conversion,
                    // unlike the two parsers above.
                    rtnValue.jsonObjects.add(itemDict);

                }
            }

        }

        return rtnValue;
    }
}
