package com.calmedex.model.res;

/**
 * @desc: Facebook 分享信息
 */
public class FacebookShareInfo extends ShareInfoToline {

}
