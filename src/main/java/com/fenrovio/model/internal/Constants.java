/*
 * Shared intent extra keys and request values; debug builds target the debug package name.
 */
package com.fenrovio.model.internal;

import com.fenrovio.BuildConfig;

/**
 * 常量集合
 */

public interface Constants {
    String APP_NAME = BuildConfig.DEBUG ?
            "lxtx.conch.app.debug" : "lxtx.conch.app";
    /**
     * Lowest versionCode of the target app that isInstalled accepts.
     */
    int VERSION_MIN = 11330;
    String EXTRA_INFO = "extra_info";

    /**
     * 支付类型
     */
    int INFO_TYPE_PAY = 6;
    /**
     * 授权类型
     */
    int INFO_TYPE_AUTHORIZE = 7;

    /**
     * 授权相关默认字符串
     */
    String INFO_DEFAULT_SCOPE = "userinfo";
    String INFO_DEFAULT_RESPONSE_TYPE = "code";

    /**
     * 返回数据key
     */
    String RESULT_CODE = "result_code";
    String RESULT_MSG = "result_msg";
    /**
     * Carries INFO_TYPE_PAY or INFO_TYPE_AUTHORIZE back so that handleIntent can choose the result
     * type.
     */
    String RESULT_TYPE =  "result_type";
    String RESULT_AUTHORIZE_CODE = "result_authorize_code";
}
