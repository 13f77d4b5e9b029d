/*
 * Sends an ad ECPM record through the app network API, passing null arguments as empty strings.
 */
package com.fenritec.partner.ad

import android.util.Log

import com.fenritec.networklibrary.bean.HttpResponse
import com.fenritec.partner.app.appNetApi

object AdRepository {
    private const val TAG = "AdRepository"
    
    suspend fun saveEcpm(
        mobile: String?,
        ecpm: String?,
        slotId: String?,
        requestId: String?,
        ritType: String?
    ): HttpResponse<Any> {
        try{
            return appNetApi.saveEcpm(mobile.orEmpty(), ecpm.orEmpty(), slotId.orEmpty(), requestId.orEmpty(), ritType.orEmpty())
        } catch(e: Exception){
            Log.e(TAG, "保存ECPM信息失败", e)
            throw e
        }
    }
}
