/*
 * Turns a BEAUTYCAM_FILTER_TYPE value into a newly configured GPUImageFilter. getFilterByType
 * looks up the constant's ordinal in a lazily built table to get a case number, constructs the
 * matching filter subclass, and feeds it fixed parameters: tone-curve point arrays, four-entry
 * colour arrays, values derived from brightness, contract and saturation settings, and bitmaps
 * decoded from the app's assets. All bitmap loading goes through getBitmapByPath and
 * getSkinToneLUT; getSkinToneLUT prefers a skinToneLUT.jpg in the app's external files directory
 * and otherwise falls back to a bundled asset. No filter or bitmap is cached, so every call builds
 * a new filter and decodes its bitmaps again. The enum's declaration order is what ties each
 * constant to its case.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.File;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Has only static members and no per-instance state, so getFilterByType, getBitmapByPath and the
 * lazily built switch table are reached without an instance.
 */
public class GPUImageBeautyFilterFactory {
	/**
	 * Declaration order matters here: getFilterByType switches on ordinal() + 1, so inserting,
	 * removing or reordering a constant moves every later constant onto a different case and a
	 * different filter. Constants are grouped between *_BEGIN and *_END markers, and the markers
	 * themselves have no case. Numeric suffixes are labels, not positions; for example
	 * SELECTIVECOLOR_5 is case 109 and BXXX_3 is case 58.
	 */
	public enum BEAUTYCAM_FILTER_TYPE
	{
		/**
		 * TEMPLATE1 to TEMPLATE3 are cases 1 to 3, and each builds its own template filter class
		 * with a no-argument constructor and no further setup.
		 */
		BEAUTYCAM_FILTER_TEMPLATE1,
		BEAUTYCAM_FILTER_TEMPLATE2,
		BEAUTYCAM_FILTER_TEMPLATE3,
		BEAUTYCAM_FILTER_TEMPLATE4,
		/**
		 * SOFTEN is case 5 and decodes vignette-light1.jpg for its filter. LOOKUPTABLE and BLEND,
		 * cases 6 and 7, take no bitmap. PIPCAMERA_TEST, case 8, decodes a frame image and a mask
		 * from the pipFrame asset folder.
		 */
		BEAUTYCAM_FILTER_SOFTEN,
		BEAUTYCAM_FILTER_LOOKUPTABLE,
		BEAUTYCAM_FILTER_BLEND,
		BEAUTYCAM_FILTER_PIPCAMERA_TEST,

		/**
		 * MF1 through MF9 are cases 10 to 18. Each builds a skin-tone filter on the bitmap from
		 * getSkinToneLUT and selects index n for MFn, so MF4 is case 13 and selects index 4.
		 */
		BEAUTYCAM_FILTER_MF_BEGIN,
		BEAUTYCAM_FILTER_MF1,
		BEAUTYCAM_FILTER_MF2,
		BEAUTYCAM_FILTER_MF3,
		BEAUTYCAM_FILTER_MF4,
		BEAUTYCAM_FILTER_MF5,
		BEAUTYCAM_FILTER_MF6,
		BEAUTYCAM_FILTER_MF7,
		BEAUTYCAM_FILTER_MF8,
		BEAUTYCAM_FILTER_MF9,
		BEAUTYCAM_FILTER_MF_END,

		/**
		 * INSTAGRAM_Classic through INSTAGRAM_Hefe are cases 21 to 43 in this order. Each has its
		 * own filter class, and every one of them is built with a fresh decode of
		 * instagram_vignette1.jpg. The two markers are cases 20 and 44.
		 */
		BEAUTYCAM_FILTER_INSTAGRAM_BEGIN,
		BEAUTYCAM_FILTER_INSTAGRAM_Classic,
		BEAUTYCAM_FILTER_INSTAGRAM_SOOC,
		BEAUTYCAM_FILTER_INSTAGRAM_Rise,
		BEAUTYCAM_FILTER_INSTAGRAM_Valencia,
		BEAUTYCAM_FILTER_INSTAGRAM_Retro,
		BEAUTYCAM_FILTER_INSTAGRAM_Sutro,
		BEAUTYCAM_FILTER_INSTAGRAM_Sierra,
		BEAUTYCAM_FILTER_INSTAGRAM_Willow,
		BEAUTYCAM_FILTER_INSTAGRAM_Walden,
		BEAUTYCAM_FILTER_INSTAGRAM_Apollo,
		BEAUTYCAM_FILTER_INSTAGRAM_Amaro,
		BEAUTYCAM_FILTER_INSTAGRAM_LordKelvin,
		BEAUTYCAM_FILTER_INSTAGRAM_Nashville,
		BEAUTYCAM_FILTER_INSTAGRAM_Lomofi,
		BEAUTYCAM_FILTER_INSTAGRAM_Inkwell,
		BEAUTYCAM_FILTER_INSTAGRAM_1977,
		BEAUTYCAM_FILTER_INSTAGRAM_Brannan,
		BEAUTYCAM_FILTER_INSTAGRAM_Earlybird,
		BEAUTYCAM_FILTER_INSTAGRAM_Hudson,
		BEAUTYCAM_FILTER_INSTAGRAM_Mayfair,
		BEAUTYCAM_FILTER_INSTAGRAM_XProII,
		BEAUTYCAM_FILTER_INSTAGRAM_Toaster,
		BEAUTYCAM_FILTER_INSTAGRAM_Hefe,
		BEAUTYCAM_FILTER_INSTAGRAM_END,

		/**
		 * SATURNRINGS_1 to SATURNRINGS_10 are cases 46 to 55. They all use the saturn-rings filter
		 * class with different curves and three colour arrays, and none of them decodes a bitmap.
		 */
		BEAUTYCAM_FILTER_SATURNRINGS_BEGIN,
		BEAUTYCAM_FILTER_SATURNRINGS_1,
		BEAUTYCAM_FILTER_SATURNRINGS_2,
		BEAUTYCAM_FILTER_SATURNRINGS_3,
		BEAUTYCAM_FILTER_SATURNRINGS_4,
		BEAUTYCAM_FILTER_SATURNRINGS_5,
		BEAUTYCAM_FILTER_SATURNRINGS_6,
		BEAUTYCAM_FILTER_SATURNRINGS_7,
		BEAUTYCAM_FILTER_SATURNRINGS_8,
		BEAUTYCAM_FILTER_SATURNRINGS_9,
		BEAUTYCAM_FILTER_SATURNRINGS_10,
		BEAUTYCAM_FILTER_SATURNRINGS_END,

		/**
		 * BXXX_3 to BXXX_11 are cases 58 to 66. Each suffix is two more than the constant's
		 * position inside the group, so BXXX_3 is the first case, 58. Each builds a common filter
		 * with a single tone-curve set.
		 */
		BEAUTYCAM_FILTER_BXXX_BEGIN,
		BEAUTYCAM_FILTER_BXXX_3,
		BEAUTYCAM_FILTER_BXXX_4,
		BEAUTYCAM_FILTER_BXXX_5,
		BEAUTYCAM_FILTER_BXXX_6,
		BEAUTYCAM_FILTER_BXXX_7,
		BEAUTYCAM_FILTER_BXXX_8,
		BEAUTYCAM_FILTER_BXXX_9,
		BEAUTYCAM_FILTER_BXXX_10,
		BEAUTYCAM_FILTER_BXXX_11,
		BEAUTYCAM_FILTER_BXXX_END,

		/**
		 * The twelve GROUPSET constants are cases 69 to 80 in declaration order. GROUPSET4_4
		 * follows GROUPSET4_2 directly and is case 80. They build common filters that combine one
		 * or two tone-curve sets with blend colours or setBCE values.
		 */
		BEAUTYCAM_FILTER_GROUPSET_BEGIN,		
		BEAUTYCAM_FILTER_GROUPSET1_1,
		BEAUTYCAM_FILTER_GROUPSET1_2,
		BEAUTYCAM_FILTER_GROUPSET1_3,		
		BEAUTYCAM_FILTER_GROUPSET2_1,
		BEAUTYCAM_FILTER_GROUPSET2_2,
		BEAUTYCAM_FILTER_GROUPSET2_3,		
		BEAUTYCAM_FILTER_GROUPSET3_1,
		BEAUTYCAM_FILTER_GROUPSET3_2,
		BEAUTYCAM_FILTER_GROUPSET3_3,		
		BEAUTYCAM_FILTER_GROUPSET4_1,
		BEAUTYCAM_FILTER_GROUPSET4_2,
		BEAUTYCAM_FILTER_GROUPSET4_4,	
		BEAUTYCAM_FILTER_GROUPSET_END,			

		/**
		 * Lavender, Lomo, Softpink, Exposed and BeachBlue_dusk are cases 83 to 87. Lavender,
		 * Softpink and Exposed (83, 85 and 86) set colours or setBCE values but no tone curve.
		 */
		BEAUTYCAM_FILTER_ASSORTED_BEGIN,
		BEAUTYCAM_FILTER_ASSORTED_Lavender,
		BEAUTYCAM_FILTER_ASSORTED_Lomo,
		BEAUTYCAM_FILTER_ASSORTED_Softpink,
		BEAUTYCAM_FILTER_ASSORTED_Exposed,
		BEAUTYCAM_FILTER_ASSORTED_BeachBlue_dusk,
		BEAUTYCAM_FILTER_ASSORTED_END,

		/**
		 * VINTANGE_1 to VINTANGE_4 are cases 90 to 93. Each makes one tone-curve call followed by
		 * setBCE, whose second entry is 0.18 for the first two constants and 0.15 for the last
		 * two.
		 */
		BEAUTYCAM_FILTER_VINTANGE_BEGIN,
		BEAUTYCAM_FILTER_VINTANGE_1,
		BEAUTYCAM_FILTER_VINTANGE_2,
		BEAUTYCAM_FILTER_VINTANGE_3,
		BEAUTYCAM_FILTER_VINTANGE_4,
		BEAUTYCAM_FILTER_VINTANGE_END,

		/**
		 * COLORLEAK_n is case 95 + n and loads colorleakn.jpg, so COLORLEAK_3 is case 98 and reads
		 * colorleak3.jpg.
		 */
		BEAUTYCAM_FILTER_COLORLEAK_BEGIN,
		BEAUTYCAM_FILTER_COLORLEAK_1,
		BEAUTYCAM_FILTER_COLORLEAK_2,
		BEAUTYCAM_FILTER_COLORLEAK_3,
		BEAUTYCAM_FILTER_COLORLEAK_4,
		BEAUTYCAM_FILTER_COLORLEAK_5,
		BEAUTYCAM_FILTER_COLORLEAK_6,
		BEAUTYCAM_FILTER_COLORLEAK_7,
		BEAUTYCAM_FILTER_COLORLEAK_8,
		BEAUTYCAM_FILTER_COLORLEAK_END,

		/**
		 * The seventeen SELECTIVECOLOR constants are cases 106 to 122. Their suffixes skip 4, 9
		 * and 17, so suffix and position drift apart: SELECTIVECOLOR_20 is case 122. Each sets one
		 * tone-curve set on a common filter and nothing else.
		 */
		BEAUTYCAM_FILTER_SELECTIVECOLOR_BEGIN,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_1,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_2,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_3,		
		BEAUTYCAM_FILTER_SELECTIVECOLOR_5,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_6,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_7,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_8,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_10,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_11,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_12,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_13,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_14,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_15,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_16,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_18,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_19,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_20,
		BEAUTYCAM_FILTER_SELECTIVECOLOR_END,

		/**
		 * BLACKWHITE_1 and BLACKWHITE_2 are cases 125 and 126. Both reuse the photo-filter class
		 * with a single four-entry array.
		 */
		BEAUTYCAM_FILTER_BLACKWHITE_BEGIN,
		BEAUTYCAM_FILTER_BLACKWHITE_1,
		BEAUTYCAM_FILTER_BLACKWHITE_2,
		BEAUTYCAM_FILTER_BLACKWHITE_END,

		/**
		 * PHOTOFILTER_Red through PHOTOFILTER_UnderWater are cases 129 to 148. Each passes one
		 * four-entry array to a new photo-filter instance.
		 */
		BEAUTYCAM_FILTER_PHOTOFILTER_BEGIN,
		BEAUTYCAM_FILTER_PHOTOFILTER_Red,
		BEAUTYCAM_FILTER_PHOTOFILTER_DeepRed,
		BEAUTYCAM_FILTER_PHOTOFILTER_Green,
		BEAUTYCAM_FILTER_PHOTOFILTER_Blue,
		BEAUTYCAM_FILTER_PHOTOFILTER_DeepBlue,
		BEAUTYCAM_FILTER_PHOTOFILTER_Yellow,
		BEAUTYCAM_FILTER_PHOTOFILTER_DeepYellow,
		BEAUTYCAM_FILTER_PHOTOFILTER_Violet,
		BEAUTYCAM_FILTER_PHOTOFILTER_Magenta,
		BEAUTYCAM_FILTER_PHOTOFILTER_Sepia,
		BEAUTYCAM_FILTER_PHOTOFILTER_Cyan,
		BEAUTYCAM_FILTER_PHOTOFILTER_Orange,

		BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter1,
		BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter2,
		BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter3,
		BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter1,
		BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter2,
		BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter3,

		BEAUTYCAM_FILTER_PHOTOFILTER_DeepEmerald,
		BEAUTYCAM_FILTER_PHOTOFILTER_UnderWater,

		BEAUTYCAM_FILTER_PHOTOFILTER_END,

		/**
		 * LUT_LIANGBAI through LUT_TEST_06 are cases 151 to 172. Each pairs a lookup-table asset
		 * with the skin-tone LUT bitmap. BBEAUTYCAM_FILTER_LUT_UNA sits in this run as case 166.
		 */
		BEAUTYCAM_FILTER_LUT_BEGIN,
		BEAUTYCAM_FILTER_LUT_LIANGBAI,
		BEAUTYCAM_FILTER_LUT_MENGLONG,
		BEAUTYCAM_FILTER_LUT_TIANMI,
		BEAUTYCAM_FILTER_LUT_ABAO,
		BEAUTYCAM_FILTER_LUT_ABAO_EARTH,
		BEAUTYCAM_FILTER_LUT_ABAO_FAIR,
		BEAUTYCAM_FILTER_LUT_ABAO_LIBRA,
		BEAUTYCAM_FILTER_LUT_XIARI,
		BEAUTYCAM_FILTER_LUT_QINGXIN,
		BEAUTYCAM_FILTER_LUT_QINGSHUANG,
		BEAUTYCAM_FILTER_LUT_LIANGLI,
		BEAUTYCAM_FILTER_LUT_XIAOQINGXIN,
		BEAUTYCAM_FILTER_LUT_LUANFENG,
		BEAUTYCAM_FILTER_LUT_JINGMI,
		BEAUTYCAM_FILTER_LUT_HEIBAI,
		BBEAUTYCAM_FILTER_LUT_UNA,
		BEAUTYCAM_FILTER_LUT_TEST_01,
		BEAUTYCAM_FILTER_LUT_TEST_02,
		BEAUTYCAM_FILTER_LUT_TEST_03,
		BEAUTYCAM_FILTER_LUT_TEST_04,
		BEAUTYCAM_FILTER_LUT_TEST_05,
		BEAUTYCAM_FILTER_LUT_TEST_06,	
		BEAUTYCAM_FILTER_LUT_END,

		/**
		 * ZZZ_SHENGHUO through ZZZ_BIYE are cases 175 to 183, and each has a dedicated filter
		 * class. ZZZ_WOMEN (181) takes no bitmap and ZZZ_BIYE (183) takes two.
		 */
		BEAUTYCAM_FILTER_ZZZ_BEGIN,
		BEAUTYCAM_FILTER_ZZZ_SHENGHUO,
		BEAUTYCAM_FILTER_ZZZ_SHOUZI,
		BEAUTYCAM_FILTER_ZZZ_ZHESHIWO,
		BEAUTYCAM_FILTER_ZZZ_LVXING,
		BEAUTYCAM_FILTER_ZZZ_XIAOQUEXING,
		BEAUTYCAM_FILTER_ZZZ_CHUNVZUO,
		BEAUTYCAM_FILTER_ZZZ_WOMEN,
		BEAUTYCAM_FILTER_ZZZ_GUIMI,
		BEAUTYCAM_FILTER_ZZZ_BIYE,
		BEAUTYCAM_FILTER_ZZZ_END,
		
		/**
		 * GAUSSIANBLUR is last, at ordinal 184 and case 185. Constants appended after it leave
		 * every existing case number unchanged, whereas any insertion above it shifts them.
		 */
		BEAUTYCAM_FILTER_GAUSSIANBLUR,
	}

	/**
	 * Supplies the skin-tone LUT for cases 10 to 18 and for every lookup-table case from 151 to
	 * 172. A skinToneLUT.jpg in getExternalFilesDir(null) takes priority over the bundled
	 * defaultSkinToneLUT.png asset, so a file placed there changes the input of all those filters.
	 * getExternalFilesDir returns null when shared storage is unavailable, and the null check then
	 * sends the call to the asset.
	 */
	private static Bitmap getSkinToneLUT(Context mContext)
	{
		File cacheDir = mContext.getExternalFilesDir(null);
		if (cacheDir != null && cacheDir.exists()) {
			File f = new File(cacheDir.getAbsolutePath(), "skinToneLUT.jpg");
			if (f != null && f.exists()) {
				// The external file is decoded as ARGB_8888, four bytes per pixel, which is the
				// same config getBitmapByPath uses for assets. If the file exists but cannot be
				// decoded, decodeFile returns null, and that null is returned without falling back
				// to the asset.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				return BitmapFactory.decodeFile(cacheDir.getAbsolutePath() + "/skinToneLUT.jpg", options);
			}
		}
		// Reached only when the directory or the file is absent. If this asset is also missing,
		// the whole method returns null and the skin-tone and lookup-table filters receive null.
		return getBitmapByPath(mContext,"fotobeauty/filter/defaultSkinToneLUT.png");
	}

    /**
     * Decodes an asset into a new ARGB_8888 bitmap. The path is relative to the assets root and
     * uses forward slashes, as in every call here. Each call opens and decodes the asset afresh,
     * so the Instagram cases that share instagram_vignette1.jpg each get their own bitmap, and
     * each one costs width × height × 4 bytes; a 512 by 512 image, for example, takes 1,048,576
     * bytes.
     */
    public static Bitmap getBitmapByPath(Context mContext,String path) {

        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled = false asks the decoder to keep the asset's stored pixel dimensions instead of
        // resizing for screen density, and ARGB_8888 keeps the alpha channel and full colour
        // depth.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try {
            // open throws for a path that is not among the assets, and decodeStream returns null
            // for data it cannot decode. getFilterByType hands the result straight to filter
            // constructors without checking it, so a wrong path shows up only as a null bitmap
            // inside the filter.
            InputStream is = mContext.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (Exception ex) {
            // a missing or unreadable asset yields null
        }
        return bitmap;
    }

    /**
     * Lookup from enum ordinal to switch case number, used in getFilterByType. The case labels below are
     * those numbers, not ordinals, so reordering or inserting enum constants is only safe if this
     * mapping is rebuilt to match.
     */
    private static int[] $SWITCH_TABLE$jp$co$cyberagent$android$gpuimage$grafika$GPUImageBeautyFilterFactory$BEAUTYCAM_FILTER_TYPE;

    /** Builds the lookup on first use: case N is the constant at ordinal N-1. */
    private static int[] $SWITCH_TABLE$jp$co$cyberagent$android$gpuimage$grafika$GPUImageBeautyFilterFactory$BEAUTYCAM_FILTER_TYPE() {
        if ($SWITCH_TABLE$jp$co$cyberagent$android$gpuimage$grafika$GPUImageBeautyFilterFactory$BEAUTYCAM_FILTER_TYPE == null) {
            // Sized from values().length so that every constant, markers included, gets a slot.
            // With the current 185 constants the table has 185 entries, indexed 0 to 184.
            int[] table = new int[BEAUTYCAM_FILTER_TYPE.values().length];
            for (int i = 0; i < table.length; i++) {
                // Each entry is its index plus one: ordinal 0 (TEMPLATE1) maps to case 1, and
                // ordinal 184 (GAUSSIANBLUR) maps to case 185. This is why each case label below
                // equals its constant's position counted from one.
                table[i] = i + 1;
            }
            // The field is set only after the loop has filled the table, and later calls see a
            // non-null field and reuse the same array instead of rebuilding it.
            $SWITCH_TABLE$jp$co$cyberagent$android$gpuimage$grafika$GPUImageBeautyFilterFactory$BEAUTYCAM_FILTER_TYPE = table;
        }
        return $SWITCH_TABLE$jp$co$cyberagent$android$gpuimage$grafika$GPUImageBeautyFilterFactory$BEAUTYCAM_FILTER_TYPE;
    }

