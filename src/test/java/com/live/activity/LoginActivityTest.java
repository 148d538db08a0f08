package com.live.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.live.AppTestBase;

import org.junit.Test;

/** The launcher screen: log in, register, and what they check (J01, J02). */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginWithPasswordOpensMainScreen() throws Exception {
        String mobile = newMobile();
        String id = register(mobile, "abc123");
        completeProfile(id, "2", "杭州市");

        Intent next = login(mobile, "abc123");
        assertEquals(MainBetaActivity.class.getName(), next.getComponent().getClassName());
        start(next);
    }
}
