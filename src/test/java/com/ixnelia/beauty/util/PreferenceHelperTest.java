/*
 * Round-trips a user through PreferenceHelper: absent at first, readable after saving, gone after
 * clearing the "UserData" store.
 */
package com.ixnelia.beauty.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixnelia.beauty.network.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void storesAndClearsUser() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(PreferenceHelper.getUser(context));
        UserBean user = new UserBean();
        user.setPhone("13800138000");
        PreferenceHelper.saveUser(context, user);
        // The head URL is updated after saving; the phone must still read back unchanged.
        PreferenceHelper.updateHeadUrl(context, "http://127.0.0.1/head.png");
        assertEquals("13800138000", PreferenceHelper.getUser(context).getPhone());
        PreferenceHelper.clearUserData("UserData", context);
        assertNull(PreferenceHelper.getUser(context));
    }
}
