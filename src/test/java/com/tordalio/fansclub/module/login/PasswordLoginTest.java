package com.tordalio.fansclub.module.login;

import com.draleno.corelib.util.PreferenceHelper;
import com.tordalio.fansclub.JobTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PasswordLoginTest extends JobTest {

    @Test
    public void passwordLoginStoresTokenAndProfileThenOpensHome() throws Exception {
        signIn("13800000001", "123456");
        assertFalse(PreferenceHelper.get("token", "").toString().isEmpty());
        assertEquals(1, PreferenceHelper.get("id", 0));
    }
}
