/*
 * Loads and immediately shows a rewarded video through the ad SDK. Load and playback failures,
 * skips and reward results go to two optional listeners: the drama unlock callback and a simple
 * listener that hears only validity. On a valid reward, requestAdInfo reads the shown ad's eCPM
 * from its mediation manager and logs it. saveEcpmInfo then posts it, with the current user's
 * mobile, through AdRepository on an IO coroutine. The simple listener's true call is passed down
 * as the done lambda, so it fires only after that post returns or fails.
 */
package com.fenritec.partner.ad

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.hjq.toast.Toaster
import com.fenritec.partner.app.getAppViewModel
import com.fenritec.partner.bean.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateless singleton; apart from the log tag it keeps no fields, so concurrent calls share
 * nothing but the app view model's user.
 */
object RewardVideoAdUtils {

    private const val TAG = "RewardVideoAdUtils"

    /**
     * Returns at once; every outcome arrives later through the SDK callbacks below, and either
     * listener may be null.
     */
    fun showRewardVideoAd(
        context: Context,
        callback: IDJXDramaUnlockListener.CustomAdCallback?,
        simpleRewardAdInteractionListener: SimpleRewardAdInteractionListener? = null,
    ) {
        // The show_adn_load_error_detail extra is attached to the mediation slot, so load errors
        // can carry adapter detail into onError's message.
        val builder: MediationAdSlot.Builder = MediationAdSlot.Builder()
            .setExtraObject("show_adn_load_error_detail", true)
        // The reward name and amount of 100 are only declared to the SDK here; nothing in this
        // object credits them.
        val adSlot: AdSlot? = AdSlot.Builder()
            .setCodeId("103752428")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName("金币")
            .setRewardAmount(100)
            .setMediationAdSlot(builder.build())
            .build()
        // A new ad native is created from the given context on every call, while showing uses the
        // top activity instead.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.e(
                        TAG,
                        "loadRewardVideoAd onError: $code, $message"
                    )
                    LogUtils.json(TAG, message)
                    Toaster.showShort("视频播放失败,请稍后重试 $code")
                    // Both listeners are told, so neither waits forever.
                    callback?.onError()
                    simpleRewardAdInteractionListener?.onRewardArrived(false)
                }

                // A successful load with no ad object is handled like a load error, reaching both
                // listeners with failure.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    if (ad == null) {
                        Log.e(TAG, "onRewardVideoAdLoad: ad is null")
                        callback?.onError()
                        simpleRewardAdInteractionListener?.onRewardArrived(false)
                        return
                    }
                    ad.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            Log.i(TAG, "onAdShow")
                            // The unlock callback receives an empty string from onShow.
                            callback?.onShow("")
                        }

                        override fun onAdVideoBarClick() {

                        }

                        override fun onAdClose() {
                            Log.i(TAG, "onAdClose")
                        }

                        override fun onVideoComplete() {
                            Log.i(TAG, "onVideoComplete")
                        }

                        // A playback error reports a failed verify to the unlock callback rather
                        // than onError.
                        override fun onVideoError() {
                            Log.e(TAG, "onVideoError")
                            Toaster.showShort("视频播放失败,请稍后重试")
                            callback?.onRewardVerify(DJXRewardAdResult(false))
                            simpleRewardAdInteractionListener?.onRewardArrived(false)
                        }

                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle
                        ) {
                            Log.i(TAG, "onRewardArrived: isRewardValid=$isRewardValid")
                            // Both listeners get the same validity flag; eCPM is reported only
                            // when the reward is valid, and the simple listener hears of a valid
                            // reward once that report is answered (the gold it credits counts).
                            if (!isRewardValid) simpleRewardAdInteractionListener?.onRewardArrived(false)
                            // The same result object goes to the unlock callback whether or not
                            // the reward is valid.
                            val result = DJXRewardAdResult(isRewardValid)
                            callback?.onRewardVerify(result)
                            if (isRewardValid) {
                                Log.i(TAG, "发送奖励成功")
                                // The lambda becomes done, so a valid reward reaches the simple
                                // listener even when no eCPM is available.
                                requestAdInfo(ad.mediationManager) { simpleRewardAdInteractionListener?.onRewardArrived(true) }
                            }
                        }

                        override fun onSkippedVideo() {
                            Log.i(TAG, "onSkippedVideo")
                            // A skip is treated as an unearned reward for both listeners.
                            callback?.onRewardVerify(DJXRewardAdResult(false))
                            simpleRewardAdInteractionListener?.onRewardArrived(false)
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                        }
                    })
                    // The ad is shown as soon as it loads, on whatever activity is on top then,
                    // without waiting for a cache callback.
                    ad.showRewardVideoAd(ActivityUtils.getTopActivity())
                }

                override fun onRewardVideoCached() {

                }

                // Both cache callbacks are left empty, as the ad is already shown from
                // onRewardVideoAdLoad.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

                }
            })
    }

    /**
     * 读取已展示广告的ECPM信息并上报
     */
    fun requestAdInfo(mediationManager: MediationBaseManager?, done: () -> Unit = {}) {
        // A null manager or null showEcpm reports nothing and runs done at once.
        mediationManager?.let { manager ->
            val ecpmInfo = manager.showEcpm
            // If showEcpm is null, nothing is reported and done is never called, so a valid reward
            // is not passed on.
            ecpmInfo?.let { info ->
                // 打印关键信息用于调试
                logEcpmInfo(info)
                val user: UserInfo? = getAppViewModel().user.value
                // With no signed-in user, the literal text "null" is sent as the mobile.
                val mobile = user?.mobile ?: "null"
                // eCPM is sent as its string form, so the server receives text, not a number.
                val rewardAmount = info.ecpm.toString() // 价格
                val rewardSrcId = info.slotId // slot id
                val transactId = info.requestId // 请求标识
                val rewardType = info.ritType // 代码位类型
                saveEcpmInfo(mobile, rewardAmount, rewardSrcId, transactId, rewardType, done)
            }
        } ?: done()
    }

    /**
     * 打印广告ECPM相关信息
     */
    private fun logEcpmInfo(item: MediationAdEcpmInfo) {
        // The // parts sit inside the raw string and are printed as log text; trimIndent strips
        // the shared leading spaces.
        Log.d(TAG, """
     EcpmInfo: 
     SdkName: ${item.sdkName}, // SDK名称
     CustomSdkName: ${item.customSdkName}, // 自定义ADN名称
     SlotId: ${item.slotId}, // 代码位ID
     Ecpm: ${item.ecpm}, // 价格
     ReqBiddingType: ${item.reqBiddingType}, // bidding类型
     ErrorMsg: ${item.errorMsg}, // 错误信息
     RequestId: ${item.requestId}, // 请求标识
     RitType: ${item.ritType}, // 代码位类型
     AbTestId: ${item.abTestId}, // AB测试ID
     ScenarioId: ${item.scenarioId}, // 场景ID
     SegmentId: ${item.segmentId}, // 流量分组ID
     Channel: ${item.channel}, // 渠道
     SubChannel: ${item.subChannel}, // 子渠道
     customData: ${item.customData}
     """.trimIndent())
    }

    /**
     * 保存ECPM信息到服务器
     */
    private fun saveEcpmInfo(
        mobile: String,
        ecpm: String,
        slotId: String,
        requestId: String,
        ritType: String,
        done: () -> Unit
    ) {
        // On an unscoped IO coroutine; failures are only logged and not retried, and done runs on
        // the main thread after the answer either way.
        CoroutineScope(Dispatchers.IO).launch {
            // Any Exception from the save is caught here, so the coroutine always reaches done.
            try {
                val response =
                    AdRepository.saveEcpm(mobile, ecpm, slotId, requestId, ritType)
                Log.d(TAG, "ECPM信息保存成功: $response")
            } catch (e: Exception) {
                Log.e(TAG, "ECPM信息保存失败", e)
            }
            // done is switched to the main thread, so listeners may touch UI after both success
            // and failure.
            withContext(Dispatchers.Main) { done() }
        }
    }

}
