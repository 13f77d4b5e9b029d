/*
 * Sets up the drama SDK and builds its draw-feed widget. init passes DJXSdk.init a debug, new-user
 * config with a privacy controller that never reports teenager mode and a DJXRouterImpl for login
 * requests. start calls DJXSdk.start and hands only the success flag back to the caller.
 * loadDramaDraw wraps the caller's listeners in the Default* wrappers and returns the widget from
 * the SDK factory.
 */
package com.fenritec.partner.ks

import android.app.Application
import android.util.Log

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

 object DJXHolder {
    private val TAG = "DJXHolder"
    /**
     * Passed to DefaultDramaUnlockListener as its lock count.
     */
    const val LOCK_SET = 2 //锁定集数
    /**
     * Passed to the detail config as the free episode count in specific unlock-ad mode.
     */
    const val FREE_SET = 5 //免费集数
    fun init(application: Application){
        doInitTask(application)
    }

    private fun doInitTask(application: Application) {
        val config = DJXSdkConfig.Builder()
            .debug(true)
            .newUser(true)
            .build()

        config.setPrivacyController(object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                // 返回true表示用户是未成年人，false表示成年人
                return false
            }
        })

        //设置router，登录请求交给DJXRouterImpl#onLogin处理
        config.setRouter(DJXRouterImpl())


        // The settings file name comes from AppConst.SDK_SETTINGS_CONFIG, so it follows SITE_ID.
        DJXSdk.init(application, AppConst.SDK_SETTINGS_CONFIG, config)

    }

    fun start(callback: ((Boolean)->Unit)?) {
        DJXSdk.start { success, msg, error ->
            Log.d(TAG, "doInitTask: $success, $msg, $error")
            // A null callback is skipped; the message and error only reach the log.
            callback?.invoke(success)
        }
    }

     fun loadDramaDraw(dramaListener: IDJXDramaListener?,
                       drawListener: IDJXDrawListener?, adListener: IDJXAdListener?,
                       idjxDramaUnlockListener: IDJXDramaUnlockListener?
     ):IDJXWidget{
        // adListener goes unwrapped to the detail page, but the feed below gets it wrapped in
        // DefaultAdListener.
        val dramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, FREE_SET,
            DefaultDramaUnlockListener(LOCK_SET,idjxDramaUnlockListener))
            .listener(DefaultDramaListener(dramaListener))
            .adListener(adListener)

        val widget =  DJXSdk.factory().createDraw(
            DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideClose(true, null)
                .hideChannelName(true)
                // 详情页配置
                .detailConfig(dramaDetailConfig)
                .listener(DefaultDrawListener(drawListener))
                .adListener(DefaultAdListener(adListener)) // 混排流内广告监听
        )
        return widget
    }

}
