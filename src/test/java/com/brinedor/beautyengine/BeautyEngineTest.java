/*
 * Robolectric tests of BeautyUtility and BeautyEngine. One checks that getBeautyMaigc leaves its
 * input bitmap as it was. One runs the native engine on a small image with no face and expects the
 * soften state to return it unchanged; it needs the native library to load in the test JVM. The
 * third swaps in a wrapper that captures the param passed to operate, to check how makeup turns
 * TMakeUpElements into a StateMakeupParam.
 */
package com.brinedor.beautyengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.brinedor.fotobeautyengine.FotoBeautyMakeupElementParams;
import com.brinedor.fotobeautyengine.FotoFaceBeautyEngineWrapper;
import com.brinedor.fotobeautyengine.MAKEUP_TYPE;
import com.brinedor.fotobeautyengine.STATE_TYPE;
import com.brinedor.fotobeautyengine.StateMakeupElementParam;
import com.brinedor.fotobeautyengine.StateMakeupParam;
import com.brinedor.fotobeautyengine.StateParamBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BeautyEngineTest {
    /**
     * A 16x16 image, transparent except for a diagonal whose red rises by 10 per pixel (0 to 150),
     * so any change to its pixels shows.
     */
    private static Bitmap image() {
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 16; i++)
            b.setPixel(i, i, Color.rgb(i * 10, 200, 40));
        return b;
    }

    private static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    @Test
    public void beautyMagicLeavesBitmapIntact() {
        Bitmap b = image();
        int[] before = pixels(b);
        BeautyUtility.getBeautyMaigc(b, 0.8f);
        assertArrayEquals(before, pixels(b));
    }

    @Test
    public void engineLoadsImageFindsNoFaceAndSoftenKeepsIt() {
        BeautyEngine engine = new BeautyEngine();
        assertNotNull("libfotobeautyengine did not load", engine.mEngine);
        Bitmap src = image();
        engine.initEngineWithImage(RuntimeEnvironment.getApplication().getAssets(), src);
        // The image has no face, so the result below is expected to match the source pixel for
        // pixel.
        assertEquals(0, engine.getFaceCount());
        engine.enterState(STATE_TYPE.Soften, null);
        engine.soften(1f, 0f, 0f);
        Bitmap out = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // The result is read into a bitmap of the source's size before exitState.
        engine.getResultImage(out);
        engine.exitState();
        assertArrayEquals(pixels(src), pixels(out));
    }

    @Test
    public void makeupBuildsOneParamFromTheElements() {
        final StateMakeupParam[] sent = new StateMakeupParam[1];
        BeautyEngine engine = new BeautyEngine();
        // Overriding operate captures the param and never calls the base operate, so the test
        // checks only what makeup builds.
        engine.mEngine = new FotoFaceBeautyEngineWrapper(true) {
            @Override
            public void operate(StateParamBase p) {
                sent[0] = (StateMakeupParam) p;
            }
        };
        TMakeUpElement brow = new TMakeUpElement();
        brow.type = MAKEUP_TYPE.Makeup_Eye_Brow;
        // A brow with a point and one texture path: its params should be x and y, then its alpha.
        brow.pt.set(120, 80);
        brow.alphas.add(0.6f);
        brow.paths.add("makeup/brow.png");
        TMakeUpElement lip = new TMakeUpElement();
        // A lip with four alphas and no path: its params should start with the four alphas, and it
        // should name no texture files.
        lip.type = MAKEUP_TYPE.Makeup_Lip;
        lip.alphas.addAll(Arrays.asList(0.1f, 0.2f, 0.3f, 0.4f));
        ArrayList<TMakeUpElement> looks = new ArrayList<>(Arrays.asList(brow, lip));

        // The result should carry 0.7 as its alpha and both of its flags set, with one element
        // param per look in the same order.
        engine.makeup(looks, true, 0.7f);

        StateMakeupParam m = sent[0];
        assertEquals(0.7f, m.getAlpha(), 0f);
        assertTrue(m.getSubjectMakeup() && m.getComputeOrAdjust());
        assertEquals(2, m.getMakeupData().size());
        StateMakeupElementParam e0 = m.getMakeupData().get(0);
        assertEquals(MAKEUP_TYPE.Makeup_Eye_Brow, e0.getType());
        FotoBeautyMakeupElementParams p0 = e0.getParams();
        assertEquals(3, p0.size());
        assertArrayEquals(new float[]{120f, 80f, 0.6f}, new float[]{p0.get(0), p0.get(1), p0.get(2)}, 0f);
        assertEquals("makeup/brow.png", e0.getTexFiles().get(0));
        StateMakeupElementParam e1 = m.getMakeupData().get(1);
        assertEquals(MAKEUP_TYPE.Makeup_Lip, e1.getType());
        FotoBeautyMakeupElementParams p1 = e1.getParams();
        assertArrayEquals(new float[]{0.1f, 0.2f, 0.3f, 0.4f}, new float[]{p1.get(0), p1.get(1), p1.get(2), p1.get(3)}, 0f);
        assertTrue(e1.getTexFiles().isEmpty());
    }
}
