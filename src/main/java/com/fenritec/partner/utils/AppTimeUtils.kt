/*
 * Formats a count of seconds as days, hours and minutes with Chinese unit suffixes and drops the
 * leftover seconds.
 */
package com.fenritec.partner.utils

object AppTimeUtils {
    fun convertTime(seconds: Int): String {
        val stringBuilder = StringBuilder()

        val minute = seconds / 60
        val hour = minute / 60
        val day = hour / 24

        val otherHour = hour % 24
        val otherMinute = minute % 60

        // Example: 90061 gives minute 1501, hour 25, day 1, which prints "1天1时1分". Days and hours
        // are left out when zero, but minutes are always written, so 59 gives "0分".
        if (day > 0) stringBuilder.append("${day}天")
        if (otherHour > 0) stringBuilder.append("${otherHour}时")
        stringBuilder.append("${otherMinute}分")

        return stringBuilder.toString()
    }
}
