/*
 * Holds one album entry read from a JSON object, on top of what BTModel reads. initWithDict builds
 * one and returns null for a null object. The album parser later fills in a zero themeType from
 * the album's category.
 */
package com.brinedor.instavideo.musicAblum;

import android.text.TextUtils;

import cn.trinea.android.common.util.JSONUtils;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.model.BTModel;

import org.json.JSONObject;

public class BTAlbumModel extends BTModel {


	private static final long serialVersionUID = -4996155846030826314L;
	public int themeType;
	public String albumType;
	public String albumId;
	public String albumName;
	public String albumIcon;



	//albumNameEN  albumNameCN albumNameTW
	public String albumNameCN;
	public String albumNameEN;
	public String albumNameTW;
	public String showurl;
    public  String adjustAppVersion;
    public String zipUrl;
    public int needreview;
    public String folderName;
	public int imageCount;

	public String resid;

	public String language;

	public BTAlbumModel() {

	}


	public BTAlbumModel(JSONObject dict) {
		super(dict);

		// super(dict) runs before this check, so BTModel also receives a null object; the name
		// variants, showurl, folderName, imageCount and language are never set by this
		// constructor.
		if (dict != null) {


			// Missing keys give defaults: 0 for categoryid, an empty string for the text fields,
			// and -1 for needReview.
			themeType = JSONUtils.getInt(dict, "categoryid", 0);

			albumType =  JSONUtils.getString(dict, "albumType", "");

			albumId = JSONUtils.getString(dict, "albumid", "");

			albumName =  JSONUtils.getString(dict, "title", "");

			albumIcon = JSONUtils.getString(dict, "icon", "");

			adjustAppVersion =JSONUtils.getString(dict, "appVersion", "");

			zipUrl =  JSONUtils.getString(dict, "zipUrl", "");

			needreview =JSONUtils.getInt(dict, "needReview", -1);

			// 缺省版本号为 "1.0"
			if(dict.has("resid")) {
				String resid = JSONUtils.getString(dict, "resid", "");
				if(!TextUtils.isEmpty(resid)) {
					this.resid = resid;
				} else {
					this.resid = "1.0";
				}

			}

		}
	}


	public static BTAlbumModel initWithDict(JSONObject dict) {

		BTAlbumModel rtnValue = null;

		if (dict != null) {
			rtnValue = new BTAlbumModel(dict);
		}

		return rtnValue;
	}

	public String getDisplayName() {
		String text = null;

		// Every branch returns albumName, so the locale checks do not change the result.
		if (TCommUtil.WTIsSimpleChinese()) {
			text = albumName;
		}
		else if (TCommUtil.WTIsTraditionalChinese()) {
			text = albumName;
		}
		else {
			text = albumName;
		}

		return text;
	}


}
