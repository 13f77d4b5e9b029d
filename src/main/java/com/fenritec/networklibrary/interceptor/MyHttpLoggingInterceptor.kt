/*
 * Times each call and reads the whole response body into a string. It logs that string URL-decoded
 * as JSON, under a header that gives the method, status code, elapsed milliseconds, URL and
 * request body. It then returns a copy of the response rebuilt from the same text and content
 * type.
 */
package com.fenritec.networklibrary.interceptor

import com.blankj.utilcode.util.EncodeUtils
import com.fenritec.networklibrary.logs.PushLog

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

class MyHttpLoggingInterceptor : Interceptor {
    private val TAG = "okHttp-"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startMs = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        val endMs = System.currentTimeMillis()
        // For example, a start of 1000 and an end of 1250 give 250 ms, which covers the whole
        // downstream chain.
        val tookMs = endMs - startMs

        val mediaType = response.body()?.contentType()
        // string() reads the body to the end and closes it, which is why a new body is built
        // below; a missing body gives null content.
        val content = response.body()?.string()

        PushLog.json(TAG, EncodeUtils.urlDecode(content),
                "Method: " + request.method()
                        + " | Code: " + response.code()
                        + " | Time: " + tookMs + "ms"
                        + " | Url :" + EncodeUtils.urlDecode(request.url().toString())
                        + " \n耗时: " + tookMs + "ms"
                        + "\nBody参数: " + EncodeUtils.urlDecode(printParams(request.body()))
                        + "\n请求结果为:")
        // The body has been consumed above, so hand a fresh copy downstream
        return response.newBuilder().body(
                ResponseBody.create(mediaType, content)).build()
    }

    /**
     * Serializes the request body into an in-memory buffer so it can be read as UTF-8 text without
     * sending it. A null body or a write failure gives an empty string.
     */
    private fun printParams(body: RequestBody?): String {
        if (body != null) {
            val mBuffer = Buffer()
            try {
                body.writeTo(mBuffer)
                return EncodeUtils.urlDecode(mBuffer.readUtf8())
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
        } else {
            return ""
        }
    }
}
