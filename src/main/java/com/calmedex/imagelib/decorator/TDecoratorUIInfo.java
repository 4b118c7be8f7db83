/*
 * Plain holder for a decorator's icon value and name, filled by the manager.
 */
package com.calmedex.imagelib.decorator;

public class TDecoratorUIInfo {

	public int iconUrl;
	public String name;

	public TDecoratorUIInfo() {

	}

}
