/*
 * Adds one "cookie" header per string in the "cookie" set stored in the private "config"
 * preferences, the same set that ReceivedCookiesInterceptor writes. If no set is stored, the
 * request goes out unchanged.
 */
package com.fenritec.networklibrary.retrofit

import android.content.Context

import com.blankj.utilcode.util.Utils

import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The `!!` below throws if Utils has no application to return preferences from.
        val sharedPreferences = Utils.getApp()?.getSharedPreferences("config", Context.MODE_PRIVATE)
        sharedPreferences!!.getStringSet("cookie", null)?.forEach{
            builder.addHeader("cookie", it)
        }

        return chain.proceed(builder.build())
    }
}
