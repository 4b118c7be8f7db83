/*
 * Stand-in for the cocos2d-x engine's renderer (org.cocos2dx.lib.Cocos2dxRenderer) in the form this app customised,
 * which no registry serves here. There is no engine scene to draw, so the GL callbacks draw nothing; subclasses
 * (instaVideoRenderer) add their own drawing. mVideoEncoder is the encoder of a running recording, set by whoever
 * records; while it is set the renderer hands it each frame's texture.
 */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.grafika.encoder.MediaVideoEncoder;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    public MediaVideoEncoder mVideoEncoder;

    /**
     * The engine's renderer starts its native scene here; this stub starts nothing.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
