package com.fenritec.partner.ks

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * The ad SDK's first start, run from the start screen before the drama SDK: init registers the
 * config, start reports through the SDK callback.
 */
object CsjAdHolder {

    fun init(appId: String, app: Application) {
        TTAdSdk.init(
            app, TTAdConfig.Builder()
                .appId(appId)
                .appName(AppUtils.getAppName())
                .debug(false)
                .useMediation(true)
                .build()
        )
    }

    /**
     * Call this after init. The outcome arrives only through callback.
     */
    fun start(callback: TTAdSdk.Callback) {
        TTAdSdk.start(callback)
    }
}
