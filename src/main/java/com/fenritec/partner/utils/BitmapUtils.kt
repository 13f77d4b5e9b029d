/*
 * Renders a view to a PNG and saves it into the shared image collection through MediaStore.
 * viewSaveToImage makes a timestamped name, inserts a media row, then writes the bitmap from
 * loadBitmapFromView into that row's stream.
 */
package com.fenritec.partner.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.Calendar

object BitmapUtils {

    fun viewSaveToImage(view: View) {
        val path = Environment.getExternalStorageDirectory()
        val calendar = Calendar.getInstance()
        // The file serves only as the display name. Nothing is written to this path.
        val file = File(path, "${calendar.timeInMillis}" + ".png")
        //插入系统相册，更新相册显示（媒体库不收 "image/*"，故写明 image/png）
        val resolver = Utils.getApp().contentResolver
        // If the insert returns null, the method returns without saving and reports nothing.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }) ?: return
        // PNG is lossless, so the quality of 100 has no effect. use closes the stream, and a null
        // stream means nothing is written.
        resolver.openOutputStream(uri)?.use { loadBitmapFromView(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }


    private fun loadBitmapFromView(v: View): Bitmap {
        val width = v.width
        val height = v.height

        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)

        // The white fill makes transparent areas of the view come out white in the PNG.
        c.drawColor(Color.WHITE)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)

        return bmp
    }
}
