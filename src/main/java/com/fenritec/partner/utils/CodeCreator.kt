/*
 * Turns text into Android bitmaps of a QR code or a CODE_128 barcode with ZXing's
 * MultiFormatWriter. Both functions encode to a BitMatrix and map set bits to black and clear bits
 * to white in a row-major pixel array. That array is then copied into a new ARGB_8888 bitmap. The
 * QR path can also shrink an optional logo to at most a fifth of each side and paint it over the
 * centre. Encoding failures come back as null rather than as exceptions.
 */
package com.fenritec.partner.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable
import kotlin.math.min

/**
 * 生成二维码、条形码
 */
object CodeCreator {

    /**
     *
     * MultiFormatWriter 对象用来生成二维码图片
     *
     * @param content    生成内容
     * @param w     图片宽度
     * @param h     图片高度
     * @param logo     二维码中心的Logo图标（可以为null）
     * @return
     */
    fun createQRCode(
        content: String,
        w: Int,
        h: Int,
        logo: Bitmap?
    ): Bitmap? {
        // Empty content gives null before any logo scaling or encoding.
        if (TextUtils.isEmpty(content)) {
            return null
        }

        // These defaults matter only without a logo; then logoWidth and logoHeight stay 0, so the
        // overlay test in the pixel loop never matches.
        var logoLeft = w / 2
        var logoTop = h / 2

        // 缩放logo
        val scaledLogo = if (logo == null) {
            null
        } else {
            val matrix = Matrix()
            // The logo is scaled uniformly to fit a box a fifth of each side. Example: w=h=500 and
            // a 200x100 logo give sx=0.5 and sy=1.0, so scale=0.5 and the logo becomes 100x50.
            val sx = 1.0f * w / 5 / logo.width
            val sy = 1.0f * h / 5 / logo.height
            val scale = min(sx, sy)
            matrix.postScale(scale, scale)
            Bitmap.createBitmap(
                logo, 0, 0, logo.width, logo.height, matrix,
                true
            )
        }
        val logoWidth: Int
        val logoHeight: Int
        if (scaledLogo == null) {
            logoWidth = 0
            logoHeight = 0
        } else {
            logoWidth = scaledLogo.width
            logoHeight = scaledLogo.height
            // This centres the scaled logo. Continuing the example, logoLeft=(500-100)/2=200 and
            // logoTop=(500-50)/2=225.
            logoLeft = (w - logoWidth) / 2
            logoTop = (h - logoHeight) / 2
        }
        val hst = Hashtable<EncodeHintType, Any>()
        hst[EncodeHintType.CHARACTER_SET] = "utf-8"
        hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L//使用L容错率最低,这样可以减少二维码的分辨率
        // Margin 0 asks ZXing for no quiet-zone border around the modules.
        hst[EncodeHintType.MARGIN] = 0

        try {
            val writer = MultiFormatWriter()
            val matrix = writer.encode(
                content, BarcodeFormat.QR_CODE,
                w, h, hst
            )
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                for (x in 0 until w) {
                    // Inside the logo box the logo pixel wins, except a pixel equal to 0 (fully
                    // transparent black), which falls back to the QR module.
                    if (x in logoLeft until logoLeft + logoWidth && y >= logoTop && y < logoTop + logoHeight) {
                        // The !! holds because reaching here needs logoWidth > 0, which is set
                        // only from a non-null scaledLogo.
                        val pixel = scaledLogo!!.getPixel(x - logoLeft, y - logoTop)
                        if (pixel == 0) {
                            if (matrix[x, y]) {
                                pixels[y * w + x] = Color.BLACK
                            } else {
                                pixels[y * w + x] = Color.WHITE
                            }
                        } else {
                            pixels[y * w + x] = pixel
                        }
                    } else {
                        if (matrix[x, y]) {
                            pixels[y * w + x] = Color.BLACK
                        } else {
                            pixels[y * w + x] = Color.WHITE
                        }
                    }

                }
            }
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        } catch (e: WriterException) {
            // The exception is only printed; control falls through to the final return null.
            print(e)
        }

        return null
    }


    /**
     * 创建条形码
     * @param content
     * @return
     */
    fun createBarcode(content: String?): Bitmap? {
        //1：格式CODE_128 宽度大一些 图片会拉伸
        return try {
            // The bitmap below takes its size from the returned matrix, not from this 3000x700
            // request.
            val matrix =
                MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, 3000, 700)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixel (x, y) sits at y * width + x, matching the stride given to setPixels.
                    pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        } catch (e: WriterException) {
            // Failure is reported as null, like createQRCode.
            e.printStackTrace()
            null
        }
    }


}
