/*
 * Replacement for the SealTalk demo's RongGenerate (cn.rongcloud.im.server.utils), which is not a
 * published library: draws a default avatar (the name's first character on a colour picked from
 * the id) into a PNG file and gives its file URI.
 */
package cn.rongcloud.im.server.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RongGenerate {
    private static final int SIZE = 120;
    private static final int[] COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB,
            0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D
    };

    /**
     * The file goes to the temporary directory, which on Android is the app's cache directory.
     * Gives "" when the file cannot be written.
     */
    public static String generateDefaultAvatar(String name, String id) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(COLORS[(id.hashCode() & 0x7fffffff) % COLORS.length]);
        if (!TextUtils.isEmpty(name)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            String letter = name.substring(0, 1).toUpperCase();
            float baseline = SIZE / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, SIZE / 2f, baseline, paint);
        }
        File file = new File(System.getProperty("java.io.tmpdir"), "avatar_" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return "";
        } finally {
            bitmap.recycle();
        }
        return Uri.fromFile(file).toString();
    }
}
