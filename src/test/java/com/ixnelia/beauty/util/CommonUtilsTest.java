/*
 * Fixes CommonUtils' phone and ID-card checks and its request signature, the digest the server
 * recomputes to accept a call.
 */
package com.ixnelia.beauty.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnelia.beauty.network.bean.HttpParams;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void phoneNumbers() {
        // A second digit of 2 is refused, and ten digits are too few.
        assertTrue(CommonUtils.isMobilePhone("13800138000"));
        assertFalse(CommonUtils.isMobilePhone("12800138000"));
        assertFalse(CommonUtils.isMobilePhone("1380013800"));
        assertFalse(CommonUtils.isMobilePhone(""));
    }

    @Test
    public void idCardNumbers() {
        // The last character is a weighted check digit: the first 17 digits weighted as in
        // BackendServer.validIdCard sum to 167, and 167 % 11 = 2 picks x, in either case.
        assertTrue(CommonUtils.isValidIdCard("11010519491231002X"));
        assertTrue(CommonUtils.isValidIdCard("11010519491231002x"));
        assertFalse(CommonUtils.isValidIdCard("110105194912310021"));
        assertFalse(CommonUtils.isValidIdCard("11010519491231002"));
        // Letters are refused anywhere in the first 17 characters.
        assertFalse(CommonUtils.isValidIdCard("1101051949123100AX"));
    }

    @Test
    public void signCoversSortedFieldsAndTime() {
        HttpParams first = new HttpParams();
        first.put("userId", "u1");
        first.put("cardNo", "6222");
        // A null value is left out of the signed text.
        first.put("skipped", null);
        HttpParams second = new HttpParams();
        second.put("cardNo", "6222");
        second.put("userId", "u1");
        // The text is the secret, then the timestamp, then each key and value in ascending key
        // order (cardNo before userId), hashed with MD5 to hex twice.
        String expected = DigestUtils.md5Hex(DigestUtils.md5Hex("YOUR_SIGN_SECRET20260101120000cardNo6222userIdu1"));
        assertEquals(expected, CommonUtils.generateSign(first, "20260101120000"));
        // Insertion order does not change the sign, since the keys are sorted.
        assertEquals(expected, CommonUtils.generateSign(second, "20260101120000"));
        // With no parameters, only the secret and the timestamp are hashed.
        assertEquals(DigestUtils.md5Hex(DigestUtils.md5Hex("YOUR_SIGN_SECRET1")), CommonUtils.generateSign(new HttpParams(), "1"));
    }
}
