package com.calmedex.model.res;

/**
 * @desc: Tumblr 分享信息
 */
public class TumblrShareInfo extends ShareInfoToline {

}
