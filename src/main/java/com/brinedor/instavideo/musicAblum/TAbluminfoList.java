/*
 * Holds one category, with its id and names read from JSON, plus one of three item lists that the
 * parser fills. The count methods treat a list that was never set as empty. resetThemeType gives a
 * category without an id a number drawn from a counter that all instances share.
 */
package com.brinedor.instavideo.musicAblum;

import cn.trinea.android.common.util.JSONUtils;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.music.BTMusicModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class TAbluminfoList implements Serializable {

    private static final long serialVersionUID = 7595990081828383408L;
    public int themeType;
    public String listName;
    public String listNameCN;
    public String listNameEN;
    public String listNameTW;
    public ArrayList<BTAlbumModel> items;// 分类对应的相册列表
    public ArrayList<BTMusicModel> musicItems;
    public ArrayList<JSONObject> jsonObjects;
    public int magsCount;
    /**
     * Shared by all instances and starts at 101; only resetThemeType advances it.
     */
    public static int autoIncrement = 101;

    public TAbluminfoList() {

    }

    public TAbluminfoList(JSONObject dict) {

        if (dict != null) {

            themeType = JSONUtils.getInt(dict, "categoryid", 0);

            listName = JSONUtils.getString(dict, "category", "");

            listNameCN = JSONUtils.getString(dict, "listNameCN", "");
            listNameEN = JSONUtils.getString(dict, "listNameEN", "");
            listNameTW = JSONUtils.getString(dict, "listNameTW", "");

            magsCount = JSONUtils.getInt(dict, "magsCount", 0);
        }
    }

    public void resetThemeType() {
        // Only a zero id is replaced: two categories without an id get 101 and then 102, and
        // nothing here resets the counter.
        if (themeType == 0) {
            themeType = autoIncrement++;
        }
    }

    public int getitemCount() {
        return items == null ? 0 : items.size();
    }

    public int getMusicItemCount() {
        return musicItems == null ? 0 : musicItems.size();
    }

    public int getJsonObjectCount() {
        return jsonObjects == null ? 0 : jsonObjects.size();
    }

    public String getMuiscTypeName() {
        // Unlike getDisplayName, this never returns null; the JSON constructor already defaults
        // listName to an empty string, so null comes from leaving it unset after the no-argument
        // constructor.
        return listName != null ? listName : "";
    }


    public String getDisplayName() {
        String text = null;

        // All three branches return listName.
        if (TCommUtil.WTIsSimpleChinese()) {
            text = listName;
        } else if (TCommUtil.WTIsTraditionalChinese()) {
            text = listName;
        } else {
            text = listName;
        }

        return text;
    }

}
