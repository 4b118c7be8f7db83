/*
 * Serializable settings for one continuous-capture item: a url string, a filter name and level, a
 * soft level, a beauty filter type and a virtual flag.
 */
package com.brinedor.starcamera.camera;

import java.io.Serializable;

import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;

public class contiCapEditItem implements Serializable {

    private static final long serialVersionUID = 123912L;

    public String urlStr;

    public String filtername;

    public float filterLevel = 0.0f;

    public float softLevel = 0.0f;

    public GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE beautyType = null;

    public boolean openVirtual = false;
}
