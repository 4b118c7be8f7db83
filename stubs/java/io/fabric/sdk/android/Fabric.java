/*
 * Stand-in for the Fabric SDK entry point (io.fabric.sdk.android.Fabric), which no registry serves here.
 * Starting it with kits does nothing: no report leaves the device.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
