/*
 * Drives a single fragment pass whose stages are switched by uniforms that the Java setters fill.
 * Tone curves are built on the CPU as natural cubic splines, packed two sets into a 256x2 bitmap
 * and sampled per channel. Image stages keep their on/off flags in mImages, which is resent whole
 * as the images vec4 whenever any flag changes. The constructor uploads identity curves and a
 * neutral gamma because the curve and BCE lines run on every pixel with no flag. The blur reads
 * texelStep, which only onOutputSizeChanged sets.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.Comparator;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The one shader behind the GPUImageBeauty filters. Its stages run in this order, each neutral until set:
 * blur (plain Gaussian or edge-preserving), lookup table, skin-tone curve on skin-coloured pixels, tone
 * curves 1 and 2, gamma/contrast/exposure (setBCE), hue/saturation/brightness 1, the blend colours
 * (lighten, multiply, screen, exclusion, soft light, darken, vivid light), photo filter, hue/saturation/
 * brightness 2, the screen and multiply images and the vignette. Each named filter passes its own values.
 */
public class GPUImageBeautyShaderFilter extends GPUImageFilter {
    /**
     * curve() samples texel centres: value 1.0 maps to 255.5/256, and rows 0.25 and 0.75 are the
     * centres of the 256x2 curve bitmap. In lookup(), blue 0.5 gives b = 31.5, so tile 31 at (7,3)
     * and tile 32 at (0,4) are mixed half and half. The skin mask is 1 only where full-range Cb
     * lies within 0.07 of 0.4 and Cr within 0.05 of 0.6. A blend colour whose alpha is 0 leaves
     * the colour unchanged, and the 1e-3 floors stop vivid light and the photo filter from
     * dividing by zero.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture, toneCurve, lookupTexture, skinToneTexture, screenImage, multiplyImage, vignetteImage;\n"
            + "uniform vec2 texelStep;\n"
            + "uniform vec2 blur;\n" // amount, 1 = edge-preserving
            + "uniform vec4 images;\n" // lookup on, skin-tone row (0 = off), screen image on, multiply image on
            + "uniform float vignette;\n"
            + "uniform vec3 bce, hsb1, hsb2;\n"
            + "uniform vec4 lightenColor, multiplyColor, screenColor, exclusionColor, softlightColor, darkenColor, vividlightColor, photoFilterColor;\n"
            + "vec3 rgb2hsv(vec3 c) {\n"
            + "  vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n"
            + "  vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));\n"
            + "  vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n"
            + "  float d = q.x - min(q.w, q.y);\n"
            + "  return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + 1e-10)), d / (q.x + 1e-10), q.x);\n"
            + "}\n"
            + "vec3 hsb(vec3 c, vec3 a) {\n"
            + "  vec3 h = rgb2hsv(c);\n"
            + "  h = vec3(fract(h.x + a.x / 6.0), clamp(h.yz * (1.0 + a.yz), 0.0, 1.0));\n"
            + "  vec3 p = abs(fract(h.xxx + vec3(1.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0);\n"
            + "  return h.z * mix(vec3(1.0), clamp(p - 1.0, 0.0, 1.0), h.y);\n"
            + "}\n"
            + "vec3 curve(sampler2D t, vec3 c, float v) {\n"
            + "  vec3 u = (c * 255.0 + 0.5) / 256.0;\n"
            + "  return vec3(texture2D(t, vec2(u.r, v)).r, texture2D(t, vec2(u.g, v)).g, texture2D(t, vec2(u.b, v)).b);\n"
            + "}\n"
            + "vec3 lookup(vec3 c) {\n" // 512x512 table of 8x8 tiles, blue picks the tile
            + "  float b = c.b * 63.0;\n"
            + "  vec2 q1 = vec2(mod(floor(b), 8.0), floor(floor(b) / 8.0));\n"
            + "  vec2 q2 = vec2(mod(ceil(b), 8.0), floor(ceil(b) / 8.0));\n"
            + "  vec2 rg = 0.5 / 512.0 + 63.0 / 512.0 * c.rg;\n"
            + "  return mix(texture2D(lookupTexture, q1 * 0.125 + rg).rgb, texture2D(lookupTexture, q2 * 0.125 + rg).rgb, fract(b));\n"
            + "}\n"
            + "vec3 blend(vec3 c, vec4 k, vec3 b) { return mix(c, clamp(b, 0.0, 1.0), k.a); }\n"
            + "void main() {\n"
            + "  vec4 src = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec3 c = src.rgb;\n"
            + "  if (blur.x > 0.0) {\n"
            + "    vec3 sum = vec3(0.0); float wsum = 0.0;\n"
            + "    for (int i = -2; i <= 2; i++) for (int j = -2; j <= 2; j++) {\n"
            + "      vec3 s = texture2D(inputImageTexture, textureCoordinate + 2.0 * texelStep * vec2(float(i), float(j))).rgb;\n"
            + "      float w = exp(-float(i * i + j * j) / 4.5) * mix(1.0, exp(-dot(s - src.rgb, s - src.rgb) * 40.0), blur.y);\n"
            + "      sum += s * w; wsum += w;\n"
            + "    }\n"
            + "    c = mix(c, sum / wsum, blur.x);\n"
            + "  }\n"
            + "  if (images.x > 0.0) c = lookup(c);\n"
            + "  if (images.y > 0.0) {\n"
            + "    float cb = 0.5 - 0.168736 * c.r - 0.331264 * c.g + 0.5 * c.b;\n"
            + "    float cr = 0.5 + 0.5 * c.r - 0.418688 * c.g - 0.081312 * c.b;\n"
            + "    float skin = (1.0 - smoothstep(0.07, 0.1, abs(cb - 0.4))) * (1.0 - smoothstep(0.05, 0.08, abs(cr - 0.6)));\n"
            + "    c = mix(c, curve(skinToneTexture, c, images.y), skin);\n"
            + "  }\n"
            + "  c = curve(toneCurve, curve(toneCurve, c, 0.25), 0.75);\n"
            + "  c = clamp((pow(c, vec3(bce.x)) - 0.5) * (1.0 + bce.y) + 0.5, 0.0, 1.0) * exp2(bce.z);\n"
            + "  c = clamp(c, 0.0, 1.0);\n"
            + "  if (any(notEqual(hsb1, vec3(0.0)))) c = hsb(c, hsb1);\n"
            + "  c = blend(c, lightenColor, max(c, lightenColor.rgb));\n"
            + "  c = blend(c, multiplyColor, c * multiplyColor.rgb);\n"
            + "  c = blend(c, screenColor, 1.0 - (1.0 - c) * (1.0 - screenColor.rgb));\n"
            + "  c = blend(c, exclusionColor, c + exclusionColor.rgb - 2.0 * c * exclusionColor.rgb);\n"
            + "  c = blend(c, softlightColor, (1.0 - 2.0 * softlightColor.rgb) * c * c + 2.0 * softlightColor.rgb * c);\n"
            + "  c = blend(c, darkenColor, min(c, darkenColor.rgb));\n"
            + "  vec3 v = vividlightColor.rgb;\n"
            + "  c = blend(c, vividlightColor, mix(1.0 - (1.0 - c) / max(2.0 * v, 1e-3), c / max(2.0 - 2.0 * v, 1e-3), step(0.5, v)));\n"
            + "  vec3 tint = c * photoFilterColor.rgb;\n"
            + "  float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "  c = blend(c, photoFilterColor, tint * lum / max(dot(tint, vec3(0.299, 0.587, 0.114)), 1e-3));\n"
            + "  if (any(notEqual(hsb2, vec3(0.0)))) c = hsb(c, hsb2);\n"
            + "  vec3 si = texture2D(screenImage, textureCoordinate).rgb;\n"
            + "  c = mix(c, 1.0 - (1.0 - c) * (1.0 - si), images.z);\n"
            + "  c = mix(c, c * texture2D(multiplyImage, textureCoordinate).rgb, images.w);\n"
            + "  c *= mix(vec3(1.0), texture2D(vignetteImage, textureCoordinate).rgb, vignette);\n"
            + "  gl_FragColor = vec4(c, src.a);\n"
            + "}";

    /**
     * Packed ARGB rows for curve sets 0 and 1; each stays null until its set is first built, and
     * the bitmap is uploaded only once both exist.
     */
    private final int[][] mCurves = new int[2][];
    /**
     * Host copy of the images uniform (lookup flag, skin row coordinate, screen flag, multiply
     * flag); each setter edits one slot and then resends all four.
     */
    private final float[] mImages = new float[4];
    /**
     * Row count of the skin-tone image, used to turn a 1-based level into a row-centre coordinate;
     * 0 means there is no image.
     */
    private int mSkinToneRows = 1;

    public GPUImageBeautyShaderFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        // Gamma 1, contrast 0 and exposure 0 make the always-run BCE line an identity: pow(c,1),
        // then (c-0.5)*1+0.5, then times exp2(0) = 1.
        setBCE(new float[]{1.0F, 0.0F, 0.0F});
        // This first call only stores set 0; set 1 is still null, so nothing is uploaded yet.
        setToneCurve1(null, null, null, null);
        // Both sets now exist, so the 256x2 identity bitmap is uploaded and the always-run curve
        // line has a texture to sample.
        setToneCurve2(null, null, null, null);
    }

    /** With a vignette image (white where the image stays, null for none) multiplied in at the given strength. */
    public GPUImageBeautyShaderFilter(Bitmap vignette, float strength) {
        // Runs first so the curve and BCE defaults are in place before the vignette is set.
        this();
        setBitmap("vignetteImage", vignette);
        // A strength of 0 makes mix() yield 1, leaving the colour unscaled; for example, a
        // strength of 0.7 keeps 30% under a black texel.
        setFloat("vignette", vignette == null ? 0.0F : strength);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // One pixel in texture units, for example 1/720 for a width of 720; the blur steps two of
        // these, reaching 4 pixels each way.
        setFloatVec("texelStep", new float[]{1.0F / width, 1.0F / height});
    }

    /**
     * A 256-entry curve (values 0..255) through the control points (x and y in 0..1): a natural cubic
     * spline, flat before the first and after the last point. No points give the identity.
     */
    static int[] toneCurve(PointF[] points) {
        int[] curve = new int[256];
        // Null or empty points yield the identity table, which the constructor relies on.
        if (points == null || points.length == 0) {
            for (int i = 0; i < 256; i++) {
                curve[i] = i;
            }
            return curve;
        }
        // Sorting a copy leaves the caller's array order alone.
        PointF[] p = points.clone();
        Arrays.sort(p, new Comparator<PointF>() {
            @Override
            public int compare(PointF a, PointF b) {
                return Float.compare(a.x, b.x);
            }
        });
        int n = p.length;
        double[] x = new double[n], y = new double[n], m = new double[n], u = new double[n];
        // Scaled to the 0..255 index range so the spline is evaluated directly at integer indices.
        for (int k = 0; k < n; k++) {
            x[k] = p[k].x * 255.0;
            y[k] = p[k].y * 255.0;
        }
        // second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep
        for (int k = 1; k < n - 1; k++) {
            // sig gives where x[k] lies between its neighbours; m holds the elimination factor
            // here and is overwritten with the second derivative in the back pass.
            double sig = (x[k] - x[k - 1]) / (x[k + 1] - x[k - 1]);
            double q = sig * m[k - 1] + 2.0;
            m[k] = (sig - 1.0) / q;
            // Starts as the difference of the two adjacent slopes, then is scaled and reduced by
            // the forward elimination.
            u[k] = (y[k + 1] - y[k]) / (x[k + 1] - x[k]) - (y[k] - y[k - 1]) / (x[k] - x[k - 1]);
            u[k] = (6.0 * u[k] / (x[k + 1] - x[k - 1]) - sig * u[k - 1]) / q;
        }
        // m[0] and u[0] stay 0 from array initialisation, so both ends have zero curvature.
        m[n - 1] = 0.0;
        // Back substitution from the end down; with only two points every m is 0 and the curve is
        // a straight line, so (0,0) and (1,1) give the identity.
        for (int k = n - 2; k >= 0; k--) {
            m[k] = m[k] * m[k + 1] + u[k];
        }
        // seg only moves forward because i increases, so the table is built in a single sweep over
        // the segments.
        int seg = 0;
        for (int i = 0; i < 256; i++) {
            double v;
            // The curve is flat outside the points, so a single point (0.5, 0.5) sets every entry
            // to round(127.5) = 128.
            if (i <= x[0]) {
                v = y[0];
            } else if (i >= x[n - 1]) {
                v = y[n - 1];
            } else {
                while (i > x[seg + 1]) {
                    seg++;
                }
                // a and b are the end weights and sum to 1; the cubic term is 0 at both ends, so
                // the curve passes through each point.
                double h = x[seg + 1] - x[seg], a = (x[seg + 1] - i) / h, b = (i - x[seg]) / h;
                v = a * y[seg] + b * y[seg + 1] + ((a * a * a - a) * m[seg] + (b * b * b - b) * m[seg + 1]) * h * h / 6.0;
            }
            // The spline can overshoot between points, so it is clamped to 0..255 before rounding.
            curve[i] = (int) Math.round(Math.min(255.0, Math.max(0.0, v)));
        }
        return curve;
    }

    /** First curve set: each channel's curve, then the composite curve on its result. Null arrays keep identity. */
    public void setToneCurve1(PointF[] composite, PointF[] red, PointF[] green, PointF[] blue) {
        setToneCurve(0, composite, red, green, blue);
    }

    /** Second curve set, applied after the first. */
    public void setToneCurve2(PointF[] composite, PointF[] red, PointF[] green, PointF[] blue) {
        setToneCurve(1, composite, red, green, blue);
    }

    private void setToneCurve(int set, PointF[] composite, PointF[] red, PointF[] green, PointF[] blue) {
        // Each channel curve is applied first and the composite curve on its output: if red maps
        // 100 to 120 and the composite maps 120 to 130, entry 100 stores 130.
        int[] c = toneCurve(composite), r = toneCurve(red), g = toneCurve(green), b = toneCurve(blue);
        mCurves[set] = new int[256];
        for (int i = 0; i < 256; i++) {
            // Color.rgb packs an opaque ARGB int, so one int per index carries all three channel
            // curves.
            mCurves[set][i] = Color.rgb(c[r[i]], c[g[i]], c[b[i]]);
        }
        // Skipped while the other set is still null, which happens only during the constructor's
        // first call.
        if (mCurves[1 - set] != null) {
            // A new bitmap is built on each call, with row 0 holding set 0 and row 1 holding set
            // 1, matching the shader's rows 0.25 and 0.75.
            Bitmap bitmap = Bitmap.createBitmap(256, 2, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(mCurves[0], 0, 256, 0, 0, 256, 1);
            bitmap.setPixels(mCurves[1], 0, 256, 0, 1, 256, 1);
            setBitmap("toneCurve", bitmap);
        }
    }

    /** {gamma, contrast change, exposure in stops}. */
    public void setBCE(float[] bce) {
        // Applied as gamma, then contrast about 0.5 with a clamp, then exposure: {1, 0.2, 1} turns
        // 0.75 into 0.8, then 1.6, which the next shader line clamps to 1.
        setFloatVec("bce", bce);
    }

    /** {hue shift in sixths of a turn, saturation change, brightness change}, applied before the blend colours. */
    public void setHSB(float[] hsb) {
        // A hue of 1.0 shifts by 60 degrees; saturation and brightness scale by (1 + change), so
        // {0, -1, 0} gives grey at the largest channel's value.
        setHSB1(hsb);
    }

    public void setHSB1(float[] hsb) {
        // An all-zero vector makes the shader skip the HSV round trip entirely.
        setFloatVec("hsb1", hsb);
    }

    /** As setHSB1, applied after the blend colours and the photo filter. */
    public void setHSB2(float[] hsb) {
        setFloatVec("hsb2", hsb);
    }

    /** Colours are {r, g, b, strength}. */
    public void setColor(float[] multiply) {
        // For example, {0.5, 0.5, 0.5, 1} halves every channel, and an alpha of 0.5 would scale
        // each channel by 0.75.
        setFloatVec("multiplyColor", multiply);
    }

    public void setColor(float[] multiply, float[] screen) {
        // Screen gives 1-(1-c)(1-s), so c = 0.5 under s = 0.5 at full strength becomes 0.75.
        setColor(multiply);
        setScreenColor(screen);
    }

    public void setColor(float[] lighten, float[] multiply, float[] screen) {
        // The shader applies lighten before multiply and screen whatever order these calls are
        // made in.
        setLightenColor(lighten);
        setColor(multiply, screen);
    }

    public void setLightenColor(float[] color) {
        setFloatVec("lightenColor", color);
    }

    public void setScreenColor(float[] color) {
        setFloatVec("screenColor", color);
    }

    /**
     * Exclusion gives c + e - 2ce, so e = 1 inverts the channel.
     */
    public void setExclusionColor(float[] color) {
        setFloatVec("exclusionColor", color);
    }

    /**
     * Soft light here is (1-2s)c² + 2sc, so s = 0.5 leaves the colour unchanged.
     */
    public void setSoftlightColor(float[] color) {
        setFloatVec("softlightColor", color);
    }

    public void setDarkenColor(float[] color) {
        setFloatVec("darkenColor", color);
    }

    /**
     * Per channel, v below 0.5 burns by 2v and v at or above 0.5 dodges by 2-2v; v = 0.75 turns c
     * = 0.4 into 0.8.
     */
    public void setVividlightColor(float[] color) {
        setFloatVec("vividlightColor", color);
    }

    /** Tints with {r, g, b, density}, keeping each pixel's luminance. */
    public void setPhotoFilter(float[] color) {
        // For example, {1, 0.5, 0, 1} on grey 0.5 gives a tint of (0.5, 0.25, 0) with luminance
        // 0.296, which is scaled by 0.5/0.296 to about (0.84, 0.42, 0).
        setFloatVec("photoFilterColor", color);
    }

    /** Mixes in a blur of the 5x5 neighbourhood (two pixels apart); edge-preserving weighs by likeness. */
    protected void setBlur(float amount, boolean edgePreserving) {
        // Each weight is exp(-(i²+j²)/4.5), multiplied when edge-preserving by exp(-40·d²) of the
        // colour difference d, so a difference of 0.2 per channel gives about 0.008; an amount of
        // 0.5 mixes half.
        setFloatVec("blur", new float[]{amount, edgePreserving ? 1.0F : 0.0F});
    }

    /** A 512x512 lookup image of 8x8 tiles (blue picks the tile, red and green the texel). */
    protected void setLookup(Bitmap lookup) {
        // Uses slot 0 of images; a null bitmap clears the flag, so lookup() is skipped.
        setImage(0, "lookupTexture", lookup);
    }

    /** An image whose rows are 256-entry colour curves, one per skin-tone level; applied on skin-coloured pixels. */
    protected void setSkinToneLUT(Bitmap lut) {
        setBitmap("skinToneTexture", lut);
        // The height fixes how many levels exist; a null image gives 0 rows.
        mSkinToneRows = lut == null ? 0 : lut.getHeight();
        // A new image starts at level 1, and with no image an index of 0 switches the stage off.
        setSkinToneLUTIndex(mSkinToneRows == 0 ? 0 : 1);
    }

    /** Picks the skin-tone level (row) 1..rows of the skin-tone image. */
    public void setSkinToneLUTIndex(int index) {
        // The index is clamped to 1..rows and turned into the row's centre: with 4 rows, index 2
        // gives 0.375 and index 9 clamps to 0.875; any row centre is above 0, so the stage stays
        // on.
        mImages[1] = mSkinToneRows == 0 ? 0.0F : (Math.min(Math.max(index, 1), mSkinToneRows) - 0.5F) / mSkinToneRows;
        setFloatVec("images", mImages);
    }

    protected void setScreenImage(Bitmap image) {
        setImage(2, "screenImage", image);
    }

    protected void setMultiplyImage(Bitmap image) {
        setImage(3, "multiplyImage", image);
    }

    private void setImage(int slot, String name, Bitmap image) {
        setBitmap(name, image);
        // The flag is the shader's mix weight, so 1 applies the image fully and 0 ignores the
        // sampler.
        mImages[slot] = image == null ? 0.0F : 1.0F;
        setFloatVec("images", mImages);
    }
}
