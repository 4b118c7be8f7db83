/*
 * Stand-in for GPUImage for Android's GPUImageFilter (jp.co.cyberagent.android.gpuimage, 1.x layout), which
 * no registry serves here. It only holds a filter's vertex and fragment shader and the uniform values its
 * subclasses set, by uniform name; it runs no GL. The project's renderer compiles and draws them.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GPUImageFilter {
    public static final String NO_FILTER_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    private final String mVertexShader;
    private final String mFragmentShader;
    // Float, float[] (vec2..vec4) or Bitmap (a sampler2D), by uniform name, in the order they were set.
    private final Map<String, Object> mUniforms = new LinkedHashMap<String, Object>();

    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    public String getVertexShader() {
        return mVertexShader;
    }

    public String getFragmentShader() {
        return mFragmentShader;
    }

    public synchronized Map<String, Object> getUniforms() {
        return Collections.unmodifiableMap(new LinkedHashMap<String, Object>(mUniforms));
    }

    /** Called with the size of the image the filter draws into. */
    public void onOutputSizeChanged(int width, int height) {
    }

    /**
     * GPUImage's setFloat takes a uniform location and queues a glUniform call for the next draw;
     * this stub records the value under its name and makes no GL call.
     */
    protected synchronized void setFloat(String name, float value) {
        mUniforms.put(name, value);
    }

    protected synchronized void setFloatVec(String name, float[] value) {
        mUniforms.put(name, value.clone());
    }

    /** A null bitmap removes the sampler's image. */
    protected synchronized void setBitmap(String name, Bitmap bitmap) {
        if (bitmap == null) {
            mUniforms.remove(name);
        } else {
            mUniforms.put(name, bitmap);
        }
    }
}
