/*
 * Creates HaloClient instances, whose constructor is package-private; the private constructor
 * throws to block instantiation.
 */
package com.fenrovio;

import android.content.Context;

/**
 * 客户端创建工厂
 */
public class HaloFactory {
    private HaloFactory() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static HaloClient createClient(Context context) {
        return new HaloClient(context);
    }
}
