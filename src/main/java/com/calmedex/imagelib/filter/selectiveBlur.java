/*
 * Holds a radius and a threshold but overrides no process step.
 */
package com.calmedex.imagelib.filter;

class selectiveBlur extends commenProcess {

	public float radius;
	public int threshold;
}
