package jp.co.cyberagent.android.gpuimage.render;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;

/**
 * Renders the camera preview. The camera writes into an external (OES) texture through getCameraTexture();
 * each frame is copied, turned by the set rotation and mirrored as asked, into a 2D texture of the upright
 * frame size, which the subclass then filters and shows (onDrawCameraFrame).
 */
public abstract class BaseSurfaceRenderer implements GLSurfaceView.Renderer {
    private static final String CAMERA_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}";
    private static final String CAMERA_FRAGMENT_SHADER = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    /** A framebuffer with one RGBA texture, remade when asked for another size. */
    protected static class FrameBuffer {
        public int id, texture, width, height;

        /** Binds it (making it first if needed) and sets the viewport to it. */
        public void bind(int w, int h) {
            if (id == 0 || w != width || h != height) {
                release();
                texture = FilterProgram.createTexture(null, w, h);
                int[] fb = new int[1];
                GLES20.glGenFramebuffers(1, fb, 0);
                id = fb[0];
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
                width = w;
                height = h;
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, id);
            GLES20.glViewport(0, 0, w, h);
        }

        public void release() {
            if (id != 0) {
                GLES20.glDeleteFramebuffers(1, new int[]{id}, 0);
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            }
            id = texture = 0;
        }

        /** Forgets the names without deleting them, as a new GL context no longer has them. */
        public void reset() {
            id = texture = 0;
        }
    }

    /** Draws an external (OES) texture through a mat4 texture transform. */
    public static class CameraFilter extends GPUImageFilter {
        public CameraFilter() {
            super(CAMERA_VERTEX_SHADER, CAMERA_FRAGMENT_SHADER);
        }

        public void setTransform(float[] matrix) {
            setFloatVec("textureTransform", matrix);
        }
    }

    protected final CameraGLSurfaceView mView;
    private final CameraFilter mCameraFilter = new CameraFilter();
    private final float[] mTransform = new float[16];
    private FilterProgram mCameraProgram;
    private SurfaceTexture mCameraTexture;
    private int mCameraTextureId;
    private volatile float[] mCameraCoords = FilterProgram.FULL;
    private volatile boolean mQuarterTurn;
    private volatile int mPreviewWidth, mPreviewHeight;
    protected int mSurfaceWidth, mSurfaceHeight;
    protected final FrameBuffer mCameraFrame = new FrameBuffer();

    protected BaseSurfaceRenderer(CameraGLSurfaceView view) {
        mView = view;
    }

    public SurfaceTexture getCameraTexture() {
        return mCameraTexture;
    }

    /** Runs on the camera thread: the camera previews into the texture. */
    public void setUpSurfaceTexture(Camera camera) throws IOException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        camera.setPreviewTexture(mCameraTexture);
        camera.startPreview();
    }

    /**
     * The frame is turned clockwise by the rotation, then mirrored left-right and/or top-bottom.
     * Texture coordinates for the output corners are found by turning the corners back.
     */
    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = new float[8];
        for (int i = 0; i < 4; i++) {
            float x = FilterProgram.FULL[2 * i], y = FilterProgram.FULL[2 * i + 1];
            x = flipHorizontal ? 1.0F - x : x;
            y = flipVertical ? 1.0F - y : y;
            // ordinal() counts quarter turns; one clockwise quarter turn reads (x, y) from (1 - y, x)
            for (int k = 0; k < rotation.ordinal(); k++) {
                float t = x;
                x = 1.0F - y;
                y = t;
            }
            coords[2 * i] = x;
            coords[2 * i + 1] = y;
        }
        mQuarterTurn = rotation.ordinal() % 2 == 1;
        mCameraCoords = coords;
    }

    /** Texture coordinates that cut the middle of a texture of aspect srcAspect (w/h) to dstAspect. */
    protected static float[] cropCoords(float srcAspect, float dstAspect) {
        float cx = 0.0F, cy = 0.0F;
        if (srcAspect > dstAspect) {
            cx = (1.0F - dstAspect / srcAspect) / 2.0F;
        } else {
            cy = (1.0F - srcAspect / dstAspect) / 2.0F;
        }
        return new float[]{cx, cy, 1.0F - cx, cy, cx, 1.0F - cy, 1.0F - cx, 1.0F - cy};
    }

    /** A new external (OES) texture, linear and clamped, left bound. */
    public static int createOesTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texture[0];
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mCameraTextureId = createOesTexture();
        if (mCameraTexture != null) {
            mCameraTexture.release();
        }
        mCameraTexture = new SurfaceTexture(mCameraTextureId);
        mCameraProgram = new FilterProgram(mCameraFilter);
        mCameraFrame.reset();
        mPreviewWidth = 0;
        mView.onTextureReady(this);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        mCameraTexture.updateTexImage();
        if (mPreviewWidth == 0) {
            // no camera previews into the texture yet
            return;
        }
        mCameraTexture.getTransformMatrix(mTransform);
        mCameraFilter.setTransform(mTransform);
        mCameraFrame.bind(mQuarterTurn ? mPreviewHeight : mPreviewWidth, mQuarterTurn ? mPreviewWidth : mPreviewHeight);
        mCameraProgram.draw(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mCameraCoords, mCameraTextureId);
        onDrawCameraFrame(mCameraFrame);
    }

    /** Called on the GL thread with the upright camera frame; the framebuffer bound is the frame's. */
    protected abstract void onDrawCameraFrame(FrameBuffer frame);
}
