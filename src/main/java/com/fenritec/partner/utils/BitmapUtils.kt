package com.fenritec.partner.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.util.Calendar

object BitmapUtils {

    fun viewSaveToImage(view: View) {
        val path = Environment.getExternalStorageDirectory()
        val calendar = Calendar.getInstance()
        val file = File(path, "${calendar.timeInMillis}" + ".png")
        //调用save2Album插入系统相册，更新相册显示
        ImageUtils.save2Album(loadBitmapFromView(view), file.absolutePath, Bitmap.CompressFormat.PNG)
    }


    private fun loadBitmapFromView(v: View): Bitmap {
        val width = v.width
        val height = v.height

        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)

        c.drawColor(Color.WHITE)
        v.layout(0, 0, width, height)
        v.draw(c)

        return bmp
    }
}
