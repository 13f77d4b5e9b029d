/*
 * Retrofit GET whose whole address comes from the @Url argument, returning the raw body.
 */
package com.fenritec.partner.utils

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadService {
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
