/*
 * Once a response arrives, replaces the stored "cookie" set in the "config" preferences with that
 * response's Set-Cookie values, for AddCookiesInterceptor to send on later requests. A response
 * with no Set-Cookie header leaves the stored set as it was.
 */
package com.fenritec.networklibrary.retrofit

import android.content.Context

import com.blankj.utilcode.util.Utils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            // The HashSet keeps one copy of any Set-Cookie value that appears twice.
            val cookies = HashSet<String>()
            originalResponse.headers("Set-Cookie").forEach {
                cookies.add(it)
            }
            //保存cookie
            val sharedPreferences =
                Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE)
            val config = sharedPreferences.edit()
            config.putStringSet("cookie", cookies)
            // commit writes to disk at once on the calling network thread, before the response is
            // returned.
            config.commit()
        }
        return originalResponse
    }
}
