package com.calmedex.model.res;

/**
 * @desc: Instagram 分享信息
 */
public class InstagramShareInfo extends ShareInfoToline {

}
