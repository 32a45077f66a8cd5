/*
 * Provides AES-CBC encryption and decryption with Base64 text, HMAC-SHA256 hex digests, and JSON
 * builders for pay and authorize requests. The AES and HMAC methods catch their own exceptions,
 * log them through LogUtil and return an empty string, so callers must treat that as failure. The
 * JSON builders log a failed put and return whatever fields were added before it. HaloClient sends
 * the builders' output directly and never calls the AES methods.
 */
package com.fenrovio.util;

import android.util.Base64;

import com.fenrovio.model.AuthorizeInfo;
import com.fenrovio.model.PayInfo;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加解密工具类
 */
public class EncryptUtil {

    private static final String AES_ALGORITHM = "AES";
    /**
     * CBC with PKCS5 padding needs a 16-byte IV and pads input up to a multiple of 16 bytes, so 20
     * bytes of plaintext become 32 bytes of ciphertext before Base64.
     */
    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String HMAC_SHA256 = "HmacSHA256";

    //该key和向量所有语言需保持一致
    private static final byte[] KEY = "REPLACE_AES_KEY_".getBytes();
    private static final byte[] IV = "ABC123EFS987QW==".getBytes();

    /**
     * AES加密方法
     *
     * @param origin 原文
     * @param key    密钥
     * @param iv     向量
     * @return Base64编码的密文，失败时为空字符串
     */
    public static String aesEncrypt(byte[] origin, byte[] key, byte[] iv) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, AES_ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encrypt = cipher.doFinal(origin);
            // NO_WRAP keeps the Base64 output on one line, with no newline characters.
            return Base64.encodeToString(encrypt, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return "";
    }

    /**
     * AES解密方法
     *
     * @param origin Base64编码的密文
     * @param key    密钥
     * @param iv     向量
     * @return 解密后数据，失败时为空字符串
     */
    public static String aesDecrypt(byte[] origin, byte[] key, byte[] iv) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, AES_ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // origin holds Base64 text bytes, which are decoded first; a wrong key or bad padding
            // throws and yields an empty string.
            byte[] encrypt = Base64.decode(origin, Base64.NO_WRAP);
            // new String decodes with the platform default charset.
            return new String(cipher.doFinal(encrypt));
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return "";
    }

    /**
     * HmacSHA256摘要算法
     *
     * @param target 目标
     * @param key 密钥
     * @return 摘要后数据
     */
    public static String sha256Encrypt(byte[] target, byte[] key) {
        SecretKeySpec signingKey = new SecretKeySpec(key, HMAC_SHA256);
        try {
            Mac mac = Mac.getInstance(HMAC_SHA256);
            mac.init(signingKey);
            byte[] encrypt = mac.doFinal(target);
            // The 32-byte HMAC-SHA256 output becomes 64 lowercase hex characters.
            return byte2Hex(encrypt);
        }  catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return "";
    }

    private static String byte2Hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        String temp;
        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            temp = Integer.toHexString(aByte & 0xFF);
            if (temp.length() == 1) {
                // Pads single-digit values, so 0x0A becomes "0a" and each byte always takes two
                // characters.
                builder.append("0");
            }
            builder.append(temp);
        }
        return builder.toString();
    }

    /**
     * 组装支付请求内容
     *
     * @param payInfo 内容实体类
     * @return JSON字符串
     */
    public static String payEncrypt(PayInfo payInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", payInfo.getAppKey());
            object.put("packageName", payInfo.getPackageName());
            object.put("type", payInfo.getType());
            // The JSON key is orderId, while the value comes from getOrderNo.
            object.put("orderId", payInfo.getOrderNo());
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }

        // A failing put keeps the earlier fields, so the returned JSON may be partial.
        return object.toString();
    }

    /**
     * 组装授权请求内容
     *
     * @param authorizeInfo 内容实体类
     * @return JSON字符串
     */
    public static String authorizeEncrypt(AuthorizeInfo authorizeInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", authorizeInfo.getAppKey());
            object.put("packageName", authorizeInfo.getPackageName());
            object.put("type", authorizeInfo.getType());
            object.put("responseType", authorizeInfo.getResponseType());
            object.put("scope", authorizeInfo.getScope());
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

        return object.toString();
    }
}
