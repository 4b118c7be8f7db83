package com.calmedex.model.res;

/**
 * @desc: Tencent-weibo 分享信息
 */
public class TencentweiboShareInfo extends ShareInfoToline {

}
