package com.calmedex.model.res;

/**
 * @desc: QQ 分享信息
 */
public class QQShareInfo extends ShareInfoToline {

}
