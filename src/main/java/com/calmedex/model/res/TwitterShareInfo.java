package com.calmedex.model.res;

/**
 * @desc: Twitter 分享信息
 */
public class TwitterShareInfo extends ShareInfoToline {

}
