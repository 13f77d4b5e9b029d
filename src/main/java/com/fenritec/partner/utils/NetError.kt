/*
 * Turns a failed network request's Throwable into a user-facing Chinese message, after logging the
 * exception's class name and message. Branches are tested in order, so ConnectException, a
 * subclass of SocketException, matches the first branch before the SocketException branch.
 */
package com.fenritec.partner.utils

import android.net.ParseException
import com.google.gson.JsonParseException
import com.fenritec.networklibrary.ApiException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class NetError {

    companion object {

        /**
         * 获取错误原因
         */
        fun getErrorMessage(e: Throwable): String? {
            LogU.e("netRequest", e.javaClass.simpleName + "  " + e.message)
            return when (e) {
                is UnknownHostException, is ConnectException -> {
                    "连接服务器失败,请确认网络是否正常"
                }
                is SocketException -> {
                    "服务器异常,请确认网络是否正常"
                }
                is TimeoutException, is SocketTimeoutException, is ConnectTimeoutException -> {
                    "网络连接超时,请确认网络是否正常"
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    "数据解析失败"
                }
                is ApiException -> {
                    // The ApiException's own message is passed through and may be null, which is
                    // why the return type is nullable.
                    e.message
                }
                else -> {
                    "请求错误, " + e.javaClass.simpleName + " : " + e.message
                }
            }
        }

    }
}
