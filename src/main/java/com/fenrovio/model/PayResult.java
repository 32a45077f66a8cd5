package com.fenrovio.model;

/**
 * 支付结果
 */
public class PayResult extends Result {
}
