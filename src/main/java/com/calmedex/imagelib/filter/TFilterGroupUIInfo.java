/*
 * Holds a filter group's display name and an int iconUrl.
 */
package com.calmedex.imagelib.filter;

public class TFilterGroupUIInfo {

	public String filterGroupName;
	public int iconUrl;
	
}
