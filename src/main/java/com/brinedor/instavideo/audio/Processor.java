/*
 * Declares one operation, doProcess, which AudioProcessor implements to start processing.
 */
package com.brinedor.instavideo.audio;

public interface Processor
{

	public void doProcess();

}
