package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's cocos2d-x activity, which the producer (VideoProduceActivity) extends: the engine's activity runs
 * the scene, its recording and the listeners. The producer needs nothing on top of the engine's calls.
 */
public class AppActivity extends Cocos2dxActivity {
}
