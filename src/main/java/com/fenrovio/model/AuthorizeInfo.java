/*
 * Mutable bean holding an authorization request's parameters: a type code, app key, scope,
 * response type and package name. The accessors are plain and do no checks, so unset strings stay
 * null and type stays 0 until set.
 */
package com.fenrovio.model;

/**
 * 授权信息
 */
public class AuthorizeInfo {
    private int type;
    private String appKey;
    private String scope;
    private String responseType;
    private String packageName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
