/*
 * Receives the SDK's login requests; onLogin fetches the top activity and returns early when there
 * is none or it is finishing.
 */
package com.fenritec.partner.ks

import android.util.Log

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService

class DJXRouterImpl : IDJXRouter{
    override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
        val topActivity = ActivityUtils.getTopActivity() ?: return

        Log.e("DJXRouterImpl", "onLogin: ")
        if (topActivity.isFinishing) {
            return
        }
    }
}
