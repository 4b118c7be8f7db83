/*
 * Passes every BEAUTYCAM_FILTER_TYPE to getFilterByType. It expects a filter for each type except
 * the _BEGIN/_END markers, TEMPLATE4 and null. It also checks that two types map to their own
 * filter classes, and that toneCurve passes through its control points to within half a level.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE;

@RunWith(RobolectricTestRunner.class)
public class GPUImageBeautyFilterFactoryTest {

    @Test
    public void getFilterByTypeGivesAFilterForEachTypeButTheMarkersAndTemplate4() {
        Context context = RuntimeEnvironment.getApplication();
        for (BEAUTYCAM_FILTER_TYPE type : BEAUTYCAM_FILTER_TYPE.values()) {
            String name = type.name();
            // Markers are told apart only by their name suffix.
            if (name.endsWith("_BEGIN") || name.endsWith("_END") || type == BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_TEMPLATE4) {
                assertNull(name, GPUImageBeautyFilterFactory.getFilterByType(context, type));
            } else {
                assertNotNull(name, GPUImageBeautyFilterFactory.getFilterByType(context, type));
            }
        }
        assertNull(GPUImageBeautyFilterFactory.getFilterByType(context, null));
        // each type reaches its own case
        assertEquals(GPUImageBeautyInstagramEarlybirdFilter.class, GPUImageBeautyFilterFactory.getFilterByType(context,
                BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_INSTAGRAM_Earlybird).getClass());
        assertEquals(GPUImageBeautyGaussianBlurFilter.class, GPUImageBeautyFilterFactory.getFilterByType(context,
                BEAUTYCAM_FILTER_TYPE.BEAUTYCAM_FILTER_GAUSSIANBLUR).getClass());
    }

    @Test
    public void toneCurvePassesThroughItsControlPoints() {
        // Control points are in 0 to 1 units on both axes.
        PointF[] points = {new PointF(0.0F, 0.06666667F), new PointF(0.24705882F, 0.24313726F),
                new PointF(0.7529412F, 0.75686276F), new PointF(1.0F, 0.92156863F)};
        // The curve is read as an array indexed by input level 0 to 255.
        int[] curve = GPUImageBeautyShaderFilter.toneCurve(points);
        for (PointF p : points) {
            // For (0.24705882, 0.24313726), the index is round(63.0)=63 and the expected value is
            // 62.0. For (1, 0.92156863), entry 255 should be 235. The 0.51 tolerance allows for
            // rounding to whole levels.
            assertEquals(p.y * 255.0F, curve[Math.round(p.x * 255.0F)], 0.51F);
        }
    }
}
