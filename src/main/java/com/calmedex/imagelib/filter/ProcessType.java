/*
 * Three processing kinds: TSingleType, TGifType and TLightStream.
 */
package com.calmedex.imagelib.filter;

public enum ProcessType {
    TSingleType, TGifType, TLightStream;
}
