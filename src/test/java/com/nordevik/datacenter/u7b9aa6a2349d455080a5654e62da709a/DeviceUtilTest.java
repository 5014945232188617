/*
 * Pins the rule isValidIdentity applies. It refuses null, empty, blank, all-zero and the all-zero
 * UUID form. It accepts any value with another character in it, even the short "0-1".
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.DeviceUtil;

import org.junit.Test;

public class DeviceUtilTest {

    @Test
    public void anIdentityIsValidUnlessMissingBlankOrOnlyZerosAndDashes() {
        for (String invalid : new String[]{null, "", "  ", "0000", "00000000-0000-0000-0000-000000000000"}) {
            assertFalse(invalid, DeviceUtil.INSTANCE.isValidIdentity(invalid));
        }
        for (String valid : new String[]{"5f1c2a9be04d7733", "0-1"}) {
            assertTrue(valid, DeviceUtil.INSTANCE.isValidIdentity(valid));
        }
    }
}
