/*
 * Base result handed to ResultListener, holding an integer code and a message; the tests expect
 * code -1 when the target app is absent.
 */
package com.fenrovio.model;

/**
 * 处理结果
 */
public class Result {
    private int resultCode;
    private String message;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
