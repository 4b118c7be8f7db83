package com.calmedex.imagelib.filter;

/**
 * 大片IHDR效果
 * 
 */
class HDREffect extends commenProcess {

}
