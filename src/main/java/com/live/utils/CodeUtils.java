/*
 * Draws a picture code. Each createBitmap call first picks a fresh code from CHARS and keeps it in
 * mCode. It then paints the code on a light grey background with random dark colours, slight skew
 * and small offsets, and adds noise lines and dots on top. getRandomCode only reads mCode and
 * never makes a new one; before the first createBitmap it returns the empty string.
 */
package com.live.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Random;

/**
 * 图片验证码。createBitmap() 每次生成新的随机码并画成图片，getRandomCode() 返回最近一次画出的码，
 * 两者要成对调用
 */
public class CodeUtils {

    /**
     * 去掉了容易混淆的 0/O/o、1/I/l
     */
    private static final char[] CHARS = "23456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

    /**
     * The picture is 240 by 80 pixels with four characters of 56-pixel bold text, four lines and
     * sixty dots.
     */
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 56;
    private static final int LINE_COUNT = 4;
    private static final int DOT_COUNT = 60;

    private static CodeUtils sInstance;

    private final Random mRandom = new Random();
    private String mCode = "";

    private CodeUtils() {
    }

    public static synchronized CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    /**
     * 生成新的验证码并画成图片：每个字符随机颜色、略微倾斜，加干扰线和噪点
     */
    public Bitmap createBitmap() {
        mCode = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // step is 240 / 5 = 48, giving each character a slot. For i = 3, x = 24 + 144 + (0..15),
        // so the last character starts between 168 and 183 and leaves room for its glyph.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // nextInt(11) gives 0 to 10, so the skew runs from -0.25 to 0.25 in steps of 0.05.
            paint.setTextSkewX(mRandom.nextInt(11) / 20f - 0.25f);
            float x = step / 2f + step * i + mRandom.nextInt(step / 3);
            // The baseline is 40 + 18.67 plus an offset from -5 to 5, so it lies between about
            // 53.7 and 63.7, which keeps the text inside the 80-pixel height.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + mRandom.nextInt(11) - 5;
            canvas.drawText(String.valueOf(mCode.charAt(i)), x, y, paint);
        }

        paint.setTextSkewX(0);
        // A 3-pixel stroke gives the lines some width; the dots use the default fill style with a
        // 1.5-pixel radius.
        paint.setStrokeWidth(3);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT),
                    mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawCircle(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), 1.5f, paint);
        }
        return bitmap;
    }

    /**
     * 最近一次 createBitmap() 画出的验证码
     */
    public String getRandomCode() {
        return mCode;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // CHARS has 56 characters, so there are 56^4 = 9,834,496 possible codes.
            sb.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        // Each channel is capped at 159, which keeps text, lines and dots darker than the
        // background of 238, 238, 238.
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }
}
