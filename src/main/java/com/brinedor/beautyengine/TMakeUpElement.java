/*
 * Data holder for one makeup element, read by BeautyEngine.makeup. The static block tries to load
 * the native library when the class is first used.
 */
package com.brinedor.beautyengine;

import android.graphics.Point;

import com.brinedor.fotobeautyengine.MAKEUP_TYPE;

import java.util.ArrayList;

public class TMakeUpElement {
    private static boolean libraryloaded;
    static {
        libraryloaded = false;
        try {
            System.loadLibrary("fotobeautyengine");
            libraryloaded = true;
        }
        catch (Exception | UnsatisfiedLinkError e) {
            libraryloaded = false;
        }
    }

    public int Id;
    public String name;
    public MAKEUP_TYPE type;
    /**
     * makeup reads paths[0] as the texture for every non-lip type.
     */
    public ArrayList<String> paths = new ArrayList<String>();
    /**
     * Anchor coordinates for every non-lip type.
     */
    public Point pt = new Point();
    /**
     * Needs at least one value for non-lip types and four for lips.
     */
    public ArrayList<Float> alphas = new ArrayList<Float>();
}
