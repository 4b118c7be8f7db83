/*
 * Names the two recording states, started and stopped.
 */
package com.brinedor.instavideo.enumtype;

public enum RecordState 
{

	START_RECORED,//开始录制
	STOP_RESCORED;//停止录制
	
}
