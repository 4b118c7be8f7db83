package com.calmedex.imagelib.filter;

import android.graphics.Canvas;
import android.graphics.Paint;

// 处理的基础函数，一个open gl指令，就对应这里的一个函数。
interface baseProcess {
	
	/**
	 * 
	 * @param canvas
	 *            处理的画布，主要作用是观察bounds，裁切，变换等常规矩阵运算。 实际绘制操作是通过Paint*等。
	 * @param p
	 *            画笔，类似open gl的glColor*, glFlash, glMaterial*等。大体上对齐open gl的变换。
	 */
	public abstract void process(Canvas canvas, Paint p);
}
