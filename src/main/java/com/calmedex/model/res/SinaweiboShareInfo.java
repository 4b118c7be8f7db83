package com.calmedex.model.res;

/**
 * @desc: Sina-weibo 分享信息
 */
public class SinaweiboShareInfo extends ShareInfoToline {

}