    /**
     * Builds the filter for the given type. The switch table maps each enum ordinal to its case
     * number; types without a case yield null.
     * Where a brightness value is given, it is turned into a gamma factor with a gentler slope
     * for positive than for negative values.
     */
    public static GPUImageFilter getFilterByType(Context context, BEAUTYCAM_FILTER_TYPE type) {
        // Assigned in every branch, default included, so the return at the end always has a
        // definite value. The typed locals that follow let a branch call subclass-specific setters
        // before the instance leaves as a plain GPUImageFilter.
        GPUImageFilter filter;
        GPUImageBeautySkinToneFilter skinToneFilter;
        GPUImageBeautySaturnRingsFilter saturnRingsFilter;
        GPUImageBeautyPhotofilterFilter photofilterFilter;
        GPUImageBeautyCommonFilter commonFilter;
        // A null type means no filter. Case numbers that have no branch (for example 4, 9, 19
        // and 20) fall through to default and yield null, so callers must handle a null result.
        if (type == null) {
            return null;
        }
        // type.ordinal() indexes the table and yields a case number from 1 to 185. Because the
        // table was sized from values(), no constant's ordinal can fall outside it.
        switch ($SWITCH_TABLE$jp$co$cyberagent$android$gpuimage$grafika$GPUImageBeautyFilterFactory$BEAUTYCAM_FILTER_TYPE()[type.ordinal()]) {
            // Cases 1 to 3 construct the template filters directly; none of them loads a bitmap or
            // sets parameters.
            case 1:
                filter = new GPUImageBeautyTemplate1Filter();
                break;
            case 2:
                filter = new GPUImageBeautyTemplate2Filter();
                break;
            case 3:
                filter = new GPUImageBeautyTemplate3Filter();
                break;
            // Case 5 passes the decoded vignette-light1.jpg to the soften filter's constructor, or
            // null if that asset is missing or unreadable.
            case 5:
                filter = new GPUImageBeautySoftenFilter(getBitmapByPath(context,
                        "fotobeauty/filter/vignette-light1.jpg"));
                break;
            // Case 6 uses the lookup-table filter's no-argument constructor. Cases 151 to 172
            // instead pass a lookup bitmap together with the skin-tone LUT.
            case 6:
                filter = new GPUImageBeautyLookupTableFilter();
                break;
            // Case 7 builds the blend filter with no bitmap and no setter calls.
            case 7:
                filter = new GPUImageBeautyBlendFilter();
                break;
            case 8:
                {
                    GPUImageBeautyPIPCameraFilter pipFilter = new GPUImageBeautyPIPCameraFilter(1.0F);
                    filter = pipFilter;
                    // setBmpAndRect takes the frame bitmap and its rectangle, then the mask bitmap
                    // and its rectangle. Rect takes left, top, right and bottom, so the frame
                    // rectangle is 612 by 612, and the mask rectangle is 335 − 59 = 276 wide and
                    // 612 − 30 = 582 tall. Both bitmaps are decoded anew on every call.
                    pipFilter.setBmpAndRect(getBitmapByPath(context, "pipFrame/bottle.png"), new Rect(0, 0, 612, 612),
                            getBitmapByPath(context, "pipFrame/bottle_mask.png"), new Rect(59, 30, 335, 612));
                    break;
                }
            // Cases 10 to 18 differ only in the index passed to setSkinToneLUTIndex, which equals
            // the case number minus 9: case 10 selects 1 and case 18 selects 9. Each case calls
            // getSkinToneLUT again, so an external skinToneLUT.jpg is read afresh every time one
            // of these filters is built.
            case 10:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(1);
                break;
            case 11:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(2);
                break;
            case 12:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(3);
                break;
            case 13:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(4);
                break;
            case 14:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(5);
                break;
            case 15:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(6);
                break;
            case 16:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(7);
                break;
            case 17:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(8);
                break;
            // Case 18 (MF9) selects index 9, the highest skin-tone index set anywhere in this
            // method.
            case 18:
                skinToneFilter = new GPUImageBeautySkinToneFilter(getSkinToneLUT(context));
                filter = skinToneFilter;
                skinToneFilter.setSkinToneLUTIndex(9);
                break;
            // Instagram cases 21 to 43 follow one pattern: construct the class for that constant
            // with a fresh instagram_vignette1.jpg bitmap, then call setters with fixed numbers.
            // Every curve point in this method is an (x, y) PointF with both coordinates between 0
            // and 1.
            case 21:
                {
                    GPUImageBeautyInstagramClassicFilter instagramFilter = new GPUImageBeautyInstagramClassicFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    // setToneCurve1 takes the composite, red, green and blue arrays in that
                    // positional order, so swapping arguments would move a curve onto another
                    // channel. Here the composite is just (0,0) and (1,1), while red bends at one
                    // interior point, green starts raised at 0.0667, and blue runs in a straight
                    // pair from 0.137 to 0.886.
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.43529412F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.06666667F), new PointF(0.24705882F, 0.24313726F),
                            new PointF(0.7529412F, 0.75686276F), new PointF(1.0F, 0.92156863F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.13725491F), new PointF(1.0F, 0.8862745F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // floatBuf_multiply is filled element by element and passed to setColor first,
                    // followed by the inline array. Their last entries differ: 0.5 here and 1.0 in
                    // the second array. Classic is the only Instagram case that passes two arrays
                    // to setColor.
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.96862745F;
                    floatBuf_multiply[1] = 0.85490197F;
                    floatBuf_multiply[2] = 0.68235296F;
                    floatBuf_multiply[3] = 0.5F;
                    instagramFilter.setColor(floatBuf_multiply, new float[]{0.015686275F, 0.03137255F, 0.18039216F, 1.0F});
                    break;
                }
            // SOOC sets curve set 1 and then calls setPhotoFilter with one four-entry array ending
            // in 0.1. Its composite is the plain (0,0)-(1,1) pair, and each colour curve has an
            // interior point near the middle, such as red at (0.5019608, 0.5019608).
            case 22:
                {
                    GPUImageBeautyInstagramSOOCFilter instagramFilter = new GPUImageBeautyInstagramSOOCFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.17254902F, 0.27450982F),
                            new PointF(0.5019608F, 0.5019608F), new PointF(0.77254903F, 0.7490196F),
                            new PointF(0.83137256F, 0.78039217F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.22745098F, 0.25882354F),
                            new PointF(0.5019608F, 0.5019608F), new PointF(0.78039217F, 0.7411765F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.20784314F, 0.29411766F),
                            new PointF(0.50980395F, 0.5019608F), new PointF(0.8039216F, 0.7254902F),
                            new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    instagramFilter.setPhotoFilter(new float[]{0.87058824F, 0.9254902F, 0.0F, 0.1F});
                    break;
                }
            // Rise is the first case to turn integer settings into setBCE floats. It also bends
            // the composite curve through (0.463, 0.533) and ends it lowered at 0.961.
            case 23:
                {
                    GPUImageBeautyInstagramRiseFilter instagramFilter = new GPUImageBeautyInstagramRiseFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4627451F, 0.53333336F),
                            new PointF(1.0F, 0.9607843F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.07058824F), new PointF(0.47058824F, 0.5411765F),
                            new PointF(0.94509804F, 1.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.03137255F, 0.043137256F),
                            new PointF(0.5137255F, 0.54509807F), new PointF(0.9647059F, 0.9529412F),
                            new PointF(1.0F, 0.9529412F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.12941177F, 0.11372549F),
                            new PointF(0.5137255F, 0.47058824F), new PointF(0.8980392F, 0.8901961F),
                            new PointF(1.0F, 0.8901961F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Worked example: brightness 30 takes the positive branch, 1 − 0.21 × 30 / 45
                    // = 1 − 0.14, so gamma is 0.86.
                    int brightness = 30;
                    int contract = -40;
                    float gamma;
                    // Both branches give 1.0 at brightness 0, but their slopes differ: each
                    // positive step lowers gamma by 0.21 / 45, about 0.0047, and each negative
                    // step raises it by 0.6 / 45, about 0.0133. Brightness 45 gives 0.79 and −45
                    // gives 1.6. Above roughly 214, the positive branch would go below zero.
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    // The array holds gamma, contract / 100 and 0. The float divisor 100.0F keeps
                    // the division in float, so contract −40 becomes −0.4; an int divisor would
                    // truncate that to 0.
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            // Valencia sets curve set 1 only. Each channel array has thirteen points and the
            // composite is the plain diagonal pair. Red starts raised at 0.078 and ends lowered at
            // 0.949, and blue runs from 0.0745 to 0.894.
            case 24:
                {
                    GPUImageBeautyInstagramValenciaFilter instagramFilter = new GPUImageBeautyInstagramValenciaFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.078431375F), new PointF(0.09411765F, 0.18039216F),
                            new PointF(0.20392157F, 0.3137255F), new PointF(0.23921569F, 0.3529412F),
                            new PointF(0.34117648F, 0.4745098F), new PointF(0.43137255F, 0.5647059F),
                            new PointF(0.5058824F, 0.6313726F), new PointF(0.59607846F, 0.72156864F),
                            new PointF(0.6509804F, 0.7647059F), new PointF(0.76862746F, 0.81960785F),
                            new PointF(0.8352941F, 0.88235295F), new PointF(0.9098039F, 0.9098039F),
                            new PointF(1.0F, 0.9490196F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.07450981F, 0.05882353F),
                            new PointF(0.16078432F, 0.16862746F), new PointF(0.24313726F, 0.28235295F),
                            new PointF(0.34509805F, 0.41568628F), new PointF(0.4117647F, 0.5058824F),
                            new PointF(0.48235294F, 0.59607846F), new PointF(0.5803922F, 0.69803923F),
                            new PointF(0.6745098F, 0.77254903F), new PointF(0.7411765F, 0.8352941F),
                            new PointF(0.83137256F, 0.88235295F), new PointF(0.91764706F, 0.9411765F),
                            new PointF(1.0F, 0.90588236F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.07450981F), new PointF(0.08627451F, 0.16078432F),
                            new PointF(0.16470589F, 0.23921569F), new PointF(0.2509804F, 0.3372549F),
                            new PointF(0.32156864F, 0.40784314F), new PointF(0.40784314F, 0.4862745F),
                            new PointF(0.49019608F, 0.5647059F), new PointF(0.5921569F, 0.6431373F),
                            new PointF(0.6784314F, 0.7176471F), new PointF(0.7607843F, 0.77254903F),
                            new PointF(0.84313726F, 0.81960785F), new PointF(0.9098039F, 0.8666667F),
                            new PointF(1.0F, 0.89411765F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // Retro bends the composite through two interior points and lifts blue at x 0.357 to
            // 0.533, while red and green stay as the diagonal pair. It then passes a single colour
            // array whose last entry is 0.6.
            case 25:
                {
                    GPUImageBeautyInstagramRetroFilter instagramFilter = new GPUImageBeautyInstagramRetroFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.35686275F, 0.33333334F),
                            new PointF(0.7137255F, 0.78039217F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.35686275F, 0.53333336F),
                            new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    instagramFilter.setColor(new float[]{0.9529412F, 0.89411765F, 0.5568628F, 0.6F});
                    break;
                }
            case 26:
                {
                    // Sutro starts red raised at 0.114 and lowers green and blue at the top end,
                    // to 0.863 and 0.918, before its setBCE and setHSB calls.
                    GPUImageBeautyInstagramSutroFilter instagramFilter = new GPUImageBeautyInstagramSutroFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.8862745F, 1.0F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.12941177F, 0.1F),
                            new PointF(1.0F, 0.8627451F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.08627451F, 0.1F),
                            new PointF(1.0F, 0.91764706F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 50 gives 1 − 0.21 × 50 / 45 = 1 − 0.2333, about 0.7667, and
                    // contract −10 becomes −0.1.
                    int brightness = 50;
                    int contract = -10;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    // setHSB receives hue / 60, saturation / 100 and a trailing 0. Hue 0 stays 0
                    // and saturation −70 becomes −0.7; the float divisors prevent integer
                    // truncation to 0.
                    int hue = 0;
                    int saturation = -70;
                    instagramFilter.setHSB(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 27:
                {
                    // Sierra's composite curve starts raised at (0, 0.2745), while red bends at
                    // one interior point and green and blue stay as the diagonal pair.
                    GPUImageBeautyInstagramSierraFilter instagramFilter = new GPUImageBeautyInstagramSierraFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.27450982F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.49019608F, 0.52156866F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 0 fails brightness > 0, so the else branch runs, and 1 − 0.6 × 0
                    // / 45 leaves gamma at exactly 1.0. Contract 23 becomes 0.23.
                    int brightness = 0;
                    int contract = 23;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            case 28:
                {
                    // Willow sets curve set 1 only. Red, green and blue have nine, ten and six
                    // points, and green ends on two points with the same y value, 0.9019608, at x
                    // 0.988 and 1.0.
                    GPUImageBeautyInstagramWillowFilter instagramFilter = new GPUImageBeautyInstagramWillowFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.10980392F), new PointF(0.09019608F, 0.1882353F),
                            new PointF(0.26666668F, 0.4117647F), new PointF(0.3764706F, 0.57254905F),
                            new PointF(0.4627451F, 0.7058824F), new PointF(0.5686275F, 0.8039216F),
                            new PointF(0.69411767F, 0.8392157F), new PointF(0.83137256F, 0.88235295F),
                            new PointF(1.0F, 0.9490196F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.08235294F, 0.18039216F),
                            new PointF(0.21176471F, 0.33333334F), new PointF(0.34901962F, 0.5372549F),
                            new PointF(0.41960785F, 0.63529414F), new PointF(0.47058824F, 0.7058824F),
                            new PointF(0.52156866F, 0.7411765F), new PointF(0.77254903F, 0.83137256F),
                            new PointF(0.9882353F, 0.9019608F), new PointF(1.0F, 0.9019608F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.12156863F), new PointF(0.16078432F, 0.27450982F),
                            new PointF(0.44313726F, 0.65882355F), new PointF(0.5803922F, 0.77254903F),
                            new PointF(0.7294118F, 0.8117647F), new PointF(1.0F, 0.8980392F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            case 29:
                {
                    GPUImageBeautyInstagramWaldenFilter instagramFilter = new GPUImageBeautyInstagramWaldenFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.11764706F), new PointF(0.11764706F, 0.11764706F),
                            new PointF(0.87058824F, 0.8666667F), new PointF(1.0F, 0.8666667F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4745098F, 0.54509807F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.20784314F, 0.28235295F),
                            new PointF(0.8117647F, 0.7490196F), new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Walden: brightness 40 gives 1 − 8.4 / 45, about 0.8133. Contract 40 becomes
                    // 0.4, and the setHSB call that follows turns saturation −50 into −0.5.
                    int brightness = 40;
                    int contract = 40;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    int hue = 0;
                    int saturation = -50;
                    instagramFilter.setHSB(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 30:
                {
                    // Apollo's red curve is Walden's with one extra interior point at (0.4706,
                    // 0.5373), its green differs slightly, and its blue is the diagonal pair.
                    GPUImageBeautyInstagramApolloFilter instagramFilter = new GPUImageBeautyInstagramApolloFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.11764706F), new PointF(0.11764706F, 0.11764706F),
                            new PointF(0.47058824F, 0.5372549F), new PointF(0.87058824F, 0.8666667F),
                            new PointF(1.0F, 0.8666667F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.45882353F, 0.5529412F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Same brightness as Walden, so gamma is about 0.8133 again, but contract −20
                    // gives −0.2. Saturation −50 again becomes −0.5 below.
                    int brightness = 40;
                    int contract = -20;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    int hue = 0;
                    int saturation = -50;
                    instagramFilter.setHSB(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 31:
                {
                    // Amaro sets curve set 1 only, with thirteen points in each channel array, and
                    // no setBCE or setHSB call follows.
                    GPUImageBeautyInstagramAmaroFilter instagramFilter = new GPUImageBeautyInstagramAmaroFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.101960786F), new PointF(0.05882353F, 0.16862746F),
                            new PointF(0.1254902F, 0.2509804F), new PointF(0.25490198F, 0.44705883F),
                            new PointF(0.3254902F, 0.5803922F), new PointF(0.42745098F, 0.69411767F),
                            new PointF(0.49803922F, 0.75686276F), new PointF(0.5764706F, 0.7921569F),
                            new PointF(0.6666667F, 0.8156863F), new PointF(0.7647059F, 0.85490197F),
                            new PointF(0.84313726F, 0.8980392F), new PointF(0.91764706F, 0.94509804F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.101960786F, 0.1254902F),
                            new PointF(0.19215687F, 0.28235295F), new PointF(0.28235295F, 0.48235294F),
                            new PointF(0.34901962F, 0.5764706F), new PointF(0.4509804F, 0.7372549F),
                            new PointF(0.5764706F, 0.8039216F), new PointF(0.627451F, 0.8235294F),
                            new PointF(0.69411767F, 0.87058824F), new PointF(0.7411765F, 0.8784314F),
                            new PointF(0.84313726F, 0.92156863F), new PointF(0.91764706F, 0.9647059F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.11764706F, 0.28235295F),
                            new PointF(0.22352941F, 0.4862745F), new PointF(0.2901961F, 0.5764706F),
                            new PointF(0.34117648F, 0.63529414F), new PointF(0.42352942F, 0.6862745F),
                            new PointF(0.50980395F, 0.72156864F), new PointF(0.59607846F, 0.7411765F),
                            new PointF(0.6745098F, 0.7647059F), new PointF(0.73333335F, 0.79607844F),
                            new PointF(0.84313726F, 0.84705883F), new PointF(0.9372549F, 0.92941177F),
                            new PointF(1.0F, 0.96862745F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            case 32:
                {
                    // LordKelvin raises the start of red and green, draws blue as a straight
                    // two-point line from (0, 0.125) to (1, 0.741), and then passes one colour
                    // array ending in 0.2.
                    GPUImageBeautyInstagramLordKelvinFilter instagramFilter = new GPUImageBeautyInstagramLordKelvinFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.13333334F), new PointF(0.58431375F, 0.8980392F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.10980392F), new PointF(0.62352943F, 0.70980394F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.1254902F), new PointF(1.0F, 0.7411765F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    instagramFilter.setColor(new float[]{1.0F, 0.6901961F, 0.4862745F, 0.2F});
                    break;
                }
            case 33:
                {
                    // Nashville is the only Instagram case that sets two curve sets. setToneCurve1
                    // raises the green and blue start points, setToneCurve2 follows with its own
                    // arrays, and setColor and setBCE come after.
                    GPUImageBeautyInstagramNashvilleFilter instagramFilter = new GPUImageBeautyInstagramNashvilleFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.14901961F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.49803922F), new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(0.09411765F, 0.0F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.0F, 0.26666668F),
                            new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    instagramFilter.setColor(new float[]{0.9647059F, 0.84705883F, 0.6745098F, 0.7F});
                    // Brightness 30 gives gamma 0.86, as in Rise, and contract 15 becomes 0.15.
                    int brightness = 30;
                    int contract = 15;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            case 34:
                {
                    // Lomofi bends only the composite curve, through (0.353, 0.184) and (0.667,
                    // 0.671); red, green and blue stay as the diagonal pair.
                    GPUImageBeautyInstagramLomofiFilter instagramFilter = new GPUImageBeautyInstagramLomofiFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.3529412F, 0.18431373F),
                            new PointF(0.6666667F, 0.67058825F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 50 gives about 0.7667 and contract 30 gives 0.3.
                    int brightness = 50;
                    int contract = 30;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            case 35:
                {
                    // Inkwell's composite curve stays at 0 up to x 0.063 and ends lowered at
                    // 0.878, while the channel curves stay diagonal.
                    GPUImageBeautyInstagramInkwellFilter instagramFilter = new GPUImageBeautyInstagramInkwellFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.0627451F, 0.0F),
                            new PointF(0.32156864F, 0.34509805F), new PointF(0.5921569F, 0.72156864F),
                            new PointF(1.0F, 0.8784314F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Inkwell is the only Instagram case with negative brightness. −10 fails
                    // brightness > 0, so the steeper branch runs: 1 − 0.6 × (−10) / 45 = 1 +
                    // 0.1333, about 1.1333. Contract 50 becomes 0.5.
                    int brightness = -10;
                    int contract = 50;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    // Saturation −100 becomes −1.0, the largest magnitude passed to any setHSB
                    // call in this method.
                    int hue = 0;
                    int saturation = -100;
                    instagramFilter.setHSB(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 36:
                {
                    // 1977 uses a composite raised at the bottom to 0.094, thirteen-point red and
                    // blue curves and a fourteen-point green curve, all starting raised.
                    GPUImageBeautyInstagram1977Filter instagramFilter = new GPUImageBeautyInstagram1977Filter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.09411765F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.29411766F), new PointF(0.08627451F, 0.31764707F),
                            new PointF(0.16862746F, 0.32156864F), new PointF(0.24705882F, 0.44313726F),
                            new PointF(0.29411766F, 0.5019608F), new PointF(0.3764706F, 0.5921569F),
                            new PointF(0.46666667F, 0.65882355F), new PointF(0.5764706F, 0.7882353F),
                            new PointF(0.6431373F, 0.8627451F), new PointF(0.7490196F, 0.87058824F),
                            new PointF(0.81960785F, 0.85882354F), new PointF(0.92156863F, 0.88235295F),
                            new PointF(1.0F, 0.90588236F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.21176471F), new PointF(0.0627451F, 0.23137255F),
                            new PointF(0.11764706F, 0.22352941F), new PointF(0.16862746F, 0.22745098F),
                            new PointF(0.29803923F, 0.34117648F), new PointF(0.34901962F, 0.40784314F),
                            new PointF(0.43529412F, 0.4862745F), new PointF(0.50980395F, 0.5647059F),
                            new PointF(0.60784316F, 0.6627451F), new PointF(0.6901961F, 0.74509805F),
                            new PointF(0.7372549F, 0.7921569F), new PointF(0.84705883F, 0.87058824F),
                            new PointF(0.92941177F, 0.9411765F), new PointF(1.0F, 0.95686275F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.25490198F), new PointF(0.09019608F, 0.23921569F),
                            new PointF(0.15686275F, 0.25490198F), new PointF(0.2627451F, 0.32941177F),
                            new PointF(0.3529412F, 0.4627451F), new PointF(0.42352942F, 0.5254902F),
                            new PointF(0.5254902F, 0.654902F), new PointF(0.6F, 0.7372549F),
                            new PointF(0.6862745F, 0.81960785F), new PointF(0.7647059F, 0.8392157F),
                            new PointF(0.827451F, 0.8235294F), new PointF(0.91764706F, 0.8352941F),
                            new PointF(1.0F, 0.81960785F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 0 leaves gamma at 1.0 and contract −20 gives −0.2.
                    int brightness = 0;
                    int contract = -20;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            case 37:
                {
                    // Brannan raises the composite start to 0.176 and bends blue below the
                    // diagonal at (0.718, 0.580).
                    GPUImageBeautyInstagramBrannanFilter instagramFilter = new GPUImageBeautyInstagramBrannanFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.1764706F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.7176471F, 0.5803922F),
                            new PointF(1.0F, 1.0F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 10 gives 1 − 2.1 / 45, about 0.9533. Contract 50 becomes 0.5, and
                    // the saturation −30 below becomes −0.3.
                    int brightness = 10;
                    int contract = 50;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    int hue = 0;
                    int saturation = -30;
                    instagramFilter.setHSB(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 38:
                {
                    // Earlybird sets no tone curve. It passes one colour array ending in 1.0 and
                    // then calls setBCE.
                    GPUImageBeautyInstagramEarlybirdFilter instagramFilter = new GPUImageBeautyInstagramEarlybirdFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    instagramFilter.setColor(new float[]{0.9882353F, 0.9529412F, 0.8392157F, 1.0F});
                    // Brightness 15 gives 1 − 3.15 / 45 = 1 − 0.07 = 0.93, and contract 0 gives
                    // 0.0.
                    int brightness = 15;
                    int contract = 0;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    // This class takes two separate HSB arrays. setHSB1 receives saturation −0.32
                    // with hue 0.
                    int hue = 0;
                    int saturation = -32;
                    instagramFilter.setHSB1(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    // hue and saturation are reassigned before the second array is built, so
                    // setHSB2 receives saturation −0.2; the first array already holds −0.32 and is
                    // not rebuilt.
                    hue = 0;
                    saturation = -20;
                    instagramFilter.setHSB2(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 39:
                {
                    // Hudson sets curve set 1 only, with thirteen points per channel and the
                    // diagonal composite pair.
                    GPUImageBeautyInstagramHudsonFilter instagramFilter = new GPUImageBeautyInstagramHudsonFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.14117648F), new PointF(0.09019608F, 0.2F),
                            new PointF(0.17254902F, 0.26666668F), new PointF(0.2509804F, 0.3529412F),
                            new PointF(0.3372549F, 0.45490196F), new PointF(0.41568628F, 0.56078434F),
                            new PointF(0.49019608F, 0.6509804F), new PointF(0.58431375F, 0.73333335F),
                            new PointF(0.67058825F, 0.7921569F), new PointF(0.7529412F, 0.84313726F),
                            new PointF(0.81960785F, 0.8745098F), new PointF(0.92941177F, 0.95686275F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.09411765F, 0.11372549F),
                            new PointF(0.1764706F, 0.23137255F), new PointF(0.26666668F, 0.3529412F),
                            new PointF(0.34117648F, 0.45882353F), new PointF(0.40392157F, 0.5411765F),
                            new PointF(0.44705883F, 0.6F), new PointF(0.5529412F, 0.7176471F),
                            new PointF(0.64705884F, 0.78431374F), new PointF(0.7529412F, 0.84313726F),
                            new PointF(0.80784315F, 0.88235295F), new PointF(0.9098039F, 0.9372549F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.09803922F, 0.16862746F),
                            new PointF(0.14117648F, 0.23137255F), new PointF(0.23529412F, 0.39607844F),
                            new PointF(0.3529412F, 0.58431375F), new PointF(0.41568628F, 0.65882355F),
                            new PointF(0.49411765F, 0.7647059F), new PointF(0.5686275F, 0.8156863F),
                            new PointF(0.67058825F, 0.85882354F), new PointF(0.7490196F, 0.8862745F),
                            new PointF(0.827451F, 0.92941177F), new PointF(0.92941177F, 0.96862745F),
                            new PointF(1.0F, 0.96862745F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            case 40:
                {
                    // Mayfair sets curve set 1 only. Its thirteen-point channel curves all start
                    // raised and all end below 1.0.
                    GPUImageBeautyInstagramMayfairFilter instagramFilter = new GPUImageBeautyInstagramMayfairFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.11764706F), new PointF(0.09803922F, 0.19215687F),
                            new PointF(0.18039216F, 0.25490198F), new PointF(0.25882354F, 0.34509805F),
                            new PointF(0.33333334F, 0.42745098F), new PointF(0.40784314F, 0.5529412F),
                            new PointF(0.49411765F, 0.67058825F), new PointF(0.5764706F, 0.77254903F),
                            new PointF(0.6627451F, 0.8352941F), new PointF(0.7647059F, 0.8784314F),
                            new PointF(0.8392157F, 0.9098039F), new PointF(0.9137255F, 0.92156863F),
                            new PointF(1.0F, 0.9529412F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.05882353F), new PointF(0.09019608F, 0.14901961F),
                            new PointF(0.16078432F, 0.22352941F), new PointF(0.2784314F, 0.3372549F),
                            new PointF(0.32156864F, 0.38039216F), new PointF(0.3764706F, 0.48235294F),
                            new PointF(0.5647059F, 0.77254903F), new PointF(0.60784316F, 0.8F),
                            new PointF(0.6509804F, 0.8156863F), new PointF(0.7411765F, 0.84705883F),
                            new PointF(0.81960785F, 0.85490197F), new PointF(0.91764706F, 0.89411765F),
                            new PointF(1.0F, 0.90588236F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.05882353F), new PointF(0.09411765F, 0.14901961F),
                            new PointF(0.1764706F, 0.24313726F), new PointF(0.25882354F, 0.34509805F),
                            new PointF(0.34117648F, 0.45490196F), new PointF(0.41960785F, 0.5529412F),
                            new PointF(0.5294118F, 0.7294118F), new PointF(0.6F, 0.7882353F),
                            new PointF(0.6784314F, 0.8117647F), new PointF(0.7529412F, 0.8392157F),
                            new PointF(0.8352941F, 0.8745098F), new PointF(0.91764706F, 0.90588236F),
                            new PointF(1.0F, 0.89411765F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            case 41:
                {
                    // XProII sets thirteen-point channel curves. Blue starts raised at 0.122 and
                    // ends lowered at 0.878, while red and green run from 0 to 1.
                    GPUImageBeautyInstagramXProIIFilter instagramFilter = new GPUImageBeautyInstagramXProIIFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.09019608F, 0.050980393F),
                            new PointF(0.17254902F, 0.10980392F), new PointF(0.24705882F, 0.1882353F),
                            new PointF(0.3254902F, 0.2784314F), new PointF(0.41568628F, 0.4F),
                            new PointF(0.5019608F, 0.5137255F), new PointF(0.58431375F, 0.627451F),
                            new PointF(0.6666667F, 0.7254902F), new PointF(0.73333335F, 0.81960785F),
                            new PointF(0.8392157F, 0.90588236F), new PointF(0.92156863F, 0.9647059F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.078431375F, 0.039215688F),
                            new PointF(0.16470589F, 0.101960786F), new PointF(0.24313726F, 0.1764706F),
                            new PointF(0.34117648F, 0.29411766F), new PointF(0.40392157F, 0.3764706F),
                            new PointF(0.5019608F, 0.50980395F), new PointF(0.57254905F, 0.6039216F),
                            new PointF(0.654902F, 0.7176471F), new PointF(0.74509805F, 0.81960785F),
                            new PointF(0.827451F, 0.90588236F), new PointF(0.91764706F, 0.95686275F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.12156863F), new PointF(0.08627451F, 0.18431373F),
                            new PointF(0.16078432F, 0.24313726F), new PointF(0.2509804F, 0.30980393F),
                            new PointF(0.32156864F, 0.37254903F), new PointF(0.4117647F, 0.43529412F),
                            new PointF(0.5019608F, 0.5058824F), new PointF(0.5882353F, 0.5686275F),
                            new PointF(0.6666667F, 0.6313726F), new PointF(0.7490196F, 0.7058824F),
                            new PointF(0.83137256F, 0.76862746F), new PointF(0.91764706F, 0.83137256F),
                            new PointF(1.0F, 0.8784314F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 0 leaves gamma at 1.0 and contract 30 gives 0.3.
                    int brightness = 0;
                    int contract = 30;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            case 42:
                {
                    // Each Toaster channel curve ends flat, repeating the previous y value at x
                    // 1.0; green and blue also start flat.
                    GPUImageBeautyInstagramToasterFilter instagramFilter = new GPUImageBeautyInstagramToasterFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.24313726F), new PointF(0.27450982F, 0.6F),
                            new PointF(0.6745098F, 0.8627451F), new PointF(1.0F, 0.8627451F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.11372549F, 0.11372549F),
                            new PointF(0.5294118F, 0.64705884F), new PointF(0.85882354F, 0.85490197F),
                            new PointF(1.0F, 0.85490197F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.7372549F, 0.74509805F),
                            new PointF(1.0F, 0.74509805F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 40 gives about 0.8133, contract −10 gives −0.1, and the
                    // saturation −16 below becomes −0.16.
                    int brightness = 40;
                    int contract = -10;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    int hue = 0;
                    int saturation = -16;
                    instagramFilter.setHSB(new float[]{hue / 60.0F, saturation / 100.0F, 0.0F});
                    break;
                }
            case 43:
                {
                    // Hefe raises the composite start to 0.133 and keeps red and green ending at
                    // (1, 1) while blue ends at 0.953.
                    GPUImageBeautyInstagramHefeFilter instagramFilter = new GPUImageBeautyInstagramHefeFilter(getBitmapByPath(context,
                            "fotobeauty/filter/instagram_vignette1.jpg"));
                    filter = instagramFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.13333334F),
                            new PointF(0.24313726F, 0.24705882F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.09803922F, 0.06666667F),
                            new PointF(0.17254902F, 0.13333334F), new PointF(0.24313726F, 0.21960784F),
                            new PointF(0.3372549F, 0.37254903F), new PointF(0.42352942F, 0.47843137F),
                            new PointF(0.50980395F, 0.6039216F), new PointF(0.5647059F, 0.6666667F),
                            new PointF(0.64705884F, 0.7529412F), new PointF(0.6901961F, 0.7921569F),
                            new PointF(0.827451F, 0.9019608F), new PointF(0.9254902F, 0.9529412F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.08235294F, 0.03529412F),
                            new PointF(0.18039216F, 0.09411765F), new PointF(0.25490198F, 0.16470589F),
                            new PointF(0.33333334F, 0.25490198F), new PointF(0.40392157F, 0.35686275F),
                            new PointF(0.5019608F, 0.5058824F), new PointF(0.6F, 0.627451F),
                            new PointF(0.6745098F, 0.7137255F), new PointF(0.75686276F, 0.79607844F),
                            new PointF(0.8352941F, 0.87058824F), new PointF(0.92156863F, 0.94509804F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.08235294F, 0.03529412F),
                            new PointF(0.17254902F, 0.06666667F), new PointF(0.25882354F, 0.1254902F),
                            new PointF(0.34117648F, 0.21176471F), new PointF(0.40784314F, 0.29411766F),
                            new PointF(0.49411765F, 0.41960785F), new PointF(0.5882353F, 0.56078434F),
                            new PointF(0.67058825F, 0.6509804F), new PointF(0.7529412F, 0.7411765F),
                            new PointF(0.8509804F, 0.827451F), new PointF(0.93333334F, 0.88235295F),
                            new PointF(1.0F, 0.9529412F)};
                    instagramFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // Brightness 60 is the largest in any Instagram case and gives 1 − 12.6 / 45 =
                    // 1 − 0.28 = 0.72. Contract 0 gives 0.0.
                    int brightness = 60;
                    int contract = 0;
                    float gamma;
                    if (brightness > 0) {
                        gamma = 1.0F - 0.21F * brightness / 45.0F;
                    } else {
                        gamma = 1.0F - 0.6F * brightness / 45.0F;
                    }
                    instagramFilter.setBCE(new float[]{gamma, contract / 100.0F, 0.0F});
                    break;
                }
            // Saturn-rings cases 46 to 55 use a no-argument constructor, so no bitmap is decoded.
            // setColor then receives three four-entry arrays in a fixed order: floatBuf_lighten,
            // floatBuf_multiply and floatBuf_screen. Swapping them in the call would move their
            // values between slots.
            case 46:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.7176471F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.28235295F, 0.3372549F),
                            new PointF(0.64705884F, 0.73333335F), new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    // A new float[4] starts zero-filled in Java, and the four assignments then set
                    // every entry. In case 46 all three arrays end in 1.0.
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.99607843F;
                    floatBuf_lighten[1] = 1.0F;
                    floatBuf_lighten[2] = 0.65882355F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.03137255F;
                    floatBuf_multiply[1] = 0.22352941F;
                    floatBuf_multiply[2] = 0.25882354F;
                    floatBuf_multiply[3] = 1.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.007843138F;
                    floatBuf_screen[1] = 0.023529412F;
                    floatBuf_screen[2] = 0.11764706F;
                    floatBuf_screen[3] = 1.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 47 follows case 46's call sequence with different numbers. Its red and blue
            // curves each dip below the diagonal at one interior point, for example blue at
            // (0.455, 0.361).
            case 47:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.34509805F, 0.3529412F),
                            new PointF(0.654902F, 0.6862745F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.3529412F, 0.29803923F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.45490196F, 0.36078432F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.24313726F;
                    floatBuf_lighten[1] = 0.03137255F;
                    floatBuf_lighten[2] = 0.11372549F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.9882353F;
                    floatBuf_multiply[1] = 1.0F;
                    floatBuf_multiply[2] = 0.11372549F;
                    floatBuf_multiply[3] = 1.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.05490196F;
                    floatBuf_screen[1] = 0.10980392F;
                    floatBuf_screen[2] = 0.38039216F;
                    floatBuf_screen[3] = 1.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 48 raises the composite at two interior points and gives blue a curve below the
            // diagonal at x 0.2745 and above it at x 0.7333.
            case 48:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.3372549F, 0.40784314F),
                            new PointF(0.60784316F, 0.7176471F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.27450982F, 0.23529412F),
                            new PointF(0.73333335F, 0.827451F), new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.5176471F;
                    floatBuf_lighten[1] = 0.043137256F;
                    floatBuf_lighten[2] = 0.30980393F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.96862745F;
                    floatBuf_multiply[1] = 0.8901961F;
                    floatBuf_multiply[2] = 0.6666667F;
                    floatBuf_multiply[3] = 1.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.019607844F;
                    floatBuf_screen[1] = 0.078431375F;
                    floatBuf_screen[2] = 0.24705882F;
                    floatBuf_screen[3] = 1.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 49 keeps red and green as the diagonal pair and raises the composite and blue
            // curves, each through one interior point.
            case 49:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.54509807F, 0.75686276F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.6392157F, 0.8117647F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.43529412F;
                    floatBuf_lighten[1] = 0.09411765F;
                    floatBuf_lighten[2] = 0.09411765F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.69411767F;
                    floatBuf_multiply[1] = 1.0F;
                    floatBuf_multiply[2] = 0.67058825F;
                    floatBuf_multiply[3] = 1.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.003921569F;
                    floatBuf_screen[1] = 0.007843138F;
                    floatBuf_screen[2] = 0.09019608F;
                    floatBuf_screen[3] = 1.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Cases 50 to 54 call setToneCurve2 between the first curve set and setColor. Case 55
            // is the only saturn-rings case that calls no curve setter at all.
            case 50:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4F, 0.26666668F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.32941177F, 0.1882353F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.32941177F, 0.3137255F),
                            new PointF(0.69411767F, 0.78039217F), new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.32156864F, 0.36862746F),
                            new PointF(0.64705884F, 0.69411767F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.3137255F),
                            new PointF(0.6784314F, 0.8039216F), new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.27058825F;
                    floatBuf_lighten[1] = 0.05490196F;
                    floatBuf_lighten[2] = 0.078431375F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    // In case 50 the multiply and screen arrays are zero in all four entries, and
                    // only floatBuf_lighten holds non-zero values.
                    floatBuf_multiply[0] = 0.0F;
                    floatBuf_multiply[1] = 0.0F;
                    floatBuf_multiply[2] = 0.0F;
                    floatBuf_multiply[3] = 0.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.0F;
                    floatBuf_screen[1] = 0.0F;
                    floatBuf_screen[2] = 0.0F;
                    floatBuf_screen[3] = 0.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 51 ends both its lighten and screen arrays in 0.5 instead of 1.0, and its
            // multiply array is all zeros.
            case 51:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47058824F, 0.8039216F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.56078434F, 0.7490196F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.64705884F, 0.73333335F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(0.49411765F, 0.39215687F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.36862746F, 0.2901961F),
                            new PointF(0.70980394F, 0.7490196F), new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.015686275F;
                    floatBuf_lighten[1] = 0.019607844F;
                    floatBuf_lighten[2] = 0.2F;
                    floatBuf_lighten[3] = 0.5F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.0F;
                    floatBuf_multiply[1] = 0.0F;
                    floatBuf_multiply[2] = 0.0F;
                    floatBuf_multiply[3] = 0.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.011764706F;
                    floatBuf_screen[1] = 0.043137256F;
                    floatBuf_screen[2] = 0.13725491F;
                    floatBuf_screen[3] = 0.5F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Cases 52, 53 and 54 pass identical arrays to setToneCurve1 and setToneCurve2 and
            // differ only in their three colour arrays. A curve change meant for all three must be
            // made in each case.
            case 52:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4F, 0.3529412F),
                            new PointF(0.7254902F, 0.7490196F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.67058825F, 0.7019608F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.60784316F, 0.6862745F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.47843137F),
                            new PointF(0.6784314F, 0.64705884F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.32941177F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    // Case 52: lighten and screen are both non-zero and end in 1.0, and multiply
                    // is all zeros.
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.5254902F;
                    floatBuf_lighten[1] = 0.05882353F;
                    floatBuf_lighten[2] = 0.627451F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.0F;
                    floatBuf_multiply[1] = 0.0F;
                    floatBuf_multiply[2] = 0.0F;
                    floatBuf_multiply[3] = 0.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.34901962F;
                    floatBuf_screen[1] = 0.30980393F;
                    floatBuf_screen[2] = 0.03529412F;
                    floatBuf_screen[3] = 1.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 53 repeats case 52's curves and lighten array but leaves all four screen
            // entries at zero.
            case 53:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4F, 0.3529412F),
                            new PointF(0.7254902F, 0.7490196F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.67058825F, 0.7019608F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.60784316F, 0.6862745F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.47843137F),
                            new PointF(0.6784314F, 0.64705884F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.32941177F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.5254902F;
                    floatBuf_lighten[1] = 0.05882353F;
                    floatBuf_lighten[2] = 0.627451F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.0F;
                    floatBuf_multiply[1] = 0.0F;
                    floatBuf_multiply[2] = 0.0F;
                    floatBuf_multiply[3] = 0.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.0F;
                    floatBuf_screen[1] = 0.0F;
                    floatBuf_screen[2] = 0.0F;
                    floatBuf_screen[3] = 0.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 54 reverses that: lighten is all zeros, and screen holds case 52's first three
            // values with a last entry of 0.5 instead of 1.0.
            case 54:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4F, 0.3529412F),
                            new PointF(0.7254902F, 0.7490196F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.67058825F, 0.7019608F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.60784316F, 0.6862745F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.47843137F),
                            new PointF(0.6784314F, 0.64705884F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.32941177F),
                            new PointF(1.0F, 1.0F)};
                    saturnRingsFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.0F;
                    floatBuf_lighten[1] = 0.0F;
                    floatBuf_lighten[2] = 0.0F;
                    floatBuf_lighten[3] = 0.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.0F;
                    floatBuf_multiply[1] = 0.0F;
                    floatBuf_multiply[2] = 0.0F;
                    floatBuf_multiply[3] = 0.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.34901962F;
                    floatBuf_screen[1] = 0.30980393F;
                    floatBuf_screen[2] = 0.03529412F;
                    floatBuf_screen[3] = 0.5F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Case 55 makes no curve call; among its three arrays, only floatBuf_lighten has
            // non-zero values.
            case 55:
                {
                    saturnRingsFilter = new GPUImageBeautySaturnRingsFilter();
                    filter = saturnRingsFilter;
                    float[] floatBuf_lighten = new float[4];
                    floatBuf_lighten[0] = 0.35686275F;
                    floatBuf_lighten[1] = 0.02745098F;
                    floatBuf_lighten[2] = 0.03137255F;
                    floatBuf_lighten[3] = 1.0F;
                    float[] floatBuf_multiply = new float[4];
                    floatBuf_multiply[0] = 0.0F;
                    floatBuf_multiply[1] = 0.0F;
                    floatBuf_multiply[2] = 0.0F;
                    floatBuf_multiply[3] = 0.0F;
                    float[] floatBuf_screen = new float[4];
                    floatBuf_screen[0] = 0.0F;
                    floatBuf_screen[1] = 0.0F;
                    floatBuf_screen[2] = 0.0F;
                    floatBuf_screen[3] = 0.0F;
                    saturnRingsFilter.setColor(floatBuf_lighten, floatBuf_multiply, floatBuf_screen);
                    break;
                }
            // Every branch from 58 to 122 except the colour-leak cases 96 to 103 builds the common
            // filter with a null constructor argument, so no bitmap is decoded. Each then calls
            // only the setters listed in that branch. BXXX_3 here has a composite raised at both
            // ends, from (0, 0.255) to (1, 0.902).
            case 58:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.25490198F),
                            new PointF(0.28627452F, 0.5921569F), new PointF(0.54901963F, 0.7921569F),
                            new PointF(0.72156864F, 0.87058824F), new PointF(1.0F, 0.9019608F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.28235295F, 0.24705882F),
                            new PointF(0.50980395F, 0.49803922F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.12941177F, 0.15686275F),
                            new PointF(0.30588236F, 0.34117648F), new PointF(0.4862745F, 0.5568628F),
                            new PointF(0.8627451F, 0.92156863F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.38039216F, 0.50980395F),
                            new PointF(0.7294118F, 0.83137256F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            case 59:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    // BXXX_4's composite starts at y 0.255, drops to 0.0196 at x 0.114 and then
                    // climbs. Its x values still rise from point to point.
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.25490198F),
                            new PointF(0.11372549F, 0.019607844F), new PointF(0.29411766F, 0.23529412F),
                            new PointF(0.3764706F, 0.4745098F), new PointF(0.5803922F, 0.74509805F),
                            new PointF(0.7372549F, 0.83137256F), new PointF(1.0F, 0.9019608F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.7254902F, 0.7607843F),
                            new PointF(0.8509804F, 0.8980392F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.43137255F, 0.45882353F),
                            new PointF(0.7764706F, 0.8509804F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_5: red and green start at x 0.094 and 0.118 with y 0, and blue reaches 1.0 at x
            // 0.871 and has no point at x 1.0.
            case 60:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.25490198F),
                            new PointF(0.1764706F, 0.28235295F), new PointF(0.654902F, 0.72156864F),
                            new PointF(1.0F, 0.8784314F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.09411765F, 0.0F), new PointF(0.4509804F, 0.34901962F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.11764706F, 0.0F), new PointF(0.44705883F, 0.4F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.87058824F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_6: the composite runs from 0.114 to 0.910, and the green array ends at x 0.918
            // with y 1.0.
            case 61:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.11372549F),
                            new PointF(0.14117648F, 0.20392157F), new PointF(0.47058824F, 0.5686275F),
                            new PointF(1.0F, 0.9098039F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.11764706F, 0.0F), new PointF(0.3647059F, 0.18431373F),
                            new PointF(0.69803923F, 0.7176471F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.105882354F), new PointF(0.3254902F, 0.2509804F),
                            new PointF(0.77254903F, 0.8745098F), new PointF(0.91764706F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.2784314F, 0.29411766F),
                            new PointF(0.81960785F, 0.8980392F), new PointF(1.0F, 0.95686275F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_7: red and green both pass exactly through (0.5, 0.5), and the two-point
            // composite only lowers the top end, to 0.9098.
            case 62:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 0.9098039F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.2509804F, 0.09019608F),
                            new PointF(0.5F, 0.5F), new PointF(0.7529412F, 0.9098039F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.105882354F),
                            new PointF(0.31764707F, 0.16862746F), new PointF(0.5F, 0.5F),
                            new PointF(0.8392157F, 0.9490196F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.09411765F), new PointF(0.050980393F, 0.14509805F),
                            new PointF(0.101960786F, 0.18431373F), new PointF(1.0F, 0.89411765F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_8 shares BXXX_7's composite array, lowering the top end to 0.9098, but uses
            // different channel curves; its green array has six points.
            case 63:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 0.9098039F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.19607843F), new PointF(0.38039216F, 0.4627451F),
                            new PointF(0.7529412F, 0.9607843F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.08235294F, 0.003921569F),
                            new PointF(0.3529412F, 0.45490196F), new PointF(0.5019608F, 0.7137255F),
                            new PointF(0.7529412F, 0.8901961F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.20392157F), new PointF(0.05882353F, 0.20784314F),
                            new PointF(0.24705882F, 0.31764707F), new PointF(0.654902F, 0.7058824F),
                            new PointF(0.8784314F, 0.8509804F), new PointF(1.0F, 0.88235295F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_9's six-point composite starts raised at 0.235 and ends at 0.953. Green starts
            // at x 0.027 with y 0.
            case 64:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.23529412F),
                            new PointF(0.0627451F, 0.23921569F), new PointF(0.1764706F, 0.34901962F),
                            new PointF(0.3882353F, 0.654902F), new PointF(0.84705883F, 0.8980392F),
                            new PointF(1.0F, 0.9529412F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.29803923F, 0.26666668F),
                            new PointF(0.74509805F, 0.7529412F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.02745098F, 0.0F), new PointF(0.1764706F, 0.14509805F),
                            new PointF(0.5176471F, 0.49019608F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.05490196F), new PointF(0.105882354F, 0.18431373F),
                            new PointF(0.5019608F, 0.4862745F), new PointF(0.7921569F, 0.69803923F),
                            new PointF(1.0F, 0.9098039F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_10 changes only the composite curve, a seven-point array starting at (0.098,
            // 0). Red, green and blue are the diagonal pair.
            case 65:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.09803922F, 0.0F),
                            new PointF(0.19607843F, 0.23137255F), new PointF(0.32156864F, 0.47843137F),
                            new PointF(0.5294118F, 0.7372549F), new PointF(0.7176471F, 0.8392157F),
                            new PointF(0.89411765F, 0.9137255F), new PointF(1.0F, 0.9529412F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BXXX_11's composite starts at x 0.102 and ends at (1, 1), while green reaches 1.0 at
            // x 0.937.
            case 66:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.101960786F, 0.0F),
                            new PointF(0.25490198F, 0.27450982F), new PointF(0.7921569F, 0.83137256F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.22352941F, 0.2784314F),
                            new PointF(0.81960785F, 0.9098039F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.078431375F), new PointF(0.3137255F, 0.3137255F),
                            new PointF(0.7529412F, 0.8666667F), new PointF(0.9372549F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.16862746F), new PointF(0.2901961F, 0.28627452F),
                            new PointF(0.827451F, 0.827451F), new PointF(1.0F, 0.94509804F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // GROUPSET1_1 keeps the composite, red and green as the diagonal pair and bends blue,
            // which starts at x 0.055. setExclusionColor follows with an array whose last entry is
            // 0.28.
            case 69:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.05490196F, 0.0F), new PointF(0.44705883F, 0.5176471F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setExclusionColor(new float[]{0.3529412F, 0.24313726F, 0.49019608F, 0.28F});
                    break;
                }
            // GROUPSET1_2 adds a second curve set before the exclusion colour, and that colour's
            // last entry is 0.14.
            case 70:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.16470589F), new PointF(0.45882353F, 0.4509804F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.49019608F, 0.45882353F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.07058824F), new PointF(0.4509804F, 0.43529412F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.3137255F, 0.26666668F),
                            new PointF(0.654902F, 0.70980394F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.05490196F), new PointF(0.48235294F, 0.48235294F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.047058824F), new PointF(0.48235294F, 0.48235294F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setExclusionColor(new float[]{0.13725491F, 0.4627451F, 0.49019608F, 0.14F});
                    break;
                }
            // GROUPSET1_3 sets both curve sets, then an exclusion colour and a lighten colour
            // whose last entries are both 0.0.
            case 71:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.16470589F), new PointF(0.44313726F, 0.44313726F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.45490196F, 0.44313726F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.17254902F, 0.11372549F),
                            new PointF(0.67058825F, 0.72156864F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.05490196F), new PointF(0.101960786F, 0.105882354F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.047058824F), new PointF(0.45490196F, 0.44313726F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setExclusionColor(new float[]{0.16078432F, 0.27058825F, 0.40784314F, 0.0F});
                    commonFilter.setLightenColor(new float[]{0.3882353F, 0.24313726F, 0.21960784F, 0.0F});
                    break;
                }
            // GROUPSET2_1 sets two curve sets and then a lighten colour ending in 0.25, with no
            // exclusion colour.
            case 72:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.44313726F, 0.4862745F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.105882354F), new PointF(0.45490196F, 0.4392157F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.49019608F, 0.5372549F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.05490196F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.07450981F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.13333334F), new PointF(0.5019608F, 0.5019608F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setLightenColor(new float[]{0.4509804F, 0.18431373F, 0.23921569F, 0.25F});
                    break;
                }
            // GROUPSET2_2 sets one curve set, then a screen colour (last entry 0.38) before a
            // lighten colour (0.32).
            case 73:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.20392157F, 0.17254902F),
                            new PointF(0.7254902F, 0.76862746F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.12156863F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.14117648F), new PointF(0.4392157F, 0.4627451F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setScreenColor(new float[]{0.56078434F, 0.23529412F, 0.23529412F, 0.38F});
                    commonFilter.setLightenColor(new float[]{0.16470589F, 0.21960784F, 0.3764706F, 0.32F});
                    break;
                }
            // GROUPSET2_3's second curve set bends only its composite. The exclusion colour after
            // it ends in 0.26.
            case 74:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.039215688F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.101960786F),
                            new PointF(0.42745098F, 0.42745098F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47058824F, 0.52156866F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.3137255F, 0.27058825F),
                            new PointF(0.7529412F, 0.79607844F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setExclusionColor(new float[]{0.44705883F, 0.19607843F, 0.75686276F, 0.26F});
                    break;
                }
            // GROUPSET3_1 sets one curve set with the diagonal composite and a single-point bend
            // in each channel, then an exclusion colour ending in 0.38.
            case 75:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.48235294F, 0.5529412F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.05490196F, 0.0F), new PointF(0.5019608F, 0.5411765F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.44705883F, 0.49411765F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setExclusionColor(new float[]{0.29411766F, 0.19215687F, 0.41568628F, 0.38F});
                    break;
                }
            // GROUPSET3_2 sets two curve sets and then calls setBCE with the literal values 0,
            // −0.1 and 0.08, not the brightness formula used in the Instagram cases. A screen
            // colour ending in 0.15 follows.
            case 76:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.36862746F, 0.16470589F),
                            new PointF(0.70980394F, 0.64705884F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.039215688F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.12941177F), new PointF(0.4509804F, 0.4627451F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.11764706F), new PointF(0.49019608F, 0.44705883F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.30980393F, 0.23529412F),
                            new PointF(0.6509804F, 0.6627451F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.09803922F), new PointF(0.46666667F, 0.47058824F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0627451F), new PointF(0.49411765F, 0.49411765F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setBCE(new float[]{0.0F, -0.1F, 0.08F});
                    commonFilter.setScreenColor(new float[]{0.32156864F, 0.5137255F, 0.5529412F, 0.15F});
                    break;
                }
            // GROUPSET3_3 passes −0.01, 0.29 and 0 to setBCE, and its screen colour ends in 0.3.
            case 77:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.4117647F, 0.23921569F),
                            new PointF(0.72156864F, 0.7019608F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.5294118F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.48235294F, 0.5019608F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{-0.01F, 0.29F, 0.0F});
                    commonFilter.setScreenColor(new float[]{0.5254902F, 0.36078432F, 0.58431375F, 0.3F});
                    break;
                }
            // GROUPSET4_1 sets curves only: set 1, then set 2, in which only the composite bends.
            case 78:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.33333334F, 0.27450982F),
                            new PointF(0.70980394F, 0.7254902F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.047058824F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.09411765F), new PointF(0.47058824F, 0.5411765F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.28627452F, 0.29411766F),
                            new PointF(0.6862745F, 0.7882353F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    break;
                }
            // GROUPSET4_2's second composite curve starts at (0.055, 0.063). setSoftlightColor
            // (last entry 0.63) then setLightenColor (0.3) follow.
            case 79:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.12156863F), new PointF(0.39607844F, 0.37254903F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.05490196F, 0.0627451F),
                            new PointF(0.3019608F, 0.2509804F), new PointF(0.6509804F, 0.6862745F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(0.48235294F, 0.4392157F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.07058824F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setSoftlightColor(new float[]{0.79607844F, 0.7294118F, 0.36078432F, 0.63F});
                    commonFilter.setLightenColor(new float[]{0.5372549F, 0.2627451F, 0.2627451F, 0.3F});
                    break;
                }
            // GROUPSET4_4 sets one curve set, calls setBCE with second entry 0.22, and then sets
            // screen (last entry 0.36) and lighten (0.58) colours.
            case 80:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.44313726F, 0.48235294F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.43137255F, 0.52156866F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{0.0F, 0.22F, 0.0F});
                    commonFilter.setScreenColor(new float[]{0.14901961F, 0.42745098F, 0.6666667F, 0.36F});
                    commonFilter.setLightenColor(new float[]{0.3254902F, 0.23921569F, 0.16862746F, 0.58F});
                    break;
                }
            // Lavender sets no curves: setBCE with second entry 0.2, then a screen colour ending
            // in 0.5. No braces are needed because this branch declares no locals.
            case 83:
                commonFilter = new GPUImageBeautyCommonFilter(null);
                filter = commonFilter;
                commonFilter.setBCE(new float[]{0.0F, 0.2F, 0.0F});
                commonFilter.setScreenColor(new float[]{0.85882354F, 0.47058824F, 0.654902F, 0.5F});
                break;
            // Lomo sets one curve set and setBCE with second entry 0.22, then calls
            // setDarkenColor, setVividlightColor and setLightenColor, each with a last entry of
            // 0.05.
            case 84:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.6117647F, 0.75686276F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.4117647F),
                            new PointF(0.7137255F, 0.827451F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{0.0F, 0.22F, 0.0F});
                    commonFilter.setDarkenColor(new float[]{0.6392157F, 0.13725491F, 0.13725491F, 0.05F});
                    commonFilter.setVividlightColor(new float[]{0.59607846F, 0.38431373F, 0.1764706F, 0.05F});
                    commonFilter.setLightenColor(new float[]{0.43137255F, 0.43137255F, 0.43137255F, 0.05F});
                    break;
                }
            // Softpink makes a single setSoftlightColor call with an array ending in 0.5.
            case 85:
                commonFilter = new GPUImageBeautyCommonFilter(null);
                filter = commonFilter;
                commonFilter.setSoftlightColor(new float[]{0.99215686F, 0.76862746F, 1.0F, 0.5F});
                break;
            // Exposed passes 1.0 as the second setBCE entry, the largest such entry in this
            // method. Lighten (last entry 0.1) and darken (0.3) colours follow.
            case 86:
                commonFilter = new GPUImageBeautyCommonFilter(null);
                filter = commonFilter;
                commonFilter.setBCE(new float[]{0.0F, 1.0F, 0.0F});
                commonFilter.setLightenColor(new float[]{0.9019608F, 0.8627451F, 1.0F, 0.1F});
                commonFilter.setDarkenColor(new float[]{0.8117647F, 0.7411765F, 0.9882353F, 0.3F});
                break;
            // BeachBlue_dusk sets two curve sets, then a soft-light colour ending in 0.65 and a
            // screen colour whose first three entries are all 0.153 and whose last is 0.5.
            case 87:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.2627451F, 0.2509804F),
                            new PointF(0.5411765F, 0.5882353F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    PointF[] arrayOfCompositePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.28235295F, 0.25882354F),
                            new PointF(0.68235296F, 0.69803923F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints2 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints2 = {new PointF(0.0F, 0.0F), new PointF(0.2784314F, 0.23921569F),
                            new PointF(0.7019608F, 0.7019608F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve2(arrayOfCompositePoints2, arrayOfRedPoints2, arrayOfGreenPoints2,
                            arrayOfBluePoints2);
                    commonFilter.setSoftlightColor(new float[]{0.9490196F, 0.89411765F, 0.7647059F, 0.65F});
                    commonFilter.setScreenColor(new float[]{0.15294118F, 0.15294118F, 0.15294118F, 0.5F});
                    break;
                }
            // VINTANGE_1: red reaches 1.0 at x 0.843 and has no point at x 1.0, blue is a raised
            // two-point line, and setBCE's second entry is 0.18.
            case 90:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.38039216F, 0.2627451F),
                            new PointF(0.84313726F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.2901961F, 0.33333334F),
                            new PointF(0.7294118F, 0.8156863F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.09019608F), new PointF(1.0F, 0.95686275F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{0.0F, 0.18F, 0.0F});
                    break;
                }
            // VINTANGE_2 has the same shape as VINTANGE_1, with nearby numbers and the same setBCE
            // second entry, 0.18.
            case 91:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.38039216F, 0.3019608F),
                            new PointF(0.8745098F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.33333334F, 0.32941177F),
                            new PointF(0.78431374F, 0.8666667F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.09019608F), new PointF(1.0F, 0.92156863F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{0.0F, 0.18F, 0.0F});
                    break;
                }
            // VINTANGE_3 bends the composite, reaching 1.0 at x 0.859, instead of red. Its setBCE
            // second entry is 0.15.
            case 92:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.22745098F, 0.23529412F),
                            new PointF(0.85882354F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.21568628F, 0.27450982F),
                            new PointF(0.7411765F, 0.8039216F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.21960784F), new PointF(1.0F, 0.92156863F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{0.0F, 0.15F, 0.0F});
                    break;
                }
            // VINTANGE_4's blue curve starts raised at 0.196 and rises to 0.612 at x 0.416. Its
            // setBCE second entry is 0.15.
            case 93:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.14901961F, 0.11372549F),
                            new PointF(0.9411765F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.23921569F, 0.3254902F),
                            new PointF(0.7137255F, 0.8156863F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.19607843F), new PointF(0.41568628F, 0.6117647F),
                            new PointF(0.52156866F, 0.67058825F), new PointF(1.0F, 0.90588236F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    commonFilter.setBCE(new float[]{0.0F, 0.15F, 0.0F});
                    break;
                }
            // The asset number equals the case number minus 95, so case 96 reads colorleak1.jpg
            // and case 103 reads colorleak8.jpg. Each case builds its own colour-leak filter from
            // one freshly decoded bitmap.
            case 96:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak1.jpg"));
                break;
            case 97:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak2.jpg"));
                break;
            case 98:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak3.jpg"));
                break;
            case 99:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak4.jpg"));
                break;
            case 100:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak5.jpg"));
                break;
            case 101:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak6.jpg"));
                break;
            case 102:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak7.jpg"));
                break;
            case 103:
                filter = new GPUImageBeautyColorleakFilter(getBitmapByPath(context, "fotobeauty/filter/colorleak8.jpg"));
                break;
            // SELECTIVECOLOR_1 has five-point red and blue arrays. No colour or setBCE call
            // follows, and the same holds for every selective-colour case through 122.
            case 106:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.25882354F, 0.22745098F),
                            new PointF(0.7607843F, 0.83137256F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.105882354F, 0.1254902F),
                            new PointF(0.25882354F, 0.22352941F), new PointF(0.81960785F, 0.87058824F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.13333334F, 0.13333334F),
                            new PointF(0.24313726F, 0.24705882F), new PointF(0.8117647F, 0.7647059F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_2's composite passes through (0.478, 0.478), which lies on the
            // diagonal, and its red and blue arrays have six points.
            case 107:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.13333334F, 0.19607843F),
                            new PointF(0.23921569F, 0.28235295F), new PointF(0.54509807F, 0.5647059F),
                            new PointF(0.8117647F, 0.8039216F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.2784314F, 0.22745098F),
                            new PointF(0.5019608F, 0.5176471F), new PointF(0.84313726F, 0.8666667F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.23921569F, 0.25490198F),
                            new PointF(0.5176471F, 0.5058824F), new PointF(0.6117647F, 0.63529414F),
                            new PointF(0.83137256F, 0.88235295F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_3: green starts at x 0.043, red and blue start raised, and green has
            // six points.
            case 108:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.28627452F, 0.23137255F),
                            new PointF(0.7764706F, 0.8352941F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.101960786F), new PointF(0.38431373F, 0.32156864F),
                            new PointF(0.5372549F, 0.6039216F), new PointF(0.7882353F, 0.8745098F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.043137256F, 0.007843138F),
                            new PointF(0.24313726F, 0.23921569F), new PointF(0.5176471F, 0.5176471F),
                            new PointF(0.80784315F, 0.827451F), new PointF(0.9254902F, 0.99215686F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.09411765F), new PointF(0.18039216F, 0.20392157F),
                            new PointF(0.54901963F, 0.49019608F), new PointF(0.77254903F, 0.6156863F),
                            new PointF(1.0F, 0.9411765F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_5 is case 109 because no constant has suffix 4. Red and blue start
            // raised at 0.208 and 0.180.
            case 109:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.20784314F), new PointF(0.25490198F, 0.3254902F),
                            new PointF(0.49019608F, 0.49803922F), new PointF(0.654902F, 0.65882355F),
                            new PointF(0.8117647F, 0.78039217F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.21960784F, 0.29411766F),
                            new PointF(0.49411765F, 0.49411765F), new PointF(0.7529412F, 0.8F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.18039216F), new PointF(0.3137255F, 0.39215687F),
                            new PointF(0.62352943F, 0.59607846F), new PointF(0.85490197F, 0.8235294F),
                            new PointF(1.0F, 0.9411765F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_6's blue stays below the diagonal after x 0 and ends at 0.843.
            case 110:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.20784314F), new PointF(0.14117648F, 0.26666668F),
                            new PointF(0.4117647F, 0.5686275F), new PointF(0.5568628F, 0.70980394F),
                            new PointF(0.78431374F, 0.8235294F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.19607843F, 0.16078432F),
                            new PointF(0.44705883F, 0.46666667F), new PointF(0.76862746F, 0.81960785F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.3254902F, 0.17254902F),
                            new PointF(0.7019608F, 0.47058824F), new PointF(1.0F, 0.84313726F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_7 bends only red; green and blue pass through (0.478, 0.478) between
            // the diagonal endpoints.
            case 111:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.20784314F), new PointF(0.18431373F, 0.27450982F),
                            new PointF(0.50980395F, 0.5176471F), new PointF(0.67058825F, 0.74509805F),
                            new PointF(0.80784315F, 0.8666667F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_8: red starts at x 0.169, and blue starts raised at 0.345 and ends at
            // 0.820.
            case 112:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.09803922F),
                            new PointF(0.2784314F, 0.27450982F), new PointF(0.7647059F, 0.7137255F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.16862746F, 0.03529412F),
                            new PointF(0.41960785F, 0.4509804F), new PointF(0.7411765F, 0.7019608F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.22352941F), new PointF(0.28235295F, 0.3254902F),
                            new PointF(0.58431375F, 0.54901963F), new PointF(0.8352941F, 0.8117647F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.34509805F), new PointF(0.54901963F, 0.5254902F),
                            new PointF(0.79607844F, 0.7294118F), new PointF(1.0F, 0.81960785F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_10 is case 113 because suffix 9 has no constant. Its blue curve rises
            // above the diagonal at each interior point.
            case 113:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.32941177F, 0.19607843F),
                            new PointF(0.8235294F, 0.7411765F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.14117648F, 0.12156863F),
                            new PointF(0.48235294F, 0.50980395F), new PointF(0.78039217F, 0.80784315F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.07058824F, 0.09411765F),
                            new PointF(0.49803922F, 0.5803922F), new PointF(0.7882353F, 0.8745098F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_11 raises the composite start to 0.059 and gives red and green
            // interior points at or near (0.502, 0.5).
            case 114:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.05882353F),
                            new PointF(0.24705882F, 0.23529412F), new PointF(0.7411765F, 0.78039217F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.1882353F, 0.15294118F),
                            new PointF(0.5019608F, 0.5019608F), new PointF(0.8F, 0.7921569F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.13725491F, 0.14509805F),
                            new PointF(0.5019608F, 0.49411765F), new PointF(0.81960785F, 0.7921569F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.54509807F, 0.54509807F),
                            new PointF(0.76862746F, 0.654902F), new PointF(0.972549F, 0.81960785F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_12's red array ends at (1, 0.831), lower than its previous point's x
            // would suggest, and blue starts raised at 0.129.
            case 115:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.08235294F),
                            new PointF(0.28627452F, 0.24705882F), new PointF(0.7294118F, 0.74509805F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.16862746F, 0.2F),
                            new PointF(0.38039216F, 0.38039216F), new PointF(0.63529414F, 0.6039216F),
                            new PointF(0.83137256F, 0.8235294F), new PointF(1.0F, 0.83137256F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.18431373F, 0.14117648F),
                            new PointF(0.48235294F, 0.49803922F), new PointF(0.78039217F, 0.7882353F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.12941177F), new PointF(0.26666668F, 0.29803923F),
                            new PointF(0.49411765F, 0.49411765F), new PointF(0.7607843F, 0.72156864F),
                            new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_13 keeps green as the diagonal pair, and red reaches 1.0 at x 0.922
            // with no point at x 1.0.
            case 116:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.27450982F, 0.23921569F),
                            new PointF(0.76862746F, 0.76862746F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.16470589F, 0.15294118F),
                            new PointF(0.4F, 0.43529412F), new PointF(0.6862745F, 0.7647059F),
                            new PointF(0.92156863F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.14509805F), new PointF(0.52156866F, 0.48235294F),
                            new PointF(0.7529412F, 0.7019608F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_14 starts red raised at 0.341 and ends blue at 0.906.
            case 117:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.07058824F),
                            new PointF(0.5137255F, 0.5019608F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.34117648F), new PointF(0.47843137F, 0.48235294F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.2F, 0.20392157F),
                            new PointF(0.49803922F, 0.49411765F), new PointF(0.7411765F, 0.7607843F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.24313726F, 0.28627452F),
                            new PointF(0.49803922F, 0.49803922F), new PointF(1.0F, 0.90588236F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // In SELECTIVECOLOR_15, each channel array starts and ends with a flat step: the first
            // two and the last two points share a y value.
            case 118:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.28235295F, 0.23529412F),
                            new PointF(0.78431374F, 0.80784315F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.13333334F), new PointF(0.13333334F, 0.13333334F),
                            new PointF(0.34509805F, 0.32941177F), new PointF(0.50980395F, 0.5019608F),
                            new PointF(0.7137255F, 0.7254902F), new PointF(0.8901961F, 0.91764706F),
                            new PointF(1.0F, 0.91764706F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.11764706F, 0.11372549F),
                            new PointF(0.2901961F, 0.27450982F), new PointF(0.6745098F, 0.6627451F),
                            new PointF(0.8392157F, 0.87058824F), new PointF(1.0F, 0.87058824F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.12941177F), new PointF(0.09803922F, 0.12941177F),
                            new PointF(0.29803923F, 0.28627452F), new PointF(0.4627451F, 0.40784314F),
                            new PointF(0.6862745F, 0.6313726F), new PointF(0.8784314F, 0.8509804F),
                            new PointF(1.0F, 0.8509804F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_16 raises every curve's start; blue also opens with a flat step at
            // 0.141.
            case 119:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.09411765F),
                            new PointF(0.30980393F, 0.2901961F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.23529412F), new PointF(0.1882353F, 0.36078432F),
                            new PointF(0.5137255F, 0.5568628F), new PointF(0.7647059F, 0.7882353F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.13333334F), new PointF(0.30588236F, 0.3137255F),
                            new PointF(0.5882353F, 0.58431375F), new PointF(0.81960785F, 0.85882354F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.14117648F), new PointF(0.07058824F, 0.14117648F),
                            new PointF(0.36078432F, 0.3529412F), new PointF(0.6431373F, 0.61960787F),
                            new PointF(0.8666667F, 0.9137255F), new PointF(1.0F, 0.9137255F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_18 is case 120 because suffix 17 has no constant. Red, green and blue
            // all start with a flat step.
            case 120:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.11372549F), new PointF(0.101960786F, 0.11372549F),
                            new PointF(0.30588236F, 0.27058825F), new PointF(0.67058825F, 0.67058825F),
                            new PointF(0.9137255F, 0.9019608F), new PointF(1.0F, 0.9019608F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.050980393F),
                            new PointF(0.09803922F, 0.050980393F), new PointF(0.2901961F, 0.20392157F),
                            new PointF(0.5176471F, 0.49803922F), new PointF(0.7372549F, 0.7294118F),
                            new PointF(0.9137255F, 0.91764706F), new PointF(1.0F, 0.91764706F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.13333334F), new PointF(0.08627451F, 0.13333334F),
                            new PointF(0.30588236F, 0.3882353F), new PointF(0.5686275F, 0.6392157F),
                            new PointF(0.75686276F, 0.8509804F), new PointF(1.0F, 1.0F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_19 starts each channel curve with a flat step, and red and blue also
            // end with one.
            case 121:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.02745098F),
                            new PointF(0.27058825F, 0.24313726F), new PointF(0.7764706F, 0.76862746F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.06666667F), new PointF(0.11764706F, 0.06666667F),
                            new PointF(0.32941177F, 0.23529412F), new PointF(0.49019608F, 0.49803922F),
                            new PointF(0.68235296F, 0.7254902F), new PointF(0.8784314F, 0.90588236F),
                            new PointF(1.0F, 0.90588236F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.07058824F),
                            new PointF(0.105882354F, 0.07058824F), new PointF(0.3254902F, 0.2901961F),
                            new PointF(0.49411765F, 0.50980395F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.14509805F), new PointF(0.09803922F, 0.14509805F),
                            new PointF(0.36862746F, 0.41960785F), new PointF(0.60784316F, 0.5529412F),
                            new PointF(0.9490196F, 0.8784314F), new PointF(1.0F, 0.8784314F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // SELECTIVECOLOR_20 is the last selective-colour case, 122. Its red array is flat at
            // both ends and blue is flat at the start.
            case 122:
                {
                    commonFilter = new GPUImageBeautyCommonFilter(null);
                    filter = commonFilter;
                    PointF[] arrayOfCompositePoints1 = {new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                            new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfRedPoints1 = {new PointF(0.0F, 0.05882353F), new PointF(0.15294118F, 0.05882353F),
                            new PointF(0.3372549F, 0.2784314F), new PointF(0.5411765F, 0.47843137F),
                            new PointF(0.6784314F, 0.7137255F), new PointF(0.85490197F, 0.9411765F),
                            new PointF(1.0F, 0.9411765F)};
                    PointF[] arrayOfGreenPoints1 = {new PointF(0.0F, 0.0F), new PointF(0.09411765F, 0.15686275F),
                            new PointF(0.28235295F, 0.34901962F), new PointF(0.4862745F, 0.5411765F),
                            new PointF(0.77254903F, 0.8784314F), new PointF(1.0F, 1.0F)};
                    PointF[] arrayOfBluePoints1 = {new PointF(0.0F, 0.09411765F), new PointF(0.12941177F, 0.09411765F),
                            new PointF(0.42745098F, 0.32941177F), new PointF(0.70980394F, 0.7882353F),
                            new PointF(1.0F, 0.8784314F)};
                    commonFilter.setToneCurve1(arrayOfCompositePoints1, arrayOfRedPoints1, arrayOfGreenPoints1,
                            arrayOfBluePoints1);
                    break;
                }
            // BLACKWHITE_1 passes an array with three equal entries of 0.5 and a last entry of
            // 0.7.
            case 125:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.5F, 0.5F, 0.5F, 0.7F});
                break;
            // BLACKWHITE_2 passes an array that is zero in all four entries.
            case 126:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F});
                break;
            // Photo-filter cases 129 to 148 each pass one four-entry array. The last entry is 0.2
            // in most of them; the exceptions are 0.15 in case 132, 0.3 in 135, 0.25 in 144 and
            // 0.35 in 146.
            case 129:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.7607843F, 0.101960786F, 0.101960786F, 0.2F});
                break;
            case 130:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{1.0F, 0.0F, 0.0F, 0.2F});
                break;
            case 131:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.09803922F, 0.7882353F, 0.09803922F, 0.2F});
                break;
            case 132:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.11372549F, 0.20784314F, 0.8F, 0.15F});
                break;
            case 133:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.0F, 0.13333334F, 0.8039216F, 0.2F});
                break;
            case 134:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.9764706F, 0.8901961F, 0.10980392F, 0.2F});
                break;
            case 135:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{1.0F, 0.8352941F, 0.0F, 0.3F});
                break;
            case 136:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.60784316F, 0.11372549F, 0.91764706F, 0.2F});
                break;
            case 137:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.8901961F, 0.09411765F, 0.8901961F, 0.2F});
                break;
            case 138:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.6745098F, 0.47843137F, 0.2F, 0.2F});
                break;
            case 139:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.11372549F, 0.79607844F, 0.91764706F, 0.2F});
                break;
            // Case 140 is PHOTOFILTER_Orange, the last colour named in the first run. The Cooling
            // and Warming cases follow at 141 to 146.
            case 140:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.9529412F, 0.5176471F, 0.09019608F, 0.2F});
                break;
            // The Coolingfilter cases 141 to 143 all use 1.0 as their third entry.
            case 141:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.0F, 0.42745098F, 1.0F, 0.2F});
                break;
            case 142:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.5F, 0.6745098F, 1.0F, 0.2F});
                break;
            case 143:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.0F, 0.70980394F, 1.0F, 0.2F});
                break;
            // The Warmingfilter cases 144 to 146 have first entries of 0.808, 0.965 and 0.922.
            case 144:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.80784315F, 0.5019608F, 0.0F, 0.25F});
                break;
            case 145:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.9647059F, 0.78431374F, 0.50980395F, 0.2F});
                break;
            case 146:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.92156863F, 0.41960785F, 0.11372549F, 0.35F});
                break;
            case 147:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.0F, 0.39215687F, 0.0F, 0.2F});
                break;
            // UnderWater at case 148 is the last photo-filter case; the PHOTOFILTER_END marker at
            // 149 has no branch.
            case 148:
                photofilterFilter = new GPUImageBeautyPhotofilterFilter();
                filter = photofilterFilter;
                photofilterFilter.setPhotofilter(new float[]{0.0F, 0.7607843F, 0.69411767F, 0.2F});
                break;
            case 151:
                // Lookup-table cases 151 to 172 pass two bitmaps: the per-case asset first and the
                // skin-tone LUT second. Both are decoded on every call, so if either decode fails,
                // the constructor receives null in that position.
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/00_lb.png"),
                        getSkinToneLUT(context));
                break;
            // Asset names here do not follow the constant names; MENGLONG (152), for example,
            // loads 23_nimin.png. The mapping from constant to asset exists only in this switch.
            case 152:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/23_nimin.png"),
                        getSkinToneLUT(context));
                break;
            case 153:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_rixi.png"), getSkinToneLUT(context));
                break;
            case 154:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/02_abao.png"),
                        getSkinToneLUT(context));
                break;
            case 155:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/Earth.png"),
                        getSkinToneLUT(context));
                break;
            case 156:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/Fair.png"),
                        getSkinToneLUT(context));
                break;
            case 157:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/Libra.png"),
                        getSkinToneLUT(context));
                break;
            // XIARI, case 158, loads filter_3.png.
            case 158:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/filter_3.png"),
                        getSkinToneLUT(context));
                break;
            case 159:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/05_zr.png"),
                        getSkinToneLUT(context));
                break;
            case 160:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/06_ld.png"),
                        getSkinToneLUT(context));
                break;
            case 161:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/04_rg.png"),
                        getSkinToneLUT(context));
                break;
            case 162:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/09_fl.png"),
                        getSkinToneLUT(context));
                break;
            case 163:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/07_nn.png"),
                        getSkinToneLUT(context));
                break;
            case 164:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/11_ql.png"),
                        getSkinToneLUT(context));
                break;
            // HEIBAI, case 165, loads 03_bw.png.
            case 165:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context, "fotobeauty/filter/03_bw.png"),
                        getSkinToneLUT(context));
                break;
            // Case 166 is BBEAUTYCAM_FILTER_LUT_UNA, declared between LUT_HEIBAI and LUT_TEST_01,
            // and it loads lookup_Una.png.
            case 166:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_Una.png"), getSkinToneLUT(context));
                break;
            // LUT_TEST_01 to LUT_TEST_06 (cases 167 to 172) load lookup_test01.png to
            // lookup_test06.png in the same order.
            case 167:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_test01.png"), getSkinToneLUT(context));
                break;
            case 168:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_test02.png"), getSkinToneLUT(context));
                break;
            case 169:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_test03.png"), getSkinToneLUT(context));
                break;
            case 170:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_test04.png"), getSkinToneLUT(context));
                break;
            case 171:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_test05.png"), getSkinToneLUT(context));
                break;
            case 172:
                filter = new GPUImageBeautyLookupTableFilter(getBitmapByPath(context,
                        "fotobeauty/filter/lookup_test06.png"), getSkinToneLUT(context));
                break;
            // ZZZ cases 175 to 183 each construct a dedicated class. Most take one .jpg asset
            // named after the constant's suffix in lower case, such as shenghuo.jpg for
            // ZZZ_SHENGHUO.
            case 175:
                filter = new GPUImageBeautyZZZShenghuoFilter(getBitmapByPath(context, "fotobeauty/filter/shenghuo.jpg"));
                break;
            case 176:
                filter = new GPUImageBeautyZZZShouziFilter(getBitmapByPath(context, "fotobeauty/filter/shouzi.jpg"));
                break;
            case 177:
                filter = new GPUImageBeautyZZZZheshiwoFilter(getBitmapByPath(context, "fotobeauty/filter/zheshiwo.jpg"));
                break;
            case 178:
                filter = new GPUImageBeautyZZZLvxingFilter(getBitmapByPath(context, "fotobeauty/filter/lvxing.jpg"));
                break;
            case 179:
                filter = new GPUImageBeautyZZZXiaoquexingFilter(getBitmapByPath(context,
                        "fotobeauty/filter/xiaoquexing.jpg"));
                break;
            case 180:
                filter = new GPUImageBeautyZZZChunvzuoFilter(getBitmapByPath(context, "fotobeauty/filter/chunvzuo.jpg"));
                break;
            case 181:
                // ZZZ_WOMEN's filter is built without a bitmap.
                filter = new GPUImageBeautyZZZWomenFilter();
                break;
            case 182:
                filter = new GPUImageBeautyZZZGuimiFilter(getBitmapByPath(context, "fotobeauty/filter/guimi.jpg"));
                break;
            case 183:
                // ZZZ_BIYE's constructor takes biye.jpg first and biye_overlay.jpg second, and
                // both are decoded on every call.
                filter = new GPUImageBeautyZZZBiyeFilter(getBitmapByPath(context, "fotobeauty/filter/biye.jpg"),
                        getBitmapByPath(context, "fotobeauty/filter/biye_overlay.jpg"));
                break;
            case 185:
                // GAUSSIANBLUR, the last constant, builds a blur filter with no constructor
                // arguments and no setter calls.
                filter = new GPUImageBeautyGaussianBlurFilter();
                break;
            default:
                // A constant appended after GAUSSIANBLUR would land here as case 186 until a
                // matching branch is added.
                filter = null;
                break;
        }
        // Nothing in this class keeps a reference to the returned filter, so each call gives the
        // caller a separate instance.
        return filter;
    }
}
