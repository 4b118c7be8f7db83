package com.calmedex.model.res;

/**
 * @desc: 素材制作来源方式
 */
public enum EResProcessType {

    ORIGIN, //原始方式
    /**
     * Any source other than ORIGIN.
     */
    OTHER
}
