package com.fenrovio;

import com.fenrovio.model.Result;

/**
 * 处理结果监听
 */
public interface ResultListener {
    /**
     * 收到处理结果
     *
     * @param result 授权结果{@link com.fenrovio.model.AuthorizeResult}或支付结果{@link com.fenrovio.model.PayResult}
     */
    void onResult(Result result);
}
