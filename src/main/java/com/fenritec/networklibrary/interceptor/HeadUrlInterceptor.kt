/*
 * Copies each header pair from the shared network config whose key and value are both non-empty
 * onto every outgoing request, then passes the rebuilt request on. If the map is null, or the
 * device is below API 24, the request goes out without these headers.
 */
package com.fenritec.networklibrary.interceptor

import android.os.Build

import com.fenritec.networklibrary.NetWorkManage

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeadUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 重新生成request
        val newRequest = request.newBuilder()
        // The two-argument forEach lambda resolves to Java's Map.forEach, which exists only from
        // API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetWorkManage.getInstance().getNetWorkConfig().getHeaderMap()?.forEach{
                    k, v ->
                if (!k.isNullOrEmpty() && !v.isNullOrEmpty())
                newRequest.addHeader(k, v)
            }
        }
        return chain.proceed(newRequest.build())
    }
}
