/*
 * Checks 喜合之家 and 我的二维码. The home screen lists some merchants and not others, and the QR code
 * image stored for the user decodes to "user_id:" plus the user's id.
 */
package com.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

/** 喜合之家: the partner merchants open to me and my QR code, which reads as my id. */
public class MineQrCodeFragmentTest extends MeTestBase {

    @Test
    public void membersSeeTheirMerchantsAndTheirOwnQrCode() throws Exception {
        Activity home = open(openMeTab(), "喜合之家");
        // The first merchant shows once the list has loaded; the second needs a scroll to be
        // reached, and the third must not be listed.
        waitFor(() -> text(home, "喜合婚纱摄影") != null);
        assertNotNull(scrollTo(home, "花语花店"));
        assertNull(text(home, "百年好合酒店"));

        Activity code = open(home, "我的二维码");
        waitFor(() -> text(code, "用户" + userId) != null);
        // The image is fetched from the URL in the user's stored "code" field, not taken from the
        // screen.
        BufferedImage png = ImageIO.read(new URL(server.store().table("users").get(userId).get("code").getAsString()));
        // getRGB with scan width equal to the image width packs one ARGB int per pixel, row by
        // row, which is the layout RGBLuminanceSource expects.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        assertEquals("user_id:" + userId, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText());
    }
}
