package com.live.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

/** 喜合之家: the partner merchants open to me and my QR code (J58). */
public class MineQrCodeFragmentTest extends MeTestBase {

    @Test
    public void membersSeeTheirMerchantsAndTheirOwnQrCode() throws Exception {
        Activity home = open(openMeTab(), "喜合之家");
        waitFor(() -> text(home, "喜合婚纱摄影") != null);
        assertNotNull(scrollTo(home, "花语花店"));
        assertNull(text(home, "百年好合酒店"));

        Activity code = open(home, "我的二维码");
        waitFor(() -> text(code, "用户" + userId) != null);
        assertNotNull(server.store().table("users").get(userId).get("code"));
    }
}
