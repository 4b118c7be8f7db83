/*
 * Camera preview view whose renderer is a BeautyCameraSurfaceRenderer. Each setter passes a filter
 * choice or level on to that renderer and then asks for a redraw, since the base view draws only
 * when it is marked dirty.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;
import jp.co.cyberagent.android.gpuimage.render.BaseSurfaceRenderer;
import jp.co.cyberagent.android.gpuimage.render.BeautyCameraSurfaceRenderer;

/** The camera preview with skin softening and the factory's filters, drawn by a BeautyCameraSurfaceRenderer. */
public class BeautyCameraGLSurfaceView extends CameraGLSurfaceView {

    public BeautyCameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public BeautyCameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseSurfaceRenderer createRenderer() {
        // This is called from the base constructor while construction is still under way, so it
        // must only build the renderer and must not rely on any subclass state.
        return new BeautyCameraSurfaceRenderer(this);
    }

    private BeautyCameraSurfaceRenderer renderer() {
        // The cast holds because createRenderer always supplies this type.
        return (BeautyCameraSurfaceRenderer) getRender();
    }

    /** A null type means no filter. */
    public void setFilterType(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type) {
        // The factory builds the filter with the view's context, and the renderer takes it as the
        // current filter.
        renderer().setFilter(GPUImageBeautyFilterFactory.getFilterByType(getContext(), type));
        requestRender();
    }

    /** How much of the filter shows, 0..1. */
    public void setFilterLevel(float level) {
        renderer().setFilterLevel(level);
        requestRender();
    }

    /** Skin softening, 0 (off)..1. */
    public void setSoftenLevel(float level) {
        renderer().setSoftenLevel(level);
        requestRender();
    }
}
