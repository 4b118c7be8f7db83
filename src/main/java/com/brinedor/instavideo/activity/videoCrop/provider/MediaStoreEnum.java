/*
 * Declares three constants: VIDEO, AUTIO and IMAGES.
 */
package com.brinedor.instavideo.activity.videoCrop.provider;

public enum MediaStoreEnum {

	VIDEO,AUTIO,IMAGES
}
