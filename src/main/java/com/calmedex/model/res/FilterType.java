/*
 * Lists filter choices: none, nine numbered filters, and an unknown marker.
 */
package com.calmedex.model.res;

public enum FilterType {
    NonFilter, // 没滤镜
    Filter1,
    Filter2,
    Filter3,
    Filter4,
    Filter5,
    Filter6,
    Filter7,
    Filter8,
    Filter9,
    UnknownFilter;// 脏数据
}
