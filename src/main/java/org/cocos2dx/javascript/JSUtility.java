/*
 * Stateless static pass-throughs: one forwards to the application's swap path and the other to the
 * engine's native bridge, and both return the callee's result unchanged.
 */
package org.cocos2dx.javascript;

import com.brinedor.instavideo.application.InstaVideoApplication;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's glue to its cocos2d-x JS project: calls of the project's global JS functions, and the
 * swap folder where the app leaves the photos for the scenes.
 */
public class JSUtility {

	/**
	 * The app's swap folder (InstaVideoApplication.getSwapPath).
	 */
	public static String getSwapPath() {
		return InstaVideoApplication.getSwapPath();
	}

	/**
	 * What the project's global JS function funcName returns for arg, as the engine runs it.
	 */
	public static String callJSGlobalFuncReturnString(String funcName, String arg) {
		return Cocos2dxActivity.nativeCallJSGlobalFuncReturnString(funcName, arg);
	}
}
