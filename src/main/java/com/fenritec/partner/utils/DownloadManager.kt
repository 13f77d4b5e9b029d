/*
 * Keeps an optional progress listener and can build a Retrofit NetApi client for a fixed download
 * base URL, with the project's Gson converter.
 */
package com.fenritec.partner.utils

import com.fenritec.networklibrary.converter.MyGsonConverterFactory
import com.fenritec.partner.network.NetApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 下载原生类
 */
class DownloadManager(
    private val listener: DownloadProgressListener?
) {
    /**
     * Each call builds a fresh OkHttpClient and Retrofit instance; nothing is cached.
     */
    private fun createDownloadService(): NetApi {
        // 创建OkHttpClient
        val okhttpClient = OkHttpClient.Builder()
            .build()
        return Retrofit.Builder()
            .baseUrl("https://apk-download.example/")
            .addConverterFactory(MyGsonConverterFactory.create())
            .client(okhttpClient)
            .build()
            .create(NetApi::class.java)
    }
}
