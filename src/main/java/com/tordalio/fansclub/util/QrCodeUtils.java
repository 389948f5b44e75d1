/*
 * Encodes text as a QR code with ZXing and paints it into a black-on-white ARGB bitmap of the
 * requested size.
 */
package com.tordalio.fansclub.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 生成二维码
     *
     * @param content   二维码内容
     * @param wide      宽
     * @param high      高
     * @return Bitmap   返回bitmap对象
     */
    public static Bitmap createQrCode(String content, int wide, int high) {
        final int color = 0xFF000000;//黑色
        final int bg_color = 0xFFFFFFFF;//白色
        // Null or empty content returns null without encoding.
        if (content == null || "".equals(content) || content.length() < 1) {
            return null;
        }
        Hashtable<EncodeHintType, String> hints = null;
        try {
            hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // UTF-8 lets non-ASCII text encode, and a margin of 1 keeps a one-module white border.
            hints.put(EncodeHintType.MARGIN, "1");
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, wide, high, hints);
            // Row-major buffer: pixel (x, y) sits at y*wide + x, so with wide 200 the point (5, 2)
            // is index 405.
            int[] pixels = new int[wide * high];
            for (int y = 0; y < high; y++) {
                for (int x = 0; x < wide; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * wide + x] = color;
                    } else {
                        pixels[y * wide + x] = bg_color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(wide, high, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, wide, 0, 0, wide, high);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
