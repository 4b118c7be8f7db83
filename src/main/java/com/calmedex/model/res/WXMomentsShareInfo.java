package com.calmedex.model.res;

/**
 * @desc: WeChat Moments 分享信息
 */
public class WXMomentsShareInfo extends ShareInfoToline {

}
