/*
 * Holds a shared string constant naming a material catalogue.
 */
package com.calmedex.service.material;

public class MaterialManager
{
	public static final String kCatalogePicInPic = "picInPic";
}
