/*
 * Builds the parameters the novel SDK uses to open a story in its reader, with three custom ad
 * hooks: a banner supplier, a middle-line ad supplier and an unlock listener that plays a rewarded
 * video. createReaderParams is the only public entry point, and it builds the line-ad provider and
 * the unlock listener once per reader. The feed ad callback fills a queue that the line provider's
 * getView drains one view per call. The unlock path loads a rewarded video only when the SDK asks,
 * then reports the outcome back through the SDK's callback.
 */
package com.fenritec.partner.ui.fragment.nov

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.nov.api.NovRewardAdResult
import com.bytedance.sdk.nov.api.iface.INovBannerAdProvider
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import com.bytedance.sdk.nov.api.model.NovPage
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView
import com.bytedance.sdk.nov.api.widget.AbsNovLineView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.fenritec.partner.R
import com.fenritec.partner.ks.StoryBannerView
import com.fenritec.partner.ks.StoryMiddleAdLine
import com.fenritec.partner.ks.utils.CsjAdBannerUtil
import com.fenritec.partner.ks.utils.CsjAdFeedUtils
import com.fenritec.partner.ks.utils.UIUtils

/**
 * The constructor is private, so every call goes through the companion object.
 */
class MyNovWidgetReaderParamsFactory private constructor() {
    companion object {
        private const val TAG = "MyNovWidgetReaderParamsFactory"

        fun createReaderParams(context: Context, novStory: NovStory): NovWidgetReaderParams {
            val readerParams = NovReaderConfig().apply {
                // Custom mode is paired with the listener below, whose onShowCustomAd plays the
                // unlock video itself.
                rewardAdMode = NovReaderConfig.NovRewardAdMode.MODE_CUSTOM
                unlockListener = createUnlockListener(context)
                // A fresh banner view, with its own ad load, is built each time the SDK asks for
                // one; none is reused.
                bannerViewAdProvider = object : INovBannerAdProvider {
                    override fun getView(): AbsNovBannerView {
                        return createReaderBanner(context)
                    }
                }
                middleLineAdProvider = createMiddleLineAdProvider(context)
            }
            return NovWidgetReaderParams(novStory, readerParams)
        }

        private fun createMiddleLineAdProvider(context: Context): INovMiddleLineAdProvider {
            // A FIFO queue of loaded feed ad views shared by the callback below and the provider's
            // getView. The callback appends to the end and getView takes from the front.
            val views = mutableListOf<View>()
            // The callback is registered before any line view exists. The queue starts empty, so
            // early getView calls return the container with no ad attached.
            CsjAdFeedUtils.callBack(object : CsjAdFeedUtils.Companion.KsAdCallBack {
                override fun onAdLoaded(feedAd: View) {
                    // 成功回调
                    Log.d(TAG, "onAdLoaded: 返回一个广告")
                    views.add(feedAd)
                }
            })
            return object : INovMiddleLineAdProvider {
                override fun getView(): AbsNovLineView {
                    // 第一步：创建中线广告容器视图（自定义的广告展示容器）
                    val adView = StoryMiddleAdLine(context)

                    // 第二步：调用广告加载器，传入广告容器
                    CsjAdFeedUtils.load(adView.contentLayout)

                    // 第三步：检查是否有已加载的广告视图
                    if (views.isNotEmpty()) {
                        Log.d(TAG, "有广告")
                        // The line takes the height of the queued ad view, while the content area
                        // gets a fixed size of screen width by 340dp.
                        adView.height(views.first().height)
                        Log.d(TAG, "getView views.first().height: ${views.first().height}")
                        adView.contentLayout?.layoutParams = FrameLayout.LayoutParams(
                            UIUtils.getScreenWidthInPx(ActivityUtils.getTopActivity()),
                            UIUtils.dp2px(ActivityUtils.getTopActivity(), 340f)
                        )
                        adView.contentLayout.addView(views.first())
                        // The view is dequeued once attached. An Android View can have only one
                        // parent, so attaching the same view to a second line would throw.
                        views.removeFirst()
                    }
                    return adView
                }

                // 定义中线广告开始展示的位置，此处为3
                override fun getStartLineNumber(): Int {
                    return 3
                }

                // 定义广告之间的间隔，此处为2
                override fun getInsertInterval(originalPageSize: Int): Int? {
                    // originalPageSize is ignored, so every chapter gets the same spacing whatever
                    // its length.
                    return 2
                }
            }
        }

        private fun createReaderBanner(context: Context): AbsNovBannerView {
            // The banner fills its parent. The inflated layout goes inside it, and the banner ad
            // loads straight into that layout's fl_banner_container as soon as the view is
            // created.
            val bannerView = StoryBannerView(context)
            bannerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val adView = View.inflate(context, R.layout.story_view_reader_banner, null)
            bannerView.addView(adView)

            val adContainer = adView.findViewById<FrameLayout>(R.id.fl_banner_container)

            CsjAdBannerUtil.load(adContainer)
            return bannerView
        }

        private fun createUnlockListener(context: Context): INovUnlockListener {
            return object : INovUnlockListener {
                override fun onShowCustomAd(callback: INovUnlockListener.CustomAdCallback) {
                    Log.d(TAG, "onShowCustomAd")
                    // A new slot is built for each unlock request, so every request loads a new
                    // video. The mediation extra asks for the ad network's load error detail.
                    val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId("103752428")
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setMediationAdSlot(
                            MediationAdSlot.Builder()
                                .setExtraObject("show_adn_load_error_detail", true)
                                .build()
                        )
                        .build()
                    // The native loader is created from the reader's context on every request.
                    val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
                    mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                        // A load error reports an unverified reward, so the reader's unlock ends.
                        override fun onError(code: Int, msg: String?) {
                            callback.onRewardVerify(NovRewardAdResult(false))
                        }

                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                            // A null ad is reported in the same way.
                            if (ad != null) {
                                // The interaction listener is set before showRewardVideoAd, so no
                                // show or reward event is missed.
                                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                                    override fun onAdShow() {
                                        callback.onShow("")
                                    }

                                    override fun onAdClose() {

                                    }

                                    override fun onAdVideoBarClick() {

                                    }

                                    override fun onVideoComplete() {

                                    }

                                    override fun onVideoError() {
                                        Log.d(TAG, "onVideoError: ")
                                    }

                                    override fun onRewardArrived(
                                        isRewardValid: Boolean,
                                        rewardType: Int,
                                        extraInfo: Bundle
                                    ) {
                                        // After the video shows, only this method passes a verdict
                                        // to the reader. The verdict is the ad's isRewardValid
                                        // flag, and the ad-side onRewardVerify below is left
                                        // empty.
                                        val result = NovRewardAdResult(isRewardValid)
                                        callback.onRewardVerify(result)
                                    }

                                    override fun onSkippedVideo() {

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
                                // The video plays over whatever activity is on top, not over the
                                // context the loader was created with.
                                ad.showRewardVideoAd(ActivityUtils.getTopActivity())
                            } else callback.onRewardVerify(NovRewardAdResult(false))
                        }

                        override fun onRewardVideoCached() {

                        }

                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

                        }
                    })
                }

                /**
                 * Unlock start and end are only logged here; the result itself goes through the
                 * custom ad callback.
                 */
                override fun onUnlockStart(storyInfo: NovStory, pageInfo: NovPage) {
                    Log.d(TAG, "onUnlockStart story=$storyInfo, page=$pageInfo")

                }

                override fun onUnlockEnd(
                    isSuccess: Boolean,
                    status: INovUnlockListener.UnlockErrorStatus?,
                    storyInfo: NovStory?,
                    pageInfo: NovPage?
                ) {
                    Log.d(TAG, "onUnlockEnd isSuccess=$isSuccess status=$status story=$storyInfo, page=$pageInfo")
                }
            }
        }
    }
}
