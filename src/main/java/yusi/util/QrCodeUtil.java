/*
 * Turns text into a QR code Bitmap with ZXing: the encoder gives a module matrix at the requested
 * size, which is then copied pixel by pixel into an ARGB bitmap.
 */
package yusi.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeUtil {
    /**
     * Returns a size-by-size black on white QR code of the text, or null if it can't be encoded.
     */
    public static Bitmap createQrCode(String text, int size, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // MARGIN sets the width, in modules, of the quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: with width 200, pixel (3, 2) lands at index
                    // 403. Set modules become opaque black and all others opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
