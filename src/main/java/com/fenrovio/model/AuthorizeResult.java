/*
 * Authorization result that adds the returned authorization code to the shared code and message.
 */
package com.fenrovio.model;

/**
 * 授权结果
 */
public class AuthorizeResult extends Result {
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
