/*
 * Stands in for the Intel INDE media pack's Android object factory (com.intel.inde.mp.android.AndroidMediaObjectFactory),
 * which no registry serves here. The MediaComposer of this stand-in cuts files with mp4parser and needs no codec
 * objects from it.
 */
package com.intel.inde.mp.android;

import android.content.Context;

public class AndroidMediaObjectFactory {
    public AndroidMediaObjectFactory(Context context) {
    }
}
