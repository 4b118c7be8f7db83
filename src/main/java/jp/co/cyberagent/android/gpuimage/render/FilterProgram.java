/*
 * Wraps one GPUImageFilter's shaders in a linked program and replays the filter's current uniform
 * map on every draw, so uniform changes the filter makes between frames take effect without
 * touching this object. Input textures take units 0..n-1, and each Bitmap uniform takes the next
 * free unit. Attribute and uniform locations are looked up once and cached by name. Bitmap
 * uniforms are uploaded on first use and kept until release, which also deletes the program and
 * leaves the object unusable.
 */
package jp.co.cyberagent.android.gpuimage.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A GPUImageFilter compiled into a GL program. draw() binds the input textures to inputImageTexture,
 * inputImageTexture2..., the filter's bitmaps (uploaded once each) to their samplers, sets its other uniform
 * values by their length (float, vec2..vec4, mat4) and draws a full quad into the bound framebuffer.
 * Use it only on the thread that holds the GL context it was made in.
 */
public class FilterProgram {
    /** Texture coordinates of the whole texture for the quad's corners: bottom-left, bottom-right, top-left, top-right. */
    public static final float[] FULL = {0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
    /**
     * Clip-space corners in the same order as FULL, drawn as a triangle strip, so each position
     * pairs with the texture coordinate at the same index.
     */
    private static final float[] CUBE = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};

    private final GPUImageFilter mFilter;
    private final int mProgram;
    private final FloatBuffer mCube = floatBuffer(CUBE);
    /**
     * Refilled from the caller's coords on each draw; it holds 8 floats, one u,v pair per corner.
     */
    private final FloatBuffer mCoords = floatBuffer(FULL);
    /**
     * A location of -1 for a name the program lacks is cached too, so the lookup is not repeated.
     */
    private final Map<String, Integer> mLocations = new HashMap<String, Integer>();
    /**
     * Keyed by identity, so two Bitmaps with the same pixels get separate textures and lookups
     * never call equals or hashCode.
     */
    private final Map<Bitmap, Integer> mTextures = new IdentityHashMap<Bitmap, Integer>();

    public FilterProgram(GPUImageFilter filter) {
        mFilter = filter;
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, filter.getVertexShader()));
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, filter.getFragmentShader()));
        GLES20.glLinkProgram(mProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            // A failed link throws with GL's info log, so a shader pair that does not link fails
            // at construction.
            throw new RuntimeException("program link failed: " + GLES20.glGetProgramInfoLog(mProgram));
        }
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            throw new RuntimeException("shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    static FloatBuffer floatBuffer(float[] values) {
        // Uses direct memory in native byte order, 4 bytes per float, because GL reads it from
        // outside the Java heap; resetting the position to 0 lets GL read from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** A new RGBA texture, linear and clamped, holding the bitmap if one is given, else w x h of nothing. */
    public static int createTexture(Bitmap bitmap, int width, int height) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (bitmap != null) {
            // width and height are unused on this branch; the texture takes the bitmap's own size.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        return texture[0];
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    private int location(String name, boolean attribute) {
        Integer location = mLocations.get(name);
        if (location == null) {
            location = attribute ? GLES20.glGetAttribLocation(mProgram, name) : GLES20.glGetUniformLocation(mProgram, name);
            mLocations.put(name, location);
        }
        return location;
    }

    /** Draws with the given corner texture coordinates; textures are of the target (2D or external OES). */
    public void draw(int target, float[] coords, int... textures) {
        GLES20.glUseProgram(mProgram);
        int unit = 0;
        for (; unit < textures.length; unit++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
            GLES20.glBindTexture(target, textures[unit]);
            // Unit 0 is inputImageTexture and unit k is inputImageTexture(k+1), so three inputs
            // fill inputImageTexture, inputImageTexture2 and inputImageTexture3.
            GLES20.glUniform1i(location(unit == 0 ? "inputImageTexture" : "inputImageTexture" + (unit + 1), false), unit);
        }
        for (Map.Entry<String, Object> uniform : mFilter.getUniforms().entrySet()) {
            int location = location(uniform.getKey(), false);
            Object value = uniform.getValue();
            // A Float becomes a float uniform and a Bitmap a sampler on the next unit. A float[]
            // is sent by length: 1 to 4 give float to vec4, and any other length, such as 16,
            // gives a mat4. Any other value type fails the float[] cast.
            if (value instanceof Float) {
                GLES20.glUniform1f(location, (Float) value);
            } else if (value instanceof Bitmap) {
                Integer texture = mTextures.get(value);
                if (texture == null) {
                    texture = createTexture((Bitmap) value, 0, 0);
                    mTextures.put((Bitmap) value, texture);
                }
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
                // unit++ puts each bitmap sampler on its own unit after the inputs, so the count
                // afterwards covers every unit bound in this draw.
                GLES20.glUniform1i(location, unit++);
            } else {
                float[] v = (float[]) value;
                switch (v.length) {
                    case 1: GLES20.glUniform1fv(location, 1, v, 0); break;
                    case 2: GLES20.glUniform2fv(location, 1, v, 0); break;
                    case 3: GLES20.glUniform3fv(location, 1, v, 0); break;
                    case 4: GLES20.glUniform4fv(location, 1, v, 0); break;
                    default: GLES20.glUniformMatrix4fv(location, 1, false, v, 0); break;
                }
            }
        }
        mCoords.put(coords).position(0);
        int position = location("position", true), coord = location("inputTextureCoordinate", true);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, mCube);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, mCoords);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        // Unbinds every unit used, the inputs on the caller's target and the bitmap units on 2D,
        // and ends with unit 0 active.
        for (int i = unit - 1; i >= 0; i--) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(i < textures.length ? target : GLES20.GL_TEXTURE_2D, 0);
        }
    }

    public void release() {
        // Deletes only the textures made here for Bitmap uniforms; input textures belong to the
        // callers.
        for (int texture : mTextures.values()) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        mTextures.clear();
        GLES20.glDeleteProgram(mProgram);
    }
}
