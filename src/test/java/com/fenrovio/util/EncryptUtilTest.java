/*
 * Checks EncryptUtil's AES round trip and its failure output, and checks its keyed SHA-256 against
 * a known vector.
 */
package com.fenrovio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {
    /**
     * Both are 16 bytes, the length AES-128 needs for its key and IV.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);

    @Test
    public void aesRoundTripAndBadKey() {
        String cipher = EncryptUtil.aesEncrypt("订单-7".getBytes(StandardCharsets.UTF_8), KEY, IV);
        assertEquals("订单-7", EncryptUtil.aesDecrypt(cipher.getBytes(StandardCharsets.UTF_8), KEY, IV));
        // A 5-byte key is not a valid AES key length, and aesEncrypt returns an empty string
        // instead of throwing.
        assertEquals("", EncryptUtil.aesEncrypt("x".getBytes(StandardCharsets.UTF_8), "short".getBytes(StandardCharsets.UTF_8), IV));
    }

    @Test
    public void sha256MatchesRfc4231Case2() {
        // The second argument acts as the HMAC key; the expected hex is the HMAC-SHA256 of this
        // message under the key Jefe.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                EncryptUtil.sha256Encrypt("what do ya want for nothing?".getBytes(StandardCharsets.UTF_8),
                        "Jefe".getBytes(StandardCharsets.UTF_8)));
    }
}
