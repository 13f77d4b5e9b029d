package com.fenritec.partner.ks

import java.util.Random

object SignUtil {
    /**
     * Generate a random nonce string
     */
    fun nonce(): String {
        // For example, this returns 16 characters, each picked from the 62 letters and digits.
        return random(16)
    }

    /**
     * Generate a random string of the specified length
     *
     * @param length int  specified length
     * @return String Random string
     */
    fun random(length: Int): String {
        val base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" // characters to pick from
        val random = Random()
        val sb = StringBuilder()
        // The result always has exactly the given length; zero or a negative length gives an empty
        // string.
        for (i in 0 until length) {
            val number = random.nextInt(base.length)
            sb.append(base[number])
        }
        return sb.toString()
    }
}
