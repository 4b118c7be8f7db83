package com.calmedex.model.res;

/**
 * @desc: WeChat 分享信息
 */
public class WechatShareInfo extends ShareInfoToline {

}
