/*
 * Messages under the "Halo" tag are dropped unless setDebug(true) was called; HaloClient passes
 * BuildConfig.DEBUG.
 */
package com.fenrovio.util;

import android.util.Log;

public class LogUtil {
    private static boolean mDebug = false;

    public static void setDebug(boolean debug) {
        mDebug = debug;
    }

    public static void d(String msg) {
        if (mDebug) {
            Log.d("Halo", msg);
        }
    }

    public static void e(String msg) {
        if (mDebug) {
            Log.e("Halo", msg);
        }
    }
}
