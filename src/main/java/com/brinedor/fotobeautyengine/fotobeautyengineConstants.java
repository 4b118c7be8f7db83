/*
 * Publishes native enumeration values as Java int fields in seven groups, each named by its
 * prefix. Each field is set from a native getter when the interface is first initialized. The
 * numbers therefore live only on the native side and are not compile-time constants. As a result
 * they cannot serve as switch case labels, and first access throws if the native methods are not
 * linked.
 */
package com.brinedor.fotobeautyengine;

public interface fotobeautyengineConstants {
  /**
   * Compare values against these fields rather than numeric literals, since the Java side never
   * sees the numbers until the getters run.
   */
  public final static int FotoFaceAdjust_NONE = fotobeautyengineJNI.FotoFaceAdjust_NONE_get();
  public final static int FotoFaceAdjust_GUAZI = fotobeautyengineJNI.FotoFaceAdjust_GUAZI_get();
  public final static int FotoFaceAdjust_GOLDEN = fotobeautyengineJNI.FotoFaceAdjust_GOLDEN_get();
  public final static int FotoFaceAdjust_EDAN = fotobeautyengineJNI.FotoFaceAdjust_EDAN_get();
  public final static int FotoFaceAdjust_ZUIZI = fotobeautyengineJNI.FotoFaceAdjust_ZUIZI_get();
  public final static int FotoFaceAdjust_GUOZI = fotobeautyengineJNI.FotoFaceAdjust_GUOZI_get();
  /**
   * MAX is read from native like the rest; no Java code here relies on it as a count or bound.
   */
  public final static int FotoFaceAdjust_MAX = fotobeautyengineJNI.FotoFaceAdjust_MAX_get();
  /**
   * Java performs no check here, so any other int passed where one of these three is expected is
   * not rejected on this side.
   */
  public final static int BeautyFaceEnsureNone = fotobeautyengineJNI.BeautyFaceEnsureNone_get();
  public final static int BeautyFaceEnsureIOS = fotobeautyengineJNI.BeautyFaceEnsureIOS_get();
  public final static int BeautyFaceEnsureAndroid = fotobeautyengineJNI.BeautyFaceEnsureAndroid_get();
  /**
   * Reordering these lines changes nothing, because each value comes from its own getter rather
   * than from its position.
   */
  public final static int PRESET_EDIT_TYPE_NONE = fotobeautyengineJNI.PRESET_EDIT_TYPE_NONE_get();
  public final static int PRESET_EDIT_TYPE_SOFTNESS = fotobeautyengineJNI.PRESET_EDIT_TYPE_SOFTNESS_get();
  public final static int PRESET_EDIT_TYPE_SKIN = fotobeautyengineJNI.PRESET_EDIT_TYPE_SKIN_get();
  public final static int PRESET_EDIT_TYPE_SKINTEX = fotobeautyengineJNI.PRESET_EDIT_TYPE_SKINTEX_get();
  public final static int PRESET_EDIT_TYPE_FILTER = fotobeautyengineJNI.PRESET_EDIT_TYPE_FILTER_get();
  public final static int PRESET_EDIT_TYPE_SKINWHITE = fotobeautyengineJNI.PRESET_EDIT_TYPE_SKINWHITE_get();
  public final static int PRESET_EDIT_TYPE_QUDOU = fotobeautyengineJNI.PRESET_EDIT_TYPE_QUDOU_get();
  public final static int PRESET_EDIT_TYPE_BIGEYE = fotobeautyengineJNI.PRESET_EDIT_TYPE_BIGEYE_get();
  public final static int PRESET_EDIT_TYPE_BRIGHTEYE = fotobeautyengineJNI.PRESET_EDIT_TYPE_BRIGHTEYE_get();
  public final static int PRESET_EDIT_TYPE_WHITETEETH = fotobeautyengineJNI.PRESET_EDIT_TYPE_WHITETEETH_get();
  public final static int PRESET_EDIT_TYPE_SMILE = fotobeautyengineJNI.PRESET_EDIT_TYPE_SMILE_get();
  public final static int PRESET_EDIT_TYPE_AUTOBEAUTY = fotobeautyengineJNI.PRESET_EDIT_TYPE_AUTOBEAUTY_get();
  public final static int PRESET_EDIT_TYPE_SLIMFACE = fotobeautyengineJNI.PRESET_EDIT_TYPE_SLIMFACE_get();
  public final static int PRESET_EDIT_TYPE_AUTOQUDOU = fotobeautyengineJNI.PRESET_EDIT_TYPE_AUTOQUDOU_get();
  public final static int PRESET_EDIT_TYPE_ONEKEYBEAUTY = fotobeautyengineJNI.PRESET_EDIT_TYPE_ONEKEYBEAUTY_get();
  public final static int PRESET_EDIT_TYPE_EYEBAG = fotobeautyengineJNI.PRESET_EDIT_TYPE_EYEBAG_get();
  public final static int PRESET_EDIT_TYPE_NOSE = fotobeautyengineJNI.PRESET_EDIT_TYPE_NOSE_get();
  public final static int PRESET_EDIT_TYPE_EDIT = fotobeautyengineJNI.PRESET_EDIT_TYPE_EDIT_get();
  public final static int PRESET_EDIT_TYPE_SLIMNOSE = fotobeautyengineJNI.PRESET_EDIT_TYPE_SLIMNOSE_get();
  public final static int PRESET_EDIT_TYPE_CanEnableAutoNoseEnhance = fotobeautyengineJNI.PRESET_EDIT_TYPE_CanEnableAutoNoseEnhance_get();
  public final static int PRESET_EDIT_TYPE_SOFTNESS_SKINWHITE_SKIN = fotobeautyengineJNI.PRESET_EDIT_TYPE_SOFTNESS_SKINWHITE_SKIN_get();
  public final static int PRESET_EDIT_TYPE_COLOR = fotobeautyengineJNI.PRESET_EDIT_TYPE_COLOR_get();
  public final static int PRESET_EDIT_TYPE_MAKEUP = fotobeautyengineJNI.PRESET_EDIT_TYPE_MAKEUP_get();
  public final static int PRESET_EDIT_TYPE_MAX = fotobeautyengineJNI.PRESET_EDIT_TYPE_MAX_get();
  /**
   * All groups share plain int, so the compiler cannot stop a filter value being passed where a
   * pinned point is expected.
   */
  public final static int FacePinnedLeftEyeCorner = fotobeautyengineJNI.FacePinnedLeftEyeCorner_get();
  public final static int FacePinnedRightEyeCorner = fotobeautyengineJNI.FacePinnedRightEyeCorner_get();
  public final static int FacePinnedLeftMouthCorner = fotobeautyengineJNI.FacePinnedLeftMouthCorner_get();
  public final static int FacePinnedRightMouthCorner = fotobeautyengineJNI.FacePinnedRightMouthCorner_get();
  public final static int FacePinnedNoseTip = fotobeautyengineJNI.FacePinnedNoseTip_get();
  /**
   * Each getter runs once during interface initialization; later reads return the stored field
   * without calling native code.
   */
  public final static int BeautyFilterNone = fotobeautyengineJNI.BeautyFilterNone_get();
  public final static int BeautyFilterSketch = fotobeautyengineJNI.BeautyFilterSketch_get();
  public final static int BeautyFilterTianmeiKeren = fotobeautyengineJNI.BeautyFilterTianmeiKeren_get();
  public final static int BeautyFilterAbao = fotobeautyengineJNI.BeautyFilterAbao_get();
  public final static int BeautyFilterShuimo = fotobeautyengineJNI.BeautyFilterShuimo_get();
  public final static int BeautyFilterGrunge = fotobeautyengineJNI.BeautyFilterGrunge_get();
  public final static int BeautyFilterSketchGray = fotobeautyengineJNI.BeautyFilterSketchGray_get();
  public final static int BeautyFilterLianhuanHua = fotobeautyengineJNI.BeautyFilterLianhuanHua_get();
  public final static int BeautyFilterClear = fotobeautyengineJNI.BeautyFilterClear_get();
  public final static int BeautySoftEngineTypeSimple = fotobeautyengineJNI.BeautySoftEngineTypeSimple_get();
  public final static int BeautySoftEngineTypeSimpleClear = fotobeautyengineJNI.BeautySoftEngineTypeSimpleClear_get();
  public final static int BeautySoftEngineTypeAdv = fotobeautyengineJNI.BeautySoftEngineTypeAdv_get();
  /**
   * Because the initializer is a method call, these values are not inlined into callers, so a
   * changed native value needs no Java recompilation of code that reads them.
   */
  public final static int BeautySkinSmoothGlossy = fotobeautyengineJNI.BeautySkinSmoothGlossy_get();
  public final static int BeautySkinSmoothNatural = fotobeautyengineJNI.BeautySkinSmoothNatural_get();
}
