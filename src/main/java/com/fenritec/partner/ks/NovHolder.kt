/*
 * Configures and starts the short-drama SDK in two calls: init builds a debug, new-user config
 * that reports teenager mode as off and uses StoryRouterImpl as its router, then passes it to
 * NovSdk along with a settings asset file. start later triggers the SDK start and passes only the
 * success flag to an optional callback.
 */
package com.fenritec.partner.ks

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.NovSdkConfig

object NovHolder {
    private const val TAG = "NovHolder"

    fun init(application: Application) {
        doInitTask(application)
    }

    private fun doInitTask(application: Application) {
        val config = NovSdkConfig.Builder()
            .debug(true)
            .newUser(true)
            .build()
        config.privacyController = object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return false
            }
        }
        config.router = StoryRouterImpl()
        NovSdk.init(application, "SDK_Setting_5759289.json", config)
    }

    fun start(callback: ((Boolean) -> Unit)?) {
        NovSdk.start(object : NovSdk.StartListener {
            override fun onStartComplete(isSuccess: Boolean, msg: String?, error: DJXError?) {
                Log.d(TAG, "doInitTask: $isSuccess, $msg, $error")
                // With a null callback the outcome is only logged, and msg and error never reach
                // the caller.
                callback?.invoke(isSuccess)
            }
        })
    }
}
