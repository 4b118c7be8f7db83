/*
 * Stand-in for the native face-beauty engine libfotobeautyengine.so and its SWIG JNI class
 * (com.brinedor.fotobeautyengine.fotobeautyengineJNI), which cannot be had here. Plain static Java:
 * every native object is a node in a handle table; new_X hands out a fresh handle, delete_X frees it,
 * struct fields keep what is set on them (embedded structs and vectors are copied in by value, as in
 * C++), vectors behave like lists, and the engine finds no face and leaves images as they are.
 */
package com.brinedor.fotobeautyengine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class fotobeautyengineJNI {
    /** One native object: a struct (fields by name) or a vector (items). */
    private static final class Node {
        final long id = ++lastHandle;
        final Map<String, Object> fields = new HashMap<>();
        final ArrayList<Object> items = new ArrayList<>();
        long reserved;
    }

    private static final Map<Long, Node> heap = new HashMap<>();
    private static long lastHandle;

    /**
     * Any handle that is not in the table throws a NullPointerException here, including a freed
     * one or 0. SWIG's native wrappers cast the handle straight to a C++ pointer and check only
     * null reference arguments, so a freed or stray handle is undefined behaviour there rather
     * than an exception.
     */
    private static synchronized Node node(long p) {
        Node n = heap.get(p);
        if (n == null)
            throw new NullPointerException("no native object at " + p);
        return n;
    }

    private static synchronized Node newNode() {
        Node n = new Node();
        heap.put(n.id, n);
        return n;
    }

    private static long alloc() {
        return newNode().id;
    }

    /** A vector of n default elements: defaultValue, or fresh structs when it is null. */
    private static synchronized long vector(long n, Object defaultValue) {
        Node v = newNode();
        for (long i = 0; i < n; i++)
            v.items.add(defaultValue != null ? defaultValue : newNode());
        return v.id;
    }

    private static synchronized void free(long p) {
        Node n = heap.remove(p);
        if (n != null)
            drop(n);
    }

    private static void drop(Node n) {
        for (Object o : n.fields.values())
            if (o instanceof Node)
                free(((Node) o).id);
        for (Object o : n.items)
            if (o instanceof Node)
                free(((Node) o).id);
    }

    /** Copies src's value into dst, the way a C++ assignment does. */
    private static synchronized void assign(long dst, long src) {
        Node d = node(dst), s = node(src);
        if (d == s)
            return;
        for (Iterator<Map.Entry<String, Object>> it = d.fields.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> e = it.next();
            if (!s.fields.containsKey(e.getKey())) {
                if (e.getValue() instanceof Node)
                    free(((Node) e.getValue()).id);
                it.remove();
            }
        }
        for (Map.Entry<String, Object> e : s.fields.entrySet()) {
            if (e.getValue() instanceof Node)
                assign(child(dst, e.getKey()), ((Node) e.getValue()).id);
            else
                d.fields.put(e.getKey(), e.getValue());
        }
        clear(dst);
        for (Object o : s.items)
            d.items.add(copy(o));
    }

    private static Object copy(Object o) {
        if (!(o instanceof Node))
            return o;
        Node n = newNode();
        assign(n.id, ((Node) o).id);
        return n;
    }

    private static synchronized Object field(long p, String name) {
        return node(p).fields.get(name);
    }

    private static synchronized void put(long p, String name, Object value) {
        node(p).fields.put(name, value);
    }

    private static float getF(long p, String name) {
        Object v = field(p, name);
        return v == null ? 0f : (Float) v;
    }

    private static int getI(long p, String name) {
        Object v = field(p, name);
        return v == null ? 0 : (Integer) v;
    }

    private static double getD(long p, String name) {
        Object v = field(p, name);
        return v == null ? 0d : (Double) v;
    }

    private static boolean getZ(long p, String name) {
        Object v = field(p, name);
        return v != null && (Boolean) v;
    }

    private static String getS(long p, String name) {
        Object v = field(p, name);
        return v == null ? "" : (String) v;
    }

    /** Handle of an embedded struct or vector field, made on first use. */
    private static synchronized long child(long p, String name) {
        Node n = node(p);
        Object c = n.fields.get(name);
        if (c == null)
            n.fields.put(name, c = newNode());
        return ((Node) c).id;
    }

    private static synchronized long size(long p) {
        return node(p).items.size();
    }

    private static synchronized long capacity(long p) {
        Node n = node(p);
        return Math.max(n.items.size(), n.reserved);
    }

    private static synchronized void reserve(long p, long n) {
        Node v = node(p);
        v.reserved = Math.max(v.reserved, n);
    }

    private static synchronized void clear(long p) {
        Node v = node(p);
        for (Object o : v.items)
            if (o instanceof Node)
                free(((Node) o).id);
        v.items.clear();
    }

    private static synchronized void add(long p, Object value) {
        node(p).items.add(value);
    }

    private static synchronized void addCopy(long p, long element) {
        node(p).items.add(copy(node(element)));
    }

    private static synchronized Object value(long p, int i) {
        return node(p).items.get(i);
    }

    private static synchronized void setValue(long p, int i, Object value) {
        node(p).items.set(i, value);
    }

    /** Handle of element i; it lives as long as the vector keeps it. */
    private static synchronized long item(long p, int i) {
        // The handle stays valid while the vector grows. In a SWIG std::vector, get hands back a
        // reference into the vector's storage, which may become stale once a later add or reserve
        // reallocates that storage.
        return ((Node) node(p).items.get(i)).id;
    }

    private static synchronized void setCopy(long p, int i, long element) {
        assign(item(p, i), element);
    }

    private static synchronized void pop(long p, String vectorField) {
        ArrayList<Object> items = node(child(p, vectorField)).items;
        if (!items.isEmpty()) {
            Object last = items.remove(items.size() - 1);
            if (last instanceof Node)
                free(((Node) last).id);
        }
    }

    // The engine: it keeps a copy of the image it is given, finds no face, and its result is that image unchanged.

    public static void FotoFaceBeautyEngineWrapper_initEngineWithImage(long p, FotoFaceBeautyEngineWrapper self, AssetManager a, Bitmap b) { put(p, "image", b.copy(Bitmap.Config.ARGB_8888, false)); }
    public static void FotoFaceBeautyEngineWrapper_updateImage(long p, FotoFaceBeautyEngineWrapper self, AssetManager a, Bitmap b) { put(p, "image", b.copy(Bitmap.Config.ARGB_8888, false)); }
    public static int FotoFaceBeautyEngineWrapper_getFaceCount(long p, FotoFaceBeautyEngineWrapper self) { return 0; }
    public static boolean FotoFaceBeautyEngineWrapper_hasFace(long p, FotoFaceBeautyEngineWrapper self) { return false; }
    public static void FotoFaceBeautyEngineWrapper_getFaceBounds(long p, FotoFaceBeautyEngineWrapper self, long a, FotoBeautyRectVector b) { clear(a); }
    public static void FotoFaceBeautyEngineWrapper_selectFace(long p, FotoFaceBeautyEngineWrapper self, int a) { }
    public static void FotoFaceBeautyEngineWrapper_getFaceKeyPoints(long p, FotoFaceBeautyEngineWrapper self, long a, FaceKeyPoints b, int c) { }
    public static void FotoFaceBeautyEngineWrapper_getInitPinnedPts(long p, FotoFaceBeautyEngineWrapper self, long a, FotoBeautyPoint b, long c, FotoBeautyPoint d) { }
    public static void FotoFaceBeautyEngineWrapper_alignFaceWithPinnedPts(long p, FotoFaceBeautyEngineWrapper self, long a, FotoBeautyPoint b, long c, FotoBeautyPoint d) { }
    public static void FotoFaceBeautyEngineWrapper_enterState__SWIG_0(long p, FotoFaceBeautyEngineWrapper self, int a, long b, StateParamBase c) { }
    public static void FotoFaceBeautyEngineWrapper_enterState__SWIG_1(long p, FotoFaceBeautyEngineWrapper self, int a) { }
    public static void FotoFaceBeautyEngineWrapper_exitState(long p, FotoFaceBeautyEngineWrapper self) { }
    public static void FotoFaceBeautyEngineWrapper_operate(long p, FotoFaceBeautyEngineWrapper self, long a, StateParamBase b) { }
    public static void FotoFaceBeautyEngineWrapper_getSuggestParams(long p, FotoFaceBeautyEngineWrapper self, long a, StateParamBase b) { }
    public static void FotoFaceBeautyEngineWrapper_setIsFastPhone(long p, FotoFaceBeautyEngineWrapper self, boolean a) { }
    public static void FotoFaceBeautyEngineWrapper_setNeedDetectFace(long p, FotoFaceBeautyEngineWrapper self, boolean a) { }

    public static void FotoFaceBeautyEngineWrapper_getResultImage(long p, FotoFaceBeautyEngineWrapper self, Bitmap out) {
        Bitmap image = (Bitmap) field(p, "image");
        if (image == null)
            return;
        int w = Math.min(image.getWidth(), out.getWidth()), h = Math.min(image.getHeight(), out.getHeight());
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // Skin filter and utilities: no face is found, so no rects or skin colours; images stay as they are.

    public static void FilterSkinWrapper_getFaceRects__SWIG_0(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyRectVector d, boolean e, float f, float g) { clear(c); }
    public static void FilterSkinWrapper_getFaceRects__SWIG_1(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyRectVector d, boolean e, float f) { clear(c); }
    public static void FilterSkinWrapper_getFaceRects__SWIG_2(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyRectVector d, boolean e) { clear(c); }
    public static void FilterSkinWrapper_getFaceRects__SWIG_3(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyRectVector d) { clear(c); }
    public static void FilterSkinWrapper_getSkinColors__SWIG_0(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyScalarVector d, int e, float f) { clear(c); }
    public static void FilterSkinWrapper_getSkinColors__SWIG_1(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyScalarVector d, int e) { clear(c); }
    public static void FilterSkinWrapper_getSkinColors__SWIG_2(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, long c, FotoBeautyScalarVector d) { clear(c); }
    public static void FilterSkinWrapper_getSkinColors__SWIG_3(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, Bitmap c, int d, float e) { }
    public static void FilterSkinWrapper_getSkinColors__SWIG_4(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, Bitmap c, int d) { }
    public static void FilterSkinWrapper_getSkinColors__SWIG_5(long p, FilterSkinWrapper self, AssetManager a, Bitmap b, Bitmap c) { }
    public static void BeautyUtilityWrapper_getBeautyMaigc(Bitmap a, float b) { }
    public static void BeautyUtilityWrapper_imageEnhance(Bitmap a, int b, float c) { }

    // Mix params: each pop removes the last entry of its vector field.

    public static void FotoFaceBeautifyMixParams_popUserTappedPoints(long p, FotoFaceBeautifyMixParams self) { pop(p, "userTappedPoints"); }
    public static void FotoFaceBeautifyMixParams_popMannualSlimOperationData(long p, FotoFaceBeautifyMixParams self) { pop(p, "mMannualSlimOperationData"); }
    public static void FotoFaceBeautifyMixParams_popmMannualSlimNoseOperationData(long p, FotoFaceBeautifyMixParams self) { pop(p, "mMannualSlimNoseOperationData"); }
    public static void FotoFaceBeautifyMixParams_popmMannualEyeBigData(long p, FotoFaceBeautifyMixParams self) { pop(p, "mMannualEyeBigData"); }
    public static void FotoFaceBeautifyMixParams_popmBagContours(long p, FotoFaceBeautifyMixParams self) { pop(p, "mBagContours"); }

    // The two SWIG base classes.

    public static void delete_StateParamBase(long p) { free(p); }
    public static void delete_WrapperBase(long p) { free(p); }

    // Enum constants (numbered in declaration order within each enum), constructors, destructors,
    // upcasts, field accessors and vector operations, one line each.

    public static float BeautyFaceMannualEyeBiggerData_brushSize_get(long p, BeautyFaceMannualEyeBiggerData self) { return getF(p, "brushSize"); }
    public static void BeautyFaceMannualEyeBiggerData_brushSize_set(long p, BeautyFaceMannualEyeBiggerData self, float a) { put(p, "brushSize", a); }
    public static int BeautyFaceMannualEyeBiggerData_xcord_get(long p, BeautyFaceMannualEyeBiggerData self) { return getI(p, "xcord"); }
    public static void BeautyFaceMannualEyeBiggerData_xcord_set(long p, BeautyFaceMannualEyeBiggerData self, int a) { put(p, "xcord", a); }
    public static int BeautyFaceMannualEyeBiggerData_ycord_get(long p, BeautyFaceMannualEyeBiggerData self) { return getI(p, "ycord"); }
    public static void BeautyFaceMannualEyeBiggerData_ycord_set(long p, BeautyFaceMannualEyeBiggerData self, int a) { put(p, "ycord", a); }
    public static float BeautyFaceMannualEyeBiggerData_zoomLevel_get(long p, BeautyFaceMannualEyeBiggerData self) { return getF(p, "zoomLevel"); }
    public static void BeautyFaceMannualEyeBiggerData_zoomLevel_set(long p, BeautyFaceMannualEyeBiggerData self, float a) { put(p, "zoomLevel", a); }
    public static void delete_BeautyFaceMannualEyeBiggerData(long p) { free(p); }
    public static long new_BeautyFaceMannualEyeBiggerData() { return alloc(); }
    public static float BeautyFaceMannualSlimData_brushSize_get(long p, BeautyFaceMannualSlimData self) { return getF(p, "brushSize"); }
    public static void BeautyFaceMannualSlimData_brushSize_set(long p, BeautyFaceMannualSlimData self, float a) { put(p, "brushSize", a); }
    public static int BeautyFaceMannualSlimData_xend_get(long p, BeautyFaceMannualSlimData self) { return getI(p, "xend"); }
    public static void BeautyFaceMannualSlimData_xend_set(long p, BeautyFaceMannualSlimData self, int a) { put(p, "xend", a); }
    public static int BeautyFaceMannualSlimData_xstart_get(long p, BeautyFaceMannualSlimData self) { return getI(p, "xstart"); }
    public static void BeautyFaceMannualSlimData_xstart_set(long p, BeautyFaceMannualSlimData self, int a) { put(p, "xstart", a); }
    public static int BeautyFaceMannualSlimData_yend_get(long p, BeautyFaceMannualSlimData self) { return getI(p, "yend"); }
    public static void BeautyFaceMannualSlimData_yend_set(long p, BeautyFaceMannualSlimData self, int a) { put(p, "yend", a); }
    public static int BeautyFaceMannualSlimData_ystart_get(long p, BeautyFaceMannualSlimData self) { return getI(p, "ystart"); }
    public static void BeautyFaceMannualSlimData_ystart_set(long p, BeautyFaceMannualSlimData self, int a) { put(p, "ystart", a); }
    public static float BeautyFaceMannualSlimData_zoomLevel_get(long p, BeautyFaceMannualSlimData self) { return getF(p, "zoomLevel"); }
    public static void BeautyFaceMannualSlimData_zoomLevel_set(long p, BeautyFaceMannualSlimData self, float a) { put(p, "zoomLevel", a); }
    public static void delete_BeautyFaceMannualSlimData(long p) { free(p); }
    public static long new_BeautyFaceMannualSlimData() { return alloc(); }
    public static float BeautyFilterParams_blendValue_get(long p, BeautyFilterParams self) { return getF(p, "blendValue"); }
    public static void BeautyFilterParams_blendValue_set(long p, BeautyFilterParams self, float a) { put(p, "blendValue", a); }
    public static int BeautyFilterParams_filterType_get(long p, BeautyFilterParams self) { return getI(p, "filterType"); }
    public static void BeautyFilterParams_filterType_set(long p, BeautyFilterParams self, int a) { put(p, "filterType", a); }
    public static void delete_BeautyFilterParams(long p) { free(p); }
    public static long new_BeautyFilterParams() { return alloc(); }
    public static void BeautyPointVector_add(long p, BeautyPointVector self, long a, FotoBeautyPoint b) { addCopy(p, a); }
    public static long BeautyPointVector_capacity(long p, BeautyPointVector self) { return capacity(p); }
    public static void BeautyPointVector_clear(long p, BeautyPointVector self) { clear(p); }
    public static long BeautyPointVector_get(long p, BeautyPointVector self, int a) { return item(p, a); }
    public static boolean BeautyPointVector_isEmpty(long p, BeautyPointVector self) { return size(p) == 0; }
    public static void BeautyPointVector_reserve(long p, BeautyPointVector self, long a) { reserve(p, a); }
    public static void BeautyPointVector_set(long p, BeautyPointVector self, int a, long b, FotoBeautyPoint c) { setCopy(p, a, b); }
    public static long BeautyPointVector_size(long p, BeautyPointVector self) { return size(p); }
    public static void delete_BeautyPointVector(long p) { free(p); }
    public static long new_BeautyPointVector__SWIG_0() { return alloc(); }
    public static long new_BeautyPointVector__SWIG_1(long a) { return vector(a, null); }
    public static void delete_BeautyUtilityWrapper(long p) { free(p); }
    public static long new_BeautyUtilityWrapper() { return alloc(); }
    public static void CustomVector_add(long p, CustomVector self, long a, FotoUserTappedPt b) { addCopy(p, a); }
    public static long CustomVector_capacity(long p, CustomVector self) { return capacity(p); }
    public static void CustomVector_clear(long p, CustomVector self) { clear(p); }
    public static long CustomVector_get(long p, CustomVector self, int a) { return item(p, a); }
    public static boolean CustomVector_isEmpty(long p, CustomVector self) { return size(p) == 0; }
    public static void CustomVector_reserve(long p, CustomVector self, long a) { reserve(p, a); }
    public static void CustomVector_set(long p, CustomVector self, int a, long b, FotoUserTappedPt c) { setCopy(p, a, b); }
    public static long CustomVector_size(long p, CustomVector self) { return size(p); }
    public static void delete_CustomVector(long p) { free(p); }
    public static long new_CustomVector__SWIG_0() { return alloc(); }
    public static long new_CustomVector__SWIG_1(long a) { return vector(a, null); }
    public static long FaceKeyPoints_chin_get(long p, FaceKeyPoints self) { return child(p, "chin"); }
    public static void FaceKeyPoints_chin_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "chin"), a); }
    public static long FaceKeyPoints_forehead_get(long p, FaceKeyPoints self) { return child(p, "forehead"); }
    public static void FaceKeyPoints_forehead_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "forehead"), a); }
    public static long FaceKeyPoints_leftEye_get(long p, FaceKeyPoints self) { return child(p, "leftEye"); }
    public static void FaceKeyPoints_leftEye_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "leftEye"), a); }
    public static long FaceKeyPoints_meixin_get(long p, FaceKeyPoints self) { return child(p, "meixin"); }
    public static void FaceKeyPoints_meixin_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "meixin"), a); }
    public static long FaceKeyPoints_mouth_get(long p, FaceKeyPoints self) { return child(p, "mouth"); }
    public static void FaceKeyPoints_mouth_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "mouth"), a); }
    public static long FaceKeyPoints_mustache_get(long p, FaceKeyPoints self) { return child(p, "mustache"); }
    public static void FaceKeyPoints_mustache_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "mustache"), a); }
    public static long FaceKeyPoints_noseTip_get(long p, FaceKeyPoints self) { return child(p, "noseTip"); }
    public static void FaceKeyPoints_noseTip_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "noseTip"), a); }
    public static long FaceKeyPoints_rightEye_get(long p, FaceKeyPoints self) { return child(p, "rightEye"); }
    public static void FaceKeyPoints_rightEye_set(long p, FaceKeyPoints self, long a, FotoBeautyPoint b) { assign(child(p, "rightEye"), a); }
    public static void delete_FaceKeyPoints(long p) { free(p); }
    public static long new_FaceKeyPoints() { return alloc(); }
    public static long FilterSkinWrapper_SWIGUpcast(long p) { return p; }
    public static void delete_FilterSkinWrapper(long p) { free(p); }
    public static long new_FilterSkinWrapper__SWIG_0(boolean hasAlpha) { return alloc(); }
    public static long new_FilterSkinWrapper__SWIG_1() { return alloc(); }
    public static void FotoBeautyMakeupElementParams_add(long p, FotoBeautyMakeupElementParams self, float a) { add(p, a); }
    public static long FotoBeautyMakeupElementParams_capacity(long p, FotoBeautyMakeupElementParams self) { return capacity(p); }
    public static void FotoBeautyMakeupElementParams_clear(long p, FotoBeautyMakeupElementParams self) { clear(p); }
    public static float FotoBeautyMakeupElementParams_get(long p, FotoBeautyMakeupElementParams self, int a) { return (Float) value(p, a); }
    public static boolean FotoBeautyMakeupElementParams_isEmpty(long p, FotoBeautyMakeupElementParams self) { return size(p) == 0; }
    public static void FotoBeautyMakeupElementParams_reserve(long p, FotoBeautyMakeupElementParams self, long a) { reserve(p, a); }
    public static void FotoBeautyMakeupElementParams_set(long p, FotoBeautyMakeupElementParams self, int a, float b) { setValue(p, a, b); }
    public static long FotoBeautyMakeupElementParams_size(long p, FotoBeautyMakeupElementParams self) { return size(p); }
    public static void delete_FotoBeautyMakeupElementParams(long p) { free(p); }
    public static long new_FotoBeautyMakeupElementParams__SWIG_0() { return alloc(); }
    public static long new_FotoBeautyMakeupElementParams__SWIG_1(long a) { return vector(a, 0f); }
    public static void FotoBeautyMakeupParams_add(long p, FotoBeautyMakeupParams self, long a, StateMakeupElementParam b) { addCopy(p, a); }
    public static long FotoBeautyMakeupParams_capacity(long p, FotoBeautyMakeupParams self) { return capacity(p); }
    public static void FotoBeautyMakeupParams_clear(long p, FotoBeautyMakeupParams self) { clear(p); }
    public static long FotoBeautyMakeupParams_get(long p, FotoBeautyMakeupParams self, int a) { return item(p, a); }
    public static boolean FotoBeautyMakeupParams_isEmpty(long p, FotoBeautyMakeupParams self) { return size(p) == 0; }
    public static void FotoBeautyMakeupParams_reserve(long p, FotoBeautyMakeupParams self, long a) { reserve(p, a); }
    public static void FotoBeautyMakeupParams_set(long p, FotoBeautyMakeupParams self, int a, long b, StateMakeupElementParam c) { setCopy(p, a, b); }
    public static long FotoBeautyMakeupParams_size(long p, FotoBeautyMakeupParams self) { return size(p); }
    public static void delete_FotoBeautyMakeupParams(long p) { free(p); }
    public static long new_FotoBeautyMakeupParams__SWIG_0() { return alloc(); }
    public static long new_FotoBeautyMakeupParams__SWIG_1(long a) { return vector(a, null); }
    public static void FotoBeautyMakeupTexFiles_add(long p, FotoBeautyMakeupTexFiles self, String a) { add(p, a); }
    public static long FotoBeautyMakeupTexFiles_capacity(long p, FotoBeautyMakeupTexFiles self) { return capacity(p); }
    public static void FotoBeautyMakeupTexFiles_clear(long p, FotoBeautyMakeupTexFiles self) { clear(p); }
    public static String FotoBeautyMakeupTexFiles_get(long p, FotoBeautyMakeupTexFiles self, int a) { return (String) value(p, a); }
    public static boolean FotoBeautyMakeupTexFiles_isEmpty(long p, FotoBeautyMakeupTexFiles self) { return size(p) == 0; }
    public static void FotoBeautyMakeupTexFiles_reserve(long p, FotoBeautyMakeupTexFiles self, long a) { reserve(p, a); }
    public static void FotoBeautyMakeupTexFiles_set(long p, FotoBeautyMakeupTexFiles self, int a, String b) { setValue(p, a, b); }
    public static long FotoBeautyMakeupTexFiles_size(long p, FotoBeautyMakeupTexFiles self) { return size(p); }
    public static void delete_FotoBeautyMakeupTexFiles(long p) { free(p); }
    public static long new_FotoBeautyMakeupTexFiles__SWIG_0() { return alloc(); }
    public static long new_FotoBeautyMakeupTexFiles__SWIG_1(long a) { return vector(a, ""); }
    public static float FotoBeautyPoint_x_get(long p, FotoBeautyPoint self) { return getF(p, "x"); }
    public static void FotoBeautyPoint_x_set(long p, FotoBeautyPoint self, float a) { put(p, "x", a); }
    public static float FotoBeautyPoint_y_get(long p, FotoBeautyPoint self) { return getF(p, "y"); }
    public static void FotoBeautyPoint_y_set(long p, FotoBeautyPoint self, float a) { put(p, "y", a); }
    public static void delete_FotoBeautyPoint(long p) { free(p); }
    public static long new_FotoBeautyPoint() { return alloc(); }
    public static float FotoBeautyRect_height_get(long p, FotoBeautyRect self) { return getF(p, "height"); }
    public static void FotoBeautyRect_height_set(long p, FotoBeautyRect self, float a) { put(p, "height", a); }
    public static float FotoBeautyRect_width_get(long p, FotoBeautyRect self) { return getF(p, "width"); }
    public static void FotoBeautyRect_width_set(long p, FotoBeautyRect self, float a) { put(p, "width", a); }
    public static float FotoBeautyRect_x_get(long p, FotoBeautyRect self) { return getF(p, "x"); }
    public static void FotoBeautyRect_x_set(long p, FotoBeautyRect self, float a) { put(p, "x", a); }
    public static float FotoBeautyRect_y_get(long p, FotoBeautyRect self) { return getF(p, "y"); }
    public static void FotoBeautyRect_y_set(long p, FotoBeautyRect self, float a) { put(p, "y", a); }
    public static void delete_FotoBeautyRect(long p) { free(p); }
    public static long new_FotoBeautyRect() { return alloc(); }
    public static void FotoBeautyRectVector_add(long p, FotoBeautyRectVector self, long a, FotoBeautyRect b) { addCopy(p, a); }
    public static long FotoBeautyRectVector_capacity(long p, FotoBeautyRectVector self) { return capacity(p); }
    public static void FotoBeautyRectVector_clear(long p, FotoBeautyRectVector self) { clear(p); }
    public static long FotoBeautyRectVector_get(long p, FotoBeautyRectVector self, int a) { return item(p, a); }
    public static boolean FotoBeautyRectVector_isEmpty(long p, FotoBeautyRectVector self) { return size(p) == 0; }
    public static void FotoBeautyRectVector_reserve(long p, FotoBeautyRectVector self, long a) { reserve(p, a); }
    public static void FotoBeautyRectVector_set(long p, FotoBeautyRectVector self, int a, long b, FotoBeautyRect c) { setCopy(p, a, b); }
    public static long FotoBeautyRectVector_size(long p, FotoBeautyRectVector self) { return size(p); }
    public static void delete_FotoBeautyRectVector(long p) { free(p); }
    public static long new_FotoBeautyRectVector__SWIG_0() { return alloc(); }
    public static long new_FotoBeautyRectVector__SWIG_1(long a) { return vector(a, null); }
    public static void FotoBeautyRemoveEyeBagVector_add(long p, FotoBeautyRemoveEyeBagVector self, long a, FotoRemoveEyebagContour b) { addCopy(p, a); }
    public static long FotoBeautyRemoveEyeBagVector_capacity(long p, FotoBeautyRemoveEyeBagVector self) { return capacity(p); }
    public static void FotoBeautyRemoveEyeBagVector_clear(long p, FotoBeautyRemoveEyeBagVector self) { clear(p); }
    public static long FotoBeautyRemoveEyeBagVector_get(long p, FotoBeautyRemoveEyeBagVector self, int a) { return item(p, a); }
    public static boolean FotoBeautyRemoveEyeBagVector_isEmpty(long p, FotoBeautyRemoveEyeBagVector self) { return size(p) == 0; }
    public static void FotoBeautyRemoveEyeBagVector_reserve(long p, FotoBeautyRemoveEyeBagVector self, long a) { reserve(p, a); }
    public static void FotoBeautyRemoveEyeBagVector_set(long p, FotoBeautyRemoveEyeBagVector self, int a, long b, FotoRemoveEyebagContour c) { setCopy(p, a, b); }
    public static long FotoBeautyRemoveEyeBagVector_size(long p, FotoBeautyRemoveEyeBagVector self) { return size(p); }
    public static void delete_FotoBeautyRemoveEyeBagVector(long p) { free(p); }
    public static long new_FotoBeautyRemoveEyeBagVector__SWIG_0() { return alloc(); }
    public static long new_FotoBeautyRemoveEyeBagVector__SWIG_1(long a) { return vector(a, null); }
    public static double FotoBeautyScalar_a_get(long p, FotoBeautyScalar self) { return getD(p, "a"); }
    public static void FotoBeautyScalar_a_set(long p, FotoBeautyScalar self, double a) { put(p, "a", a); }
    public static double FotoBeautyScalar_b_get(long p, FotoBeautyScalar self) { return getD(p, "b"); }
    public static void FotoBeautyScalar_b_set(long p, FotoBeautyScalar self, double a) { put(p, "b", a); }
    public static double FotoBeautyScalar_g_get(long p, FotoBeautyScalar self) { return getD(p, "g"); }
    public static void FotoBeautyScalar_g_set(long p, FotoBeautyScalar self, double a) { put(p, "g", a); }
    public static double FotoBeautyScalar_r_get(long p, FotoBeautyScalar self) { return getD(p, "r"); }
    public static void FotoBeautyScalar_r_set(long p, FotoBeautyScalar self, double a) { put(p, "r", a); }
    public static void delete_FotoBeautyScalar(long p) { free(p); }
    public static long new_FotoBeautyScalar() { return alloc(); }
    public static void FotoBeautyScalarVector_add(long p, FotoBeautyScalarVector self, long a, FotoBeautyScalar b) { addCopy(p, a); }
    public static long FotoBeautyScalarVector_capacity(long p, FotoBeautyScalarVector self) { return capacity(p); }
    public static void FotoBeautyScalarVector_clear(long p, FotoBeautyScalarVector self) { clear(p); }
    public static long FotoBeautyScalarVector_get(long p, FotoBeautyScalarVector self, int a) { return item(p, a); }
    public static boolean FotoBeautyScalarVector_isEmpty(long p, FotoBeautyScalarVector self) { return size(p) == 0; }
    public static void FotoBeautyScalarVector_reserve(long p, FotoBeautyScalarVector self, long a) { reserve(p, a); }
    public static void FotoBeautyScalarVector_set(long p, FotoBeautyScalarVector self, int a, long b, FotoBeautyScalar c) { setCopy(p, a, b); }
    public static long FotoBeautyScalarVector_size(long p, FotoBeautyScalarVector self) { return size(p); }
    public static void delete_FotoBeautyScalarVector(long p) { free(p); }
    public static long new_FotoBeautyScalarVector__SWIG_0() { return alloc(); }
    public static long new_FotoBeautyScalarVector__SWIG_1(long a) { return vector(a, null); }
    public static float FotoFaceAdjustParams_adjustDelta_get(long p, FotoFaceAdjustParams self) { return getF(p, "adjustDelta"); }
    public static void FotoFaceAdjustParams_adjustDelta_set(long p, FotoFaceAdjustParams self, float a) { put(p, "adjustDelta", a); }
    public static int FotoFaceAdjustParams_adjustType_get(long p, FotoFaceAdjustParams self) { return getI(p, "adjustType"); }
    public static void FotoFaceAdjustParams_adjustType_set(long p, FotoFaceAdjustParams self, int a) { put(p, "adjustType", a); }
    public static void delete_FotoFaceAdjustParams(long p) { free(p); }
    public static long new_FotoFaceAdjustParams() { return alloc(); }
    public static long FotoFaceBeautifyMixParams_adjustParams_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "adjustParams"); }
    public static void FotoFaceBeautifyMixParams_adjustParams_set(long p, FotoFaceBeautifyMixParams self, long a, FotoFaceAdjustParams b) { assign(child(p, "adjustParams"), a); }
    public static float FotoFaceBeautifyMixParams_bigeyelevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "bigeyelevel"); }
    public static void FotoFaceBeautifyMixParams_bigeyelevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "bigeyelevel", a); }
    public static float FotoFaceBeautifyMixParams_blend_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "blend"); }
    public static void FotoFaceBeautifyMixParams_blend_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "blend", a); }
    public static float FotoFaceBeautifyMixParams_brighteneyelevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "brighteneyelevel"); }
    public static void FotoFaceBeautifyMixParams_brighteneyelevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "brighteneyelevel", a); }
    public static boolean FotoFaceBeautifyMixParams_isAutoEyeBagOn_get(long p, FotoFaceBeautifyMixParams self) { return getZ(p, "isAutoEyeBagOn"); }
    public static void FotoFaceBeautifyMixParams_isAutoEyeBagOn_set(long p, FotoFaceBeautifyMixParams self, boolean a) { put(p, "isAutoEyeBagOn", a); }
    public static boolean FotoFaceBeautifyMixParams_isHelmishOn_get(long p, FotoFaceBeautifyMixParams self) { return getZ(p, "isHelmishOn"); }
    public static void FotoFaceBeautifyMixParams_isHelmishOn_set(long p, FotoFaceBeautifyMixParams self, boolean a) { put(p, "isHelmishOn", a); }
    public static boolean FotoFaceBeautifyMixParams_isMaskOn_get(long p, FotoFaceBeautifyMixParams self) { return getZ(p, "isMaskOn"); }
    public static void FotoFaceBeautifyMixParams_isMaskOn_set(long p, FotoFaceBeautifyMixParams self, boolean a) { put(p, "isMaskOn", a); }
    public static boolean FotoFaceBeautifyMixParams_isUseFaceSkinMask_get(long p, FotoFaceBeautifyMixParams self) { return getZ(p, "isUseFaceSkinMask"); }
    public static void FotoFaceBeautifyMixParams_isUseFaceSkinMask_set(long p, FotoFaceBeautifyMixParams self, boolean a) { put(p, "isUseFaceSkinMask", a); }
    public static long FotoFaceBeautifyMixParams_mBagContours_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "mBagContours"); }
    public static void FotoFaceBeautifyMixParams_mBagContours_set(long p, FotoFaceBeautifyMixParams self, long a, VectorOfBeautyPointVector b) { assign(child(p, "mBagContours"), a); }
    public static int FotoFaceBeautifyMixParams_mCurveType_get(long p, FotoFaceBeautifyMixParams self) { return getI(p, "mCurveType"); }
    public static void FotoFaceBeautifyMixParams_mCurveType_set(long p, FotoFaceBeautifyMixParams self, int a) { put(p, "mCurveType", a); }
    public static long FotoFaceBeautifyMixParams_mFilter_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "mFilter"); }
    public static void FotoFaceBeautifyMixParams_mFilter_set(long p, FotoFaceBeautifyMixParams self, long a, BeautyFilterParams b) { assign(child(p, "mFilter"), a); }
    public static boolean FotoFaceBeautifyMixParams_mForceLightAdjust_get(long p, FotoFaceBeautifyMixParams self) { return getZ(p, "mForceLightAdjust"); }
    public static void FotoFaceBeautifyMixParams_mForceLightAdjust_set(long p, FotoFaceBeautifyMixParams self, boolean a) { put(p, "mForceLightAdjust", a); }
    public static long FotoFaceBeautifyMixParams_mMannualEyeBigData_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "mMannualEyeBigData"); }
    public static void FotoFaceBeautifyMixParams_mMannualEyeBigData_set(long p, FotoFaceBeautifyMixParams self, long a, MEyeBigDataVector b) { assign(child(p, "mMannualEyeBigData"), a); }
    public static long FotoFaceBeautifyMixParams_mMannualSlimNoseOperationData_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "mMannualSlimNoseOperationData"); }
    public static void FotoFaceBeautifyMixParams_mMannualSlimNoseOperationData_set(long p, FotoFaceBeautifyMixParams self, long a, MSlimDataVector b) { assign(child(p, "mMannualSlimNoseOperationData"), a); }
    public static long FotoFaceBeautifyMixParams_mMannualSlimOperationData_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "mMannualSlimOperationData"); }
    public static void FotoFaceBeautifyMixParams_mMannualSlimOperationData_set(long p, FotoFaceBeautifyMixParams self, long a, MSlimDataVector b) { assign(child(p, "mMannualSlimOperationData"), a); }
    public static int FotoFaceBeautifyMixParams_mSmoothType_get(long p, FotoFaceBeautifyMixParams self) { return getI(p, "mSmoothType"); }
    public static void FotoFaceBeautifyMixParams_mSmoothType_set(long p, FotoFaceBeautifyMixParams self, int a) { put(p, "mSmoothType", a); }
    public static int FotoFaceBeautifyMixParams_mSoftEngineType_get(long p, FotoFaceBeautifyMixParams self) { return getI(p, "mSoftEngineType"); }
    public static void FotoFaceBeautifyMixParams_mSoftEngineType_set(long p, FotoFaceBeautifyMixParams self, int a) { put(p, "mSoftEngineType", a); }
    public static float FotoFaceBeautifyMixParams_noseLevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "noseLevel"); }
    public static void FotoFaceBeautifyMixParams_noseLevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "noseLevel", a); }
    public static float FotoFaceBeautifyMixParams_skintonelevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "skintonelevel"); }
    public static void FotoFaceBeautifyMixParams_skintonelevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "skintonelevel", a); }
    public static float FotoFaceBeautifyMixParams_slimNoseLevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "slimNoseLevel"); }
    public static void FotoFaceBeautifyMixParams_slimNoseLevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "slimNoseLevel", a); }
    public static float FotoFaceBeautifyMixParams_slimfacelevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "slimfacelevel"); }
    public static void FotoFaceBeautifyMixParams_slimfacelevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "slimfacelevel", a); }
    public static float FotoFaceBeautifyMixParams_teethwhitenlevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "teethwhitenlevel"); }
    public static void FotoFaceBeautifyMixParams_teethwhitenlevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "teethwhitenlevel", a); }
    public static float FotoFaceBeautifyMixParams_texturelevel_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "texturelevel"); }
    public static void FotoFaceBeautifyMixParams_texturelevel_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "texturelevel", a); }
    public static long FotoFaceBeautifyMixParams_userTappedPoints_get(long p, FotoFaceBeautifyMixParams self) { return child(p, "userTappedPoints"); }
    public static void FotoFaceBeautifyMixParams_userTappedPoints_set(long p, FotoFaceBeautifyMixParams self, long a, CustomVector b) { assign(child(p, "userTappedPoints"), a); }
    public static float FotoFaceBeautifyMixParams_whitness_get(long p, FotoFaceBeautifyMixParams self) { return getF(p, "whitness"); }
    public static void FotoFaceBeautifyMixParams_whitness_set(long p, FotoFaceBeautifyMixParams self, float a) { put(p, "whitness", a); }
    public static void delete_FotoFaceBeautifyMixParams(long p) { free(p); }
    public static long new_FotoFaceBeautifyMixParams() { return alloc(); }
    public static String FotoFaceBeautifyPrepareData_cacasdfile_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "cacasdfile"); }
    public static void FotoFaceBeautifyPrepareData_cacasdfile_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "cacasdfile", a); }
    public static String FotoFaceBeautifyPrepareData_documentDir_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "documentDir"); }
    public static void FotoFaceBeautifyPrepareData_documentDir_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "documentDir", a); }
    public static String FotoFaceBeautifyPrepareData_faceCacasd_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "faceCacasd"); }
    public static void FotoFaceBeautifyPrepareData_faceCacasd_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "faceCacasd", a); }
    public static String FotoFaceBeautifyPrepareData_intputScoreFile_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "intputScoreFile"); }
    public static void FotoFaceBeautifyPrepareData_intputScoreFile_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "intputScoreFile", a); }
    public static String FotoFaceBeautifyPrepareData_lefteyeCacasd_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "lefteyeCacasd"); }
    public static void FotoFaceBeautifyPrepareData_lefteyeCacasd_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "lefteyeCacasd", a); }
    public static String FotoFaceBeautifyPrepareData_mouthCacasd_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "mouthCacasd"); }
    public static void FotoFaceBeautifyPrepareData_mouthCacasd_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "mouthCacasd", a); }
    public static String FotoFaceBeautifyPrepareData_opencvDataDir_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "opencvDataDir"); }
    public static void FotoFaceBeautifyPrepareData_opencvDataDir_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "opencvDataDir", a); }
    public static String FotoFaceBeautifyPrepareData_outPutFilePath_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "outPutFilePath"); }
    public static void FotoFaceBeautifyPrepareData_outPutFilePath_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "outPutFilePath", a); }
    public static String FotoFaceBeautifyPrepareData_righteyeCacasd_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "righteyeCacasd"); }
    public static void FotoFaceBeautifyPrepareData_righteyeCacasd_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "righteyeCacasd", a); }
    public static String FotoFaceBeautifyPrepareData_trainDataFolder_get(long p, FotoFaceBeautifyPrepareData self) { return getS(p, "trainDataFolder"); }
    public static void FotoFaceBeautifyPrepareData_trainDataFolder_set(long p, FotoFaceBeautifyPrepareData self, String a) { put(p, "trainDataFolder", a); }
    public static void delete_FotoFaceBeautifyPrepareData(long p) { free(p); }
    public static long new_FotoFaceBeautifyPrepareData() { return alloc(); }
    public static long FotoFaceBeautyEngineWrapper_SWIGUpcast(long p) { return p; }
    public static void delete_FotoFaceBeautyEngineWrapper(long p) { free(p); }
    public static long new_FotoFaceBeautyEngineWrapper__SWIG_0(boolean hasAlpha) { return alloc(); }
    public static long new_FotoFaceBeautyEngineWrapper__SWIG_1() { return alloc(); }
    public static long FotoRemoveEyebagContour_pts_get(long p, FotoRemoveEyebagContour self) { return child(p, "pts"); }
    public static void FotoRemoveEyebagContour_pts_set(long p, FotoRemoveEyebagContour self, long a, BeautyPointVector b) { assign(child(p, "pts"), a); }
    public static int FotoRemoveEyebagContour_thickness_get(long p, FotoRemoveEyebagContour self) { return getI(p, "thickness"); }
    public static void FotoRemoveEyebagContour_thickness_set(long p, FotoRemoveEyebagContour self, int a) { put(p, "thickness", a); }
    public static void delete_FotoRemoveEyebagContour(long p) { free(p); }
    public static long new_FotoRemoveEyebagContour() { return alloc(); }
    public static float FotoRotatedRect_angle_get(long p, FotoRotatedRect self) { return getF(p, "angle"); }
    public static void FotoRotatedRect_angle_set(long p, FotoRotatedRect self, float a) { put(p, "angle", a); }
    public static long FotoRotatedRect_center_get(long p, FotoRotatedRect self) { return child(p, "center"); }
    public static void FotoRotatedRect_center_set(long p, FotoRotatedRect self, long a, FotoBeautyPoint b) { assign(child(p, "center"), a); }
    public static long FotoRotatedRect_size_get(long p, FotoRotatedRect self) { return child(p, "size"); }
    public static void FotoRotatedRect_size_set(long p, FotoRotatedRect self, long a, FotoBeautyPoint b) { assign(child(p, "size"), a); }
    public static void delete_FotoRotatedRect(long p) { free(p); }
    public static long new_FotoRotatedRect() { return alloc(); }
    public static void FotoRotatedRectVector_add(long p, FotoRotatedRectVector self, long a, FotoRotatedRect b) { addCopy(p, a); }
    public static long FotoRotatedRectVector_capacity(long p, FotoRotatedRectVector self) { return capacity(p); }
    public static void FotoRotatedRectVector_clear(long p, FotoRotatedRectVector self) { clear(p); }
    public static long FotoRotatedRectVector_get(long p, FotoRotatedRectVector self, int a) { return item(p, a); }
    public static boolean FotoRotatedRectVector_isEmpty(long p, FotoRotatedRectVector self) { return size(p) == 0; }
    public static void FotoRotatedRectVector_reserve(long p, FotoRotatedRectVector self, long a) { reserve(p, a); }
    public static void FotoRotatedRectVector_set(long p, FotoRotatedRectVector self, int a, long b, FotoRotatedRect c) { setCopy(p, a, b); }
    public static long FotoRotatedRectVector_size(long p, FotoRotatedRectVector self) { return size(p); }
    public static void delete_FotoRotatedRectVector(long p) { free(p); }
    public static long new_FotoRotatedRectVector__SWIG_0() { return alloc(); }
    public static long new_FotoRotatedRectVector__SWIG_1(long a) { return vector(a, null); }
    public static float FotoUserTappedPt_areRadius_get(long p, FotoUserTappedPt self) { return getF(p, "areRadius"); }
    public static void FotoUserTappedPt_areRadius_set(long p, FotoUserTappedPt self, float a) { put(p, "areRadius", a); }
    public static float FotoUserTappedPt_x_get(long p, FotoUserTappedPt self) { return getF(p, "x"); }
    public static void FotoUserTappedPt_x_set(long p, FotoUserTappedPt self, float a) { put(p, "x", a); }
    public static float FotoUserTappedPt_y_get(long p, FotoUserTappedPt self) { return getF(p, "y"); }
    public static void FotoUserTappedPt_y_set(long p, FotoUserTappedPt self, float a) { put(p, "y", a); }
    public static void delete_FotoUserTappedPt(long p) { free(p); }
    public static long new_FotoUserTappedPt() { return alloc(); }
    public static void MEyeBigDataVector_add(long p, MEyeBigDataVector self, long a, BeautyFaceMannualEyeBiggerData b) { addCopy(p, a); }
    public static long MEyeBigDataVector_capacity(long p, MEyeBigDataVector self) { return capacity(p); }
    public static void MEyeBigDataVector_clear(long p, MEyeBigDataVector self) { clear(p); }
    public static long MEyeBigDataVector_get(long p, MEyeBigDataVector self, int a) { return item(p, a); }
    public static boolean MEyeBigDataVector_isEmpty(long p, MEyeBigDataVector self) { return size(p) == 0; }
    public static void MEyeBigDataVector_reserve(long p, MEyeBigDataVector self, long a) { reserve(p, a); }
    public static void MEyeBigDataVector_set(long p, MEyeBigDataVector self, int a, long b, BeautyFaceMannualEyeBiggerData c) { setCopy(p, a, b); }
    public static long MEyeBigDataVector_size(long p, MEyeBigDataVector self) { return size(p); }
    public static void delete_MEyeBigDataVector(long p) { free(p); }
    public static long new_MEyeBigDataVector__SWIG_0() { return alloc(); }
    public static long new_MEyeBigDataVector__SWIG_1(long a) { return vector(a, null); }
    public static void MSlimDataVector_add(long p, MSlimDataVector self, long a, BeautyFaceMannualSlimData b) { addCopy(p, a); }
    public static long MSlimDataVector_capacity(long p, MSlimDataVector self) { return capacity(p); }
    public static void MSlimDataVector_clear(long p, MSlimDataVector self) { clear(p); }
    public static long MSlimDataVector_get(long p, MSlimDataVector self, int a) { return item(p, a); }
    public static boolean MSlimDataVector_isEmpty(long p, MSlimDataVector self) { return size(p) == 0; }
    public static void MSlimDataVector_reserve(long p, MSlimDataVector self, long a) { reserve(p, a); }
    public static void MSlimDataVector_set(long p, MSlimDataVector self, int a, long b, BeautyFaceMannualSlimData c) { setCopy(p, a, b); }
    public static long MSlimDataVector_size(long p, MSlimDataVector self) { return size(p); }
    public static void delete_MSlimDataVector(long p) { free(p); }
    public static long new_MSlimDataVector__SWIG_0() { return alloc(); }
    public static long new_MSlimDataVector__SWIG_1(long a) { return vector(a, null); }
    public static long StateClearEyeParam_SWIGUpcast(long p) { return p; }
    public static float StateClearEyeParam_level_get(long p, StateClearEyeParam self) { return getF(p, "level"); }
    public static void StateClearEyeParam_level_set(long p, StateClearEyeParam self, float a) { put(p, "level", a); }
    public static void delete_StateClearEyeParam(long p) { free(p); }
    public static long new_StateClearEyeParam() { return alloc(); }
    public static long StateEnhanceNoseParam_SWIGUpcast(long p) { return p; }
    public static float StateEnhanceNoseParam_level_get(long p, StateEnhanceNoseParam self) { return getF(p, "level"); }
    public static void StateEnhanceNoseParam_level_set(long p, StateEnhanceNoseParam self, float a) { put(p, "level", a); }
    public static void delete_StateEnhanceNoseParam(long p) { free(p); }
    public static long new_StateEnhanceNoseParam() { return alloc(); }
    public static long StateEnlargeEyeParam_SWIGUpcast(long p) { return p; }
    public static float StateEnlargeEyeParam_autoLevel_get(long p, StateEnlargeEyeParam self) { return getF(p, "autoLevel"); }
    public static void StateEnlargeEyeParam_autoLevel_set(long p, StateEnlargeEyeParam self, float a) { put(p, "autoLevel", a); }
    public static long StateEnlargeEyeParam_mannualEyeBigData_get(long p, StateEnlargeEyeParam self) { return child(p, "mannualEyeBigData"); }
    public static void StateEnlargeEyeParam_mannualEyeBigData_set(long p, StateEnlargeEyeParam self, long a, MEyeBigDataVector b) { assign(child(p, "mannualEyeBigData"), a); }
    public static void delete_StateEnlargeEyeParam(long p) { free(p); }
    public static long new_StateEnlargeEyeParam() { return alloc(); }
    public static long StateEnlargeEyeSuggestParam_SWIGUpcast(long p) { return p; }
    public static float StateEnlargeEyeSuggestParam_brushSize_in_get(long p, StateEnlargeEyeSuggestParam self) { return getF(p, "brushSize_in"); }
    public static void StateEnlargeEyeSuggestParam_brushSize_in_set(long p, StateEnlargeEyeSuggestParam self, float a) { put(p, "brushSize_in", a); }
    public static float StateEnlargeEyeSuggestParam_currentMannualEyeBigSize_get(long p, StateEnlargeEyeSuggestParam self) { return getF(p, "currentMannualEyeBigSize"); }
    public static void StateEnlargeEyeSuggestParam_currentMannualEyeBigSize_set(long p, StateEnlargeEyeSuggestParam self, float a) { put(p, "currentMannualEyeBigSize", a); }
    public static float StateEnlargeEyeSuggestParam_zoomLevel_in_get(long p, StateEnlargeEyeSuggestParam self) { return getF(p, "zoomLevel_in"); }
    public static void StateEnlargeEyeSuggestParam_zoomLevel_in_set(long p, StateEnlargeEyeSuggestParam self, float a) { put(p, "zoomLevel_in", a); }
    public static void delete_StateEnlargeEyeSuggestParam(long p) { free(p); }
    public static long new_StateEnlargeEyeSuggestParam() { return alloc(); }
    public static long StateMakeupElementParam_SWIGUpcast(long p) { return p; }
    public static boolean StateMakeupElementParam_computeOrAdjust_get(long p, StateMakeupElementParam self) { return getZ(p, "computeOrAdjust"); }
    public static void StateMakeupElementParam_computeOrAdjust_set(long p, StateMakeupElementParam self, boolean a) { put(p, "computeOrAdjust", a); }
    public static long StateMakeupElementParam_params_get(long p, StateMakeupElementParam self) { return child(p, "params"); }
    public static void StateMakeupElementParam_params_set(long p, StateMakeupElementParam self, long a, FotoBeautyMakeupElementParams b) { assign(child(p, "params"), a); }
    public static long StateMakeupElementParam_texFiles_get(long p, StateMakeupElementParam self) { return child(p, "texFiles"); }
    public static void StateMakeupElementParam_texFiles_set(long p, StateMakeupElementParam self, long a, FotoBeautyMakeupTexFiles b) { assign(child(p, "texFiles"), a); }
    public static int StateMakeupElementParam_type_get(long p, StateMakeupElementParam self) { return getI(p, "type"); }
    public static void StateMakeupElementParam_type_set(long p, StateMakeupElementParam self, int a) { put(p, "type", a); }
    public static void delete_StateMakeupElementParam(long p) { free(p); }
    public static long new_StateMakeupElementParam() { return alloc(); }
    public static long StateMakeupParam_SWIGUpcast(long p) { return p; }
    public static float StateMakeupParam_alpha_get(long p, StateMakeupParam self) { return getF(p, "alpha"); }
    public static void StateMakeupParam_alpha_set(long p, StateMakeupParam self, float a) { put(p, "alpha", a); }
    public static boolean StateMakeupParam_computeOrAdjust_get(long p, StateMakeupParam self) { return getZ(p, "computeOrAdjust"); }
    public static void StateMakeupParam_computeOrAdjust_set(long p, StateMakeupParam self, boolean a) { put(p, "computeOrAdjust", a); }
    public static long StateMakeupParam_makeupData_get(long p, StateMakeupParam self) { return child(p, "makeupData"); }
    public static void StateMakeupParam_makeupData_set(long p, StateMakeupParam self, long a, FotoBeautyMakeupParams b) { assign(child(p, "makeupData"), a); }
    public static boolean StateMakeupParam_subjectMakeup_get(long p, StateMakeupParam self) { return getZ(p, "subjectMakeup"); }
    public static void StateMakeupParam_subjectMakeup_set(long p, StateMakeupParam self, boolean a) { put(p, "subjectMakeup", a); }
    public static void delete_StateMakeupParam(long p) { free(p); }
    public static long new_StateMakeupParam() { return alloc(); }
    public static long StateOneKeyBeautyInitParam_SWIGUpcast(long p) { return p; }
    public static boolean StateOneKeyBeautyInitParam_autoQuBan_get(long p, StateOneKeyBeautyInitParam self) { return getZ(p, "autoQuBan"); }
    public static void StateOneKeyBeautyInitParam_autoQuBan_set(long p, StateOneKeyBeautyInitParam self, boolean a) { put(p, "autoQuBan", a); }
    public static float StateOneKeyBeautyInitParam_autoRemoveEyeBagLevel_get(long p, StateOneKeyBeautyInitParam self) { return getF(p, "autoRemoveEyeBagLevel"); }
    public static void StateOneKeyBeautyInitParam_autoRemoveEyeBagLevel_set(long p, StateOneKeyBeautyInitParam self, float a) { put(p, "autoRemoveEyeBagLevel", a); }
    public static float StateOneKeyBeautyInitParam_clearEyeLevel_get(long p, StateOneKeyBeautyInitParam self) { return getF(p, "clearEyeLevel"); }
    public static void StateOneKeyBeautyInitParam_clearEyeLevel_set(long p, StateOneKeyBeautyInitParam self, float a) { put(p, "clearEyeLevel", a); }
    public static float StateOneKeyBeautyInitParam_enhanceNoseLevel_get(long p, StateOneKeyBeautyInitParam self) { return getF(p, "enhanceNoseLevel"); }
    public static void StateOneKeyBeautyInitParam_enhanceNoseLevel_set(long p, StateOneKeyBeautyInitParam self, float a) { put(p, "enhanceNoseLevel", a); }
    public static float StateOneKeyBeautyInitParam_enlargeEyeLevel_get(long p, StateOneKeyBeautyInitParam self) { return getF(p, "enlargeEyeLevel"); }
    public static void StateOneKeyBeautyInitParam_enlargeEyeLevel_set(long p, StateOneKeyBeautyInitParam self, float a) { put(p, "enlargeEyeLevel", a); }
    public static long StateOneKeyBeautyInitParam_param_get(long p, StateOneKeyBeautyInitParam self) { return child(p, "param"); }
    public static void StateOneKeyBeautyInitParam_param_set(long p, StateOneKeyBeautyInitParam self, long a, StateOneKeyBeautyParam b) { assign(child(p, "param"), a); }
    public static float StateOneKeyBeautyInitParam_slimFaceLevel_get(long p, StateOneKeyBeautyInitParam self) { return getF(p, "slimFaceLevel"); }
    public static void StateOneKeyBeautyInitParam_slimFaceLevel_set(long p, StateOneKeyBeautyInitParam self, float a) { put(p, "slimFaceLevel", a); }
    public static float StateOneKeyBeautyInitParam_slimNoseLevel_get(long p, StateOneKeyBeautyInitParam self) { return getF(p, "slimNoseLevel"); }
    public static void StateOneKeyBeautyInitParam_slimNoseLevel_set(long p, StateOneKeyBeautyInitParam self, float a) { put(p, "slimNoseLevel", a); }
    public static void delete_StateOneKeyBeautyInitParam(long p) { free(p); }
    public static long new_StateOneKeyBeautyInitParam() { return alloc(); }
    public static long StateOneKeyBeautyParam_SWIGUpcast(long p) { return p; }
    public static float StateOneKeyBeautyParam_softenLevel_get(long p, StateOneKeyBeautyParam self) { return getF(p, "softenLevel"); }
    public static void StateOneKeyBeautyParam_softenLevel_set(long p, StateOneKeyBeautyParam self, float a) { put(p, "softenLevel", a); }
    public static void delete_StateOneKeyBeautyParam(long p) { free(p); }
    public static long new_StateOneKeyBeautyParam() { return alloc(); }
    public static long StateQubanParam_SWIGUpcast(long p) { return p; }
    public static boolean StateQubanParam_isOpen_get(long p, StateQubanParam self) { return getZ(p, "isOpen"); }
    public static void StateQubanParam_isOpen_set(long p, StateQubanParam self, boolean a) { put(p, "isOpen", a); }
    public static long StateQubanParam_pts_get(long p, StateQubanParam self) { return child(p, "pts"); }
    public static void StateQubanParam_pts_set(long p, StateQubanParam self, long a, CustomVector b) { assign(child(p, "pts"), a); }
    public static void delete_StateQubanParam(long p) { free(p); }
    public static long new_StateQubanParam() { return alloc(); }
    public static long StateQubanSuggestParam_SWIGUpcast(long p) { return p; }
    public static float StateQubanSuggestParam_brushSize_in_get(long p, StateQubanSuggestParam self) { return getF(p, "brushSize_in"); }
    public static void StateQubanSuggestParam_brushSize_in_set(long p, StateQubanSuggestParam self, float a) { put(p, "brushSize_in", a); }
    public static float StateQubanSuggestParam_currentMannualBlemishSize_get(long p, StateQubanSuggestParam self) { return getF(p, "currentMannualBlemishSize"); }
    public static void StateQubanSuggestParam_currentMannualBlemishSize_set(long p, StateQubanSuggestParam self, float a) { put(p, "currentMannualBlemishSize", a); }
    public static int StateQubanSuggestParam_middleBrushSize_get(long p, StateQubanSuggestParam self) { return getI(p, "middleBrushSize"); }
    public static void StateQubanSuggestParam_middleBrushSize_set(long p, StateQubanSuggestParam self, int a) { put(p, "middleBrushSize", a); }
    public static float StateQubanSuggestParam_zoomLevel_in_get(long p, StateQubanSuggestParam self) { return getF(p, "zoomLevel_in"); }
    public static void StateQubanSuggestParam_zoomLevel_in_set(long p, StateQubanSuggestParam self, float a) { put(p, "zoomLevel_in", a); }
    public static void delete_StateQubanSuggestParam(long p) { free(p); }
    public static long new_StateQubanSuggestParam() { return alloc(); }
    public static long StateRemoveEyebagParam_SWIGUpcast(long p) { return p; }
    public static long StateRemoveEyebagParam_bagContour_get(long p, StateRemoveEyebagParam self) { return child(p, "bagContour"); }
    public static void StateRemoveEyebagParam_bagContour_set(long p, StateRemoveEyebagParam self, long a, FotoBeautyRemoveEyeBagVector b) { assign(child(p, "bagContour"), a); }
    public static boolean StateRemoveEyebagParam_isOpen_get(long p, StateRemoveEyebagParam self) { return getZ(p, "isOpen"); }
    public static void StateRemoveEyebagParam_isOpen_set(long p, StateRemoveEyebagParam self, boolean a) { put(p, "isOpen", a); }
    public static float StateRemoveEyebagParam_level_get(long p, StateRemoveEyebagParam self) { return getF(p, "level"); }
    public static void StateRemoveEyebagParam_level_set(long p, StateRemoveEyebagParam self, float a) { put(p, "level", a); }
    public static void delete_StateRemoveEyebagParam(long p) { free(p); }
    public static long new_StateRemoveEyebagParam() { return alloc(); }
    public static long StateSlimFaceParam_SWIGUpcast(long p) { return p; }
    public static float StateSlimFaceParam_autoLevel_get(long p, StateSlimFaceParam self) { return getF(p, "autoLevel"); }
    public static void StateSlimFaceParam_autoLevel_set(long p, StateSlimFaceParam self, float a) { put(p, "autoLevel", a); }
    public static long StateSlimFaceParam_mannualSlimFaceOperationData_get(long p, StateSlimFaceParam self) { return child(p, "mannualSlimFaceOperationData"); }
    public static void StateSlimFaceParam_mannualSlimFaceOperationData_set(long p, StateSlimFaceParam self, long a, MSlimDataVector b) { assign(child(p, "mannualSlimFaceOperationData"), a); }
    public static void delete_StateSlimFaceParam(long p) { free(p); }
    public static long new_StateSlimFaceParam() { return alloc(); }
    public static long StateSlimFaceSuggestParam_SWIGUpcast(long p) { return p; }
    public static float StateSlimFaceSuggestParam_brushSize_in_get(long p, StateSlimFaceSuggestParam self) { return getF(p, "brushSize_in"); }
    public static void StateSlimFaceSuggestParam_brushSize_in_set(long p, StateSlimFaceSuggestParam self, float a) { put(p, "brushSize_in", a); }
    public static float StateSlimFaceSuggestParam_currentMannualSlimFaceSize_get(long p, StateSlimFaceSuggestParam self) { return getF(p, "currentMannualSlimFaceSize"); }
    public static void StateSlimFaceSuggestParam_currentMannualSlimFaceSize_set(long p, StateSlimFaceSuggestParam self, float a) { put(p, "currentMannualSlimFaceSize", a); }
    public static float StateSlimFaceSuggestParam_zoomLevel_in_get(long p, StateSlimFaceSuggestParam self) { return getF(p, "zoomLevel_in"); }
    public static void StateSlimFaceSuggestParam_zoomLevel_in_set(long p, StateSlimFaceSuggestParam self, float a) { put(p, "zoomLevel_in", a); }
    public static void delete_StateSlimFaceSuggestParam(long p) { free(p); }
    public static long new_StateSlimFaceSuggestParam() { return alloc(); }
    public static long StateSlimNoseParam_SWIGUpcast(long p) { return p; }
    public static float StateSlimNoseParam_autoLevel_get(long p, StateSlimNoseParam self) { return getF(p, "autoLevel"); }
    public static void StateSlimNoseParam_autoLevel_set(long p, StateSlimNoseParam self, float a) { put(p, "autoLevel", a); }
    public static long StateSlimNoseParam_mannualSlimNoseOperationData_get(long p, StateSlimNoseParam self) { return child(p, "mannualSlimNoseOperationData"); }
    public static void StateSlimNoseParam_mannualSlimNoseOperationData_set(long p, StateSlimNoseParam self, long a, MSlimDataVector b) { assign(child(p, "mannualSlimNoseOperationData"), a); }
    public static void delete_StateSlimNoseParam(long p) { free(p); }
    public static long new_StateSlimNoseParam() { return alloc(); }
    public static long StateSlimNoseSuggestParam_SWIGUpcast(long p) { return p; }
    public static float StateSlimNoseSuggestParam_brushSize_in_get(long p, StateSlimNoseSuggestParam self) { return getF(p, "brushSize_in"); }
    public static void StateSlimNoseSuggestParam_brushSize_in_set(long p, StateSlimNoseSuggestParam self, float a) { put(p, "brushSize_in", a); }
    public static float StateSlimNoseSuggestParam_currentMannualSlimNoseSize_get(long p, StateSlimNoseSuggestParam self) { return getF(p, "currentMannualSlimNoseSize"); }
    public static void StateSlimNoseSuggestParam_currentMannualSlimNoseSize_set(long p, StateSlimNoseSuggestParam self, float a) { put(p, "currentMannualSlimNoseSize", a); }
    public static float StateSlimNoseSuggestParam_zoomLevel_in_get(long p, StateSlimNoseSuggestParam self) { return getF(p, "zoomLevel_in"); }
    public static void StateSlimNoseSuggestParam_zoomLevel_in_set(long p, StateSlimNoseSuggestParam self, float a) { put(p, "zoomLevel_in", a); }
    public static void delete_StateSlimNoseSuggestParam(long p) { free(p); }
    public static long new_StateSlimNoseSuggestParam() { return alloc(); }
    public static long StateSoftenParam_SWIGUpcast(long p) { return p; }
    public static float StateSoftenParam_color_get(long p, StateSoftenParam self) { return getF(p, "color"); }
    public static void StateSoftenParam_color_set(long p, StateSoftenParam self, float a) { put(p, "color", a); }
    public static float StateSoftenParam_skinLevel_get(long p, StateSoftenParam self) { return getF(p, "skinLevel"); }
    public static void StateSoftenParam_skinLevel_set(long p, StateSoftenParam self, float a) { put(p, "skinLevel", a); }
    public static float StateSoftenParam_softenLevel_get(long p, StateSoftenParam self) { return getF(p, "softenLevel"); }
    public static void StateSoftenParam_softenLevel_set(long p, StateSoftenParam self, float a) { put(p, "softenLevel", a); }
    public static float StateSoftenParam_whiteLevel_get(long p, StateSoftenParam self) { return getF(p, "whiteLevel"); }
    public static void StateSoftenParam_whiteLevel_set(long p, StateSoftenParam self, float a) { put(p, "whiteLevel", a); }
    public static void delete_StateSoftenParam(long p) { free(p); }
    public static long new_StateSoftenParam() { return alloc(); }
    public static long StateSoftenSuggestParam_SWIGUpcast(long p) { return p; }
    public static int StateSoftenSuggestParam_bufferRowSize_get(long p, StateSoftenSuggestParam self) { return getI(p, "bufferRowSize"); }
    public static void StateSoftenSuggestParam_bufferRowSize_set(long p, StateSoftenSuggestParam self, int a) { put(p, "bufferRowSize", a); }
    public static long StateSoftenSuggestParam_colorBuffer_get(long p, StateSoftenSuggestParam self) { return child(p, "colorBuffer"); }
    public static void StateSoftenSuggestParam_colorBuffer_set(long p, StateSoftenSuggestParam self, long a, FotoBeautyScalarVector b) { assign(child(p, "colorBuffer"), a); }
    public static float StateSoftenSuggestParam_color_get(long p, StateSoftenSuggestParam self) { return getF(p, "color"); }
    public static void StateSoftenSuggestParam_color_set(long p, StateSoftenSuggestParam self, float a) { put(p, "color", a); }
    public static float StateSoftenSuggestParam_skinLevel_get(long p, StateSoftenSuggestParam self) { return getF(p, "skinLevel"); }
    public static void StateSoftenSuggestParam_skinLevel_set(long p, StateSoftenSuggestParam self, float a) { put(p, "skinLevel", a); }
    public static float StateSoftenSuggestParam_whiteLevel_get(long p, StateSoftenSuggestParam self) { return getF(p, "whiteLevel"); }
    public static void StateSoftenSuggestParam_whiteLevel_set(long p, StateSoftenSuggestParam self, float a) { put(p, "whiteLevel", a); }
    public static void delete_StateSoftenSuggestParam(long p) { free(p); }
    public static long new_StateSoftenSuggestParam() { return alloc(); }
    public static float SuggestBeautyParams_currentMannualBlemishSize_get(long p, SuggestBeautyParams self) { return getF(p, "currentMannualBlemishSize"); }
    public static void SuggestBeautyParams_currentMannualBlemishSize_set(long p, SuggestBeautyParams self, float a) { put(p, "currentMannualBlemishSize", a); }
    public static float SuggestBeautyParams_currentMannualEyeBigSize_get(long p, SuggestBeautyParams self) { return getF(p, "currentMannualEyeBigSize"); }
    public static void SuggestBeautyParams_currentMannualEyeBigSize_set(long p, SuggestBeautyParams self, float a) { put(p, "currentMannualEyeBigSize", a); }
    public static float SuggestBeautyParams_currentMannualSlimNoseSize_get(long p, SuggestBeautyParams self) { return getF(p, "currentMannualSlimNoseSize"); }
    public static void SuggestBeautyParams_currentMannualSlimNoseSize_set(long p, SuggestBeautyParams self, float a) { put(p, "currentMannualSlimNoseSize", a); }
    public static float SuggestBeautyParams_currentMannualSlimSize_get(long p, SuggestBeautyParams self) { return getF(p, "currentMannualSlimSize"); }
    public static void SuggestBeautyParams_currentMannualSlimSize_set(long p, SuggestBeautyParams self, float a) { put(p, "currentMannualSlimSize", a); }
    public static int SuggestBeautyParams_middleBrushSize_get(long p, SuggestBeautyParams self) { return getI(p, "middleBrushSize"); }
    public static void SuggestBeautyParams_middleBrushSize_set(long p, SuggestBeautyParams self, int a) { put(p, "middleBrushSize", a); }
    public static float SuggestBeautyParams_skinSmoothLevel_get(long p, SuggestBeautyParams self) { return getF(p, "skinSmoothLevel"); }
    public static void SuggestBeautyParams_skinSmoothLevel_set(long p, SuggestBeautyParams self, float a) { put(p, "skinSmoothLevel", a); }
    public static void delete_SuggestBeautyParams(long p) { free(p); }
    public static long new_SuggestBeautyParams() { return alloc(); }
    public static void VectorOfBeautyPointVector_add(long p, VectorOfBeautyPointVector self, long a, BeautyPointVector b) { addCopy(p, a); }
    public static long VectorOfBeautyPointVector_capacity(long p, VectorOfBeautyPointVector self) { return capacity(p); }
    public static void VectorOfBeautyPointVector_clear(long p, VectorOfBeautyPointVector self) { clear(p); }
    public static long VectorOfBeautyPointVector_get(long p, VectorOfBeautyPointVector self, int a) { return item(p, a); }
    public static boolean VectorOfBeautyPointVector_isEmpty(long p, VectorOfBeautyPointVector self) { return size(p) == 0; }
    public static void VectorOfBeautyPointVector_reserve(long p, VectorOfBeautyPointVector self, long a) { reserve(p, a); }
    public static void VectorOfBeautyPointVector_set(long p, VectorOfBeautyPointVector self, int a, long b, BeautyPointVector c) { setCopy(p, a, b); }
    public static long VectorOfBeautyPointVector_size(long p, VectorOfBeautyPointVector self) { return size(p); }
    public static void delete_VectorOfBeautyPointVector(long p) { free(p); }
    public static long new_VectorOfBeautyPointVector__SWIG_0() { return alloc(); }
    public static long new_VectorOfBeautyPointVector__SWIG_1(long a) { return vector(a, null); }
    public static int BeautyFaceEnsureAndroid_get() { return 2; }
    public static int BeautyFaceEnsureIOS_get() { return 1; }
    public static int BeautyFaceEnsureNone_get() { return 0; }
    public static int BeautyFilterAbao_get() { return 3; }
    public static int BeautyFilterClear_get() { return 8; }
    public static int BeautyFilterGrunge_get() { return 5; }
    public static int BeautyFilterLianhuanHua_get() { return 7; }
    public static int BeautyFilterNone_get() { return 0; }
    public static int BeautyFilterShuimo_get() { return 4; }
    public static int BeautyFilterSketchGray_get() { return 6; }
    public static int BeautyFilterSketch_get() { return 1; }
    public static int BeautyFilterTianmeiKeren_get() { return 2; }
    public static int BeautySkinSmoothGlossy_get() { return 0; }
    public static int BeautySkinSmoothNatural_get() { return 1; }
    public static int BeautySoftEngineTypeAdv_get() { return 2; }
    public static int BeautySoftEngineTypeSimpleClear_get() { return 1; }
    public static int BeautySoftEngineTypeSimple_get() { return 0; }
    public static int FacePinnedLeftEyeCorner_get() { return 0; }
    public static int FacePinnedLeftMouthCorner_get() { return 2; }
    public static int FacePinnedNoseTip_get() { return 4; }
    public static int FacePinnedRightEyeCorner_get() { return 1; }
    public static int FacePinnedRightMouthCorner_get() { return 3; }
    public static int FotoFaceAdjust_EDAN_get() { return 3; }
    public static int FotoFaceAdjust_GOLDEN_get() { return 2; }
    public static int FotoFaceAdjust_GUAZI_get() { return 1; }
    public static int FotoFaceAdjust_GUOZI_get() { return 5; }
    public static int FotoFaceAdjust_MAX_get() { return 6; }
    public static int FotoFaceAdjust_NONE_get() { return 0; }
    public static int FotoFaceAdjust_ZUIZI_get() { return 4; }
    public static int PRESET_EDIT_TYPE_AUTOBEAUTY_get() { return 11; }
    public static int PRESET_EDIT_TYPE_AUTOQUDOU_get() { return 13; }
    public static int PRESET_EDIT_TYPE_BIGEYE_get() { return 7; }
    public static int PRESET_EDIT_TYPE_BRIGHTEYE_get() { return 8; }
    public static int PRESET_EDIT_TYPE_COLOR_get() { return 21; }
    public static int PRESET_EDIT_TYPE_CanEnableAutoNoseEnhance_get() { return 19; }
    public static int PRESET_EDIT_TYPE_EDIT_get() { return 17; }
    public static int PRESET_EDIT_TYPE_EYEBAG_get() { return 15; }
    public static int PRESET_EDIT_TYPE_FILTER_get() { return 4; }
    public static int PRESET_EDIT_TYPE_MAKEUP_get() { return 22; }
    public static int PRESET_EDIT_TYPE_MAX_get() { return 23; }
    public static int PRESET_EDIT_TYPE_NONE_get() { return 0; }
    public static int PRESET_EDIT_TYPE_NOSE_get() { return 16; }
    public static int PRESET_EDIT_TYPE_ONEKEYBEAUTY_get() { return 14; }
    public static int PRESET_EDIT_TYPE_QUDOU_get() { return 6; }
    public static int PRESET_EDIT_TYPE_SKINTEX_get() { return 3; }
    public static int PRESET_EDIT_TYPE_SKINWHITE_get() { return 5; }
    public static int PRESET_EDIT_TYPE_SKIN_get() { return 2; }
    public static int PRESET_EDIT_TYPE_SLIMFACE_get() { return 12; }
    public static int PRESET_EDIT_TYPE_SLIMNOSE_get() { return 18; }
    public static int PRESET_EDIT_TYPE_SMILE_get() { return 10; }
    public static int PRESET_EDIT_TYPE_SOFTNESS_SKINWHITE_SKIN_get() { return 20; }
    public static int PRESET_EDIT_TYPE_SOFTNESS_get() { return 1; }
    public static int PRESET_EDIT_TYPE_WHITETEETH_get() { return 9; }
}
