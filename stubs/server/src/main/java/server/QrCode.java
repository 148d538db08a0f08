/*
 * Part of the server replacement (see Server.java): the QR code picture of home/userInfo/my_code.
 * zxing encodes the text (error correction level L); drawn here as a grey-scale PNG with a quiet
 * zone of four modules.
 */
package server;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class QrCode {

    private static final int SCALE = 8;
    private static final int QUIET = 4;

    private QrCode() {
    }

    /** The PNG of the QR code of the text. */
    static byte[] png(String text) {
        try {
            ByteMatrix dark = Encoder.encode(text, ErrorCorrectionLevel.L).getMatrix();
            int size = dark.getWidth();
            int width = (size + 2 * QUIET) * SCALE;
            BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_BYTE_GRAY);
            for (int py = 0; py < width; py++) {
                for (int px = 0; px < width; px++) {
                    int x = px / SCALE - QUIET;
                    int y = py / SCALE - QUIET;
                    boolean isDark = x >= 0 && x < size && y >= 0 && y < size && dark.get(x, y) == 1;
                    image.setRGB(px, py, isDark ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("no QR code of " + text, e);
        }
    }
}
