/*
 * Named group of makeup elements. elements has the list type that BeautyEngine.makeup takes as its
 * data argument.
 */
package com.brinedor.beautyengine;

import java.util.ArrayList;

public class TMakeUpLooks {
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
    public ArrayList<TMakeUpElement> elements = new ArrayList<TMakeUpElement>();
}
