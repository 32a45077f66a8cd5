/*
 * Mutable bean for a payment request: type code, app key, package name and order number, with
 * plain accessors and no checks. The test shows the order number sent to the target app under the
 * JSON key orderId, and shows that an empty instance still starts a request.
 */
package com.fenrovio.model;

/**
 * 支付信息
 */
public class PayInfo {
    private int type;
    private String appKey;
    private String packageName;
    /**
     * 订单号
     */
    private String orderNo;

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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
