/*
 * Composites the camera texture under a frame picture in one pass. setBmpAndRect turns the two
 * rectangles into a normalised pipRect plus on/off flags. The shader then squeezes the whole
 * camera image into that rectangle, masks it and lays the frame over it by the frame's alpha. The
 * pip vector is always rewritten as a whole, so mAlpha is kept in order to resend the opacity.
 * Until setBmpAndRect is called both flags are 0, every factor of m is 1 and the camera passes
 * unchanged.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;
import android.graphics.Rect;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Picture in picture: the output is the frame picture, and the camera image shows (at the given opacity)
 * through the mask inside the mask's rectangle of the frame. Without a frame the camera image passes through.
 */
public class GPUImageBeautyPIPCameraFilter extends GPUImageFilter {
    /**
     * Outside the rectangle "inside" is 0, so the camera goes black there and only the frame
     * shows; with frame and mask both on, m equals the mask's red times the opacity.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture, frameImage, maskImage;\n"
            + "uniform vec4 pipRect;\n" // mask rectangle in the frame: left, top, width, height (0..1)
            + "uniform vec3 pip;\n" // camera opacity, frame on, mask on
            + "void main() {\n"
            + "  vec2 uv = (textureCoordinate - pipRect.xy) / pipRect.zw;\n"
            + "  vec4 cam = texture2D(inputImageTexture, mix(textureCoordinate, uv, pip.y));\n"
            + "  float inside = step(0.0, uv.x) * step(uv.x, 1.0) * step(0.0, uv.y) * step(uv.y, 1.0);\n"
            + "  float m = mix(1.0, texture2D(maskImage, uv).r, pip.z) * mix(1.0, inside, pip.y) * mix(1.0, pip.x, pip.y);\n"
            + "  vec4 frame = texture2D(frameImage, textureCoordinate) * pip.y;\n"
            + "  gl_FragColor = vec4(mix(cam.rgb * m, frame.rgb, frame.a), 1.0);\n"
            + "}";

    private final float mAlpha;

    public GPUImageBeautyPIPCameraFilter(float alpha) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        mAlpha = alpha;
        setFloatVec("pip", new float[]{alpha, 0.0F, 0.0F});
        setFloatVec("pipRect", new float[]{0.0F, 0.0F, 1.0F, 1.0F});
    }

    public void setBmpAndRect(Bitmap frame, Rect frameRect, Bitmap mask, Rect maskRect) {
        setBitmap("frameImage", frame);
        setBitmap("maskImage", mask);
        float w = frameRect.width(), h = frameRect.height();
        // For example, a frame of (0,0,1000,800) and a mask of (100,200,700,800) give a pipRect of
        // (0.1, 0.25, 0.6, 0.75); both rectangles are in the same pixel units.
        setFloatVec("pipRect", new float[]{(maskRect.left - frameRect.left) / w, (maskRect.top - frameRect.top) / h,
                maskRect.width() / w, maskRect.height() / h});
        setFloatVec("pip", new float[]{mAlpha, frame == null ? 0.0F : 1.0F, mask == null ? 0.0F : 1.0F});
    }
}
