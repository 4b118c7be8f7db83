/*
 * Stand-in for Crashlytics crash reporting (com.crashlytics.android.Crashlytics), which no registry serves here.
 * It reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void logException(Throwable throwable) {
    }
}
