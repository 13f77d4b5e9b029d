/*
 * Generates random lowercase letter strings.
 */
package com.fenritec.partner.utils

object NumberUtils {

    // 生成 32 位随机小写字母串
    fun getCode(): String {
        var postStr = ""
        for (i in 0..31) {
            // Values from 97 to 122 map to 'a' through 'z'.
            postStr += (Math.random() * 26 + 97).toInt().toChar()
        }
        return postStr
    }

}
