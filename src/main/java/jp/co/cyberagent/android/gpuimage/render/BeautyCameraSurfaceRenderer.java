/*
 * Renders each camera frame on the GL thread in up to three passes. An optional soften pass draws
 * into mSoftenFrame and an optional filter pass into mFilterFrame. A mix pass then blends the soft
 * and filtered images onto the view, and while recording it blends them a second time into
 * mRecordFrame for the encoder. Setters may run on any thread and only store volatile values;
 * onDrawCameraFrame reads them each frame and builds or drops GL programs itself. onSurfaceCreated
 * must run in every new context so that the programs and frames belong to it.
 */
package jp.co.cyberagent.android.gpuimage.render;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.camera.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyShaderFilter;
import jp.co.cyberagent.android.gpuimage.grafika.encoder.MediaVideoEncoder;

/**
 * The beauty camera's renderer: the camera frame is softened (setSoftenLevel), run through the filter
 * (setFilter, null for none) and mixed with its unfiltered self by the filter level; the result fills the
 * view, and while mVideoEncoder is set a copy cut to the preview ratio (1:1, else 3:4) is handed to it.
 * Lock on the renderer to change mVideoEncoder.
 */
public class BeautyCameraSurfaceRenderer extends BaseSurfaceRenderer {
    /**
     * mix returns the first texture at level 0 and the second at level 1, so level 1 shows only
     * the filtered image and 0.5 shows an even blend of the two.
     */
    private static final String MIX_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture, inputImageTexture2;\n"
            + "uniform float level;\n"
            + "void main() {\n"
            + "    gl_FragColor = mix(texture2D(inputImageTexture, textureCoordinate), texture2D(inputImageTexture2, textureCoordinate), level);\n"
            + "}";

    private static class MixFilter extends GPUImageFilter {
        MixFilter() {
            super(NO_FILTER_VERTEX_SHADER, MIX_FRAGMENT_SHADER);
        }

        void setLevel(float level) {
            setFloat("level", level);
        }
    }

    private static class SoftenFilter extends GPUImageBeautyShaderFilter {
        void setLevel(float level) {
            setBlur(level, true);
        }
    }

    public MediaVideoEncoder mVideoEncoder;
    private final MixFilter mMixFilter = new MixFilter();
    private final SoftenFilter mSoftenFilter = new SoftenFilter();
    /**
     * mFilterProgram follows mFilter lazily: it is only made or swapped inside onDrawCameraFrame,
     * where the GL context is current.
     */
    private FilterProgram mMixProgram, mSoftenProgram, mFilterProgram;
    private volatile GPUImageFilter mFilter;
    private volatile float mFilterLevel = 1.0F, mSoftenLevel;
    private final FrameBuffer mSoftenFrame = new FrameBuffer(), mFilterFrame = new FrameBuffer(), mRecordFrame = new FrameBuffer();

    public BeautyCameraSurfaceRenderer(CameraGLSurfaceView view) {
        super(view);
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setFilterLevel(float level) {
        mFilterLevel = level;
    }

    public void setSoftenLevel(float level) {
        mSoftenLevel = level;
    }

    /** The texture the video encoder reads; the encoder is also told it with each frame (0 before the first). */
    public int getCameraTexId() {
        return mRecordFrame.texture;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mMixProgram = new FilterProgram(mMixFilter);
        mSoftenProgram = new FilterProgram(mSoftenFilter);
        // The old filter program belongs to the lost context, so it is dropped without release and
        // made again on the next frame.
        mFilterProgram = null;
        mSoftenFrame.reset();
        mFilterFrame.reset();
        mRecordFrame.reset();
        super.onSurfaceCreated(gl, config);
    }

    @Override
    protected void onDrawCameraFrame(FrameBuffer frame) {
        int w = frame.width, h = frame.height;
        FrameBuffer source = frame;
        // At level 0 the soften pass is skipped and the later passes read the camera frame itself.
        if (mSoftenLevel > 0.0F) {
            mSoftenFilter.setLevel(mSoftenLevel);
            mSoftenFilter.onOutputSizeChanged(w, h);
            mSoftenFrame.bind(w, h);
            mSoftenProgram.draw(GLES20.GL_TEXTURE_2D, FilterProgram.FULL, source.texture);
            source = mSoftenFrame;
        }
        // mFilter is read once so the check, the program and onOutputSizeChanged all use the same
        // filter even if setFilter runs mid-frame; whenever mFilterProgram is non-null below, its
        // filter is this one.
        GPUImageFilter filter = mFilter;
        if (mFilterProgram == null ? filter != null : mFilterProgram.getFilter() != filter) {
            if (mFilterProgram != null) {
                mFilterProgram.release();
            }
            mFilterProgram = filter == null ? null : new FilterProgram(filter);
        }
        FrameBuffer filtered = source;
        if (mFilterProgram != null) {
            filter.onOutputSizeChanged(w, h);
            mFilterFrame.bind(w, h);
            mFilterProgram.draw(GLES20.GL_TEXTURE_2D, FilterProgram.FULL, source.texture);
            filtered = mFilterFrame;
        }
        mMixFilter.setLevel(mFilterLevel);
        // The offscreen passes left their framebuffers bound, and the view's pass needs the
        // default framebuffer and the surface's viewport.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        mMixProgram.draw(GLES20.GL_TEXTURE_2D, cropCoords((float) w / h, (float) mSurfaceWidth / mSurfaceHeight),
                source.texture, filtered.texture);
        // The same lock guards changes to mVideoEncoder, so it cannot turn null between the check
        // and the calls below.
        synchronized (this) {
            if (mVideoEncoder != null) {
                float aspect = mView.getPreviewRatio() == CameraGLSurfaceView.EnumPreviewRatio.Ratio_one2one ? 1.0F : 0.75F;
                // Finds the largest rectangle of the recording's ratio (width/height = aspect)
                // inside the frame: a 720x1280 frame at 0.75 gives 720x960, while a 1280x720 frame
                // gives rh = 1707 > 720, so 540x720.
                int rw = w, rh = Math.round(w / aspect);
                if (rh > h) {
                    rh = h;
                    rw = Math.round(h * aspect);
                }
                mRecordFrame.bind(rw, rh);
                mMixProgram.draw(GLES20.GL_TEXTURE_2D, cropCoords((float) w / h, aspect), source.texture, filtered.texture);
                // the encoder draws the texture from its own (shared) context, so the frame must be complete
                GLES20.glFinish();
                mVideoEncoder.setTextureId(mRecordFrame.texture);
                mVideoEncoder.frameAvailableSoon();
            }
        }
    }
}
