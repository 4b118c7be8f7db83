package com.calmedex.model.res;

/**
 * @desc: 素材类型
 */
public enum EResType {

    RES,     // 资源文件
    ASSET,    // asset 路径
    LOCAL,     // 本地地址
    NETWORK,   // 网络地址
    /**
     * Separate from NETWORK; marks resources fetched from online templates.
     */
    ONLINE    // 在线模板获取的
}
