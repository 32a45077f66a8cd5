package com.fenrovio;

import android.content.Intent;

/**
 * 开放接口客户端接口
 */
public interface IHaloClient {
    /**
     * 处理目标应用返回的结果
     *
     * @param intent   包含处理结果的通知
     * @param listener 处理结果监听
     */
    void handleIntent(Intent intent, ResultListener listener);
}
