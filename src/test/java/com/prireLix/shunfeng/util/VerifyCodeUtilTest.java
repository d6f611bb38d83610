/*
 * Pins getDigest to one known value for a fixed text with JSON and non-ASCII characters, so any
 * change in the encoding or hashing steps fails it.
 */
package com.prireLix.shunfeng.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VerifyCodeUtilTest {

    @Test
    public void digestIsBase64OfMd5OfUrlEncodedText() throws Exception {
        // Expected value worked out with python3: base64(md5(urllib.parse.quote_plus(text))).
        String text = "{\"trackingNumber\": [\"SF1\"], \"remark\": \"顺丰\"}1700000000000YOUR_CHECKWORD";
        assertEquals("BFjiWovAOPCB5YCGRp5RgQ==", VerifyCodeUtil.getDigest(text));
    }
}
