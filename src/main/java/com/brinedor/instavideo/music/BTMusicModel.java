/*
 * Serializable music item built from a JSON object, holding ids, URLs, display text, an optional
 * cover bitmap and a mutable playback status that the list screens reset to stopped.
 */
package com.brinedor.instavideo.music;

import android.graphics.Bitmap;

import cn.trinea.android.common.util.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BTMusicModel implements  Serializable{

    public BTMusicModel(){
    }

    /**
     * Missing keys fall back to the defaults passed to JSONUtils (empty strings, 0 or false); a
     * null dict leaves every field unset, including playerStatus.
     */
    public BTMusicModel(JSONObject dict){
        if( dict != null ){
            this.musicId  = JSONUtils.getString( dict, "id", "");


            this.iconUrl  = JSONUtils.getString( dict, "icon", "");


            this.musicUrl  = JSONUtils.getString( dict, "url", "");


            this.songName  = JSONUtils.getString( dict, "title", "");
            this.singerName  =  JSONUtils.getString( dict, "singer", "");

            this.zipUrl  = JSONUtils.getString( dict, "zipUrl", "");
            this.dataSource =JSONUtils.getString( dict, "dataSource", "");
            // The supplier is read from the "uploader" key, not from a key of the same name.
            this.supplier = JSONUtils.getString( dict, "uploader", "");

            this.themeType  = JSONUtils.getInt( dict, "themeType", 0 );
            this.isHistoryMusic  = JSONUtils.getBoolean( dict, "historyMusic", false );
            // Only models built from a non-null dict start as stopped; the no-argument constructor
            // leaves the status null.
            this.playerStatus = BTMuiscPlayStatus.BTMuiscPlayStatusStop;

        }
    }

    /**
     * Returns null rather than an empty model when dict is null.
     */
    public static BTMusicModel initWithDict( JSONObject dict){
        if(dict !=null){
            BTMusicModel musicModel = new BTMusicModel( dict );
            return musicModel;
        }
        return null;
    }

    //音乐id
    public String musicId;
    public String iconUrl;
    public String musicUrl;

    //声音信息，与显示相关
    public String songName;
    public String singerName;
    /**
     * Not filled by the JSON constructor, and neither are bitmap and musicAlbumId below.
     */
    public String ablumName;
    //音乐图片
    public Bitmap bitmap;

    public String musicAlbumId;

    public String zipUrl;

    public String dataSource;
    public String supplier;

    public int themeType;

    public boolean isHistoryMusic;

    //播放状态
    public BTMuiscPlayStatus playerStatus;


    private static final long serialVersionUID = -1696895802769969134L;

}
