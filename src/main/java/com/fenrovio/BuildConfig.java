package com.fenrovio;

/**
 * 构建配置，Android构建时自动生成；此处为发布版的取值
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
