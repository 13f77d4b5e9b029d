/*
 * Loads one feed ad through TTAdSdk and places it in a FrameLayout supplied by the caller. All
 * state lives in companion-object fields shared across calls. load forwards to show, which saves
 * the container, builds fresh listeners, requests an ad with the slot from buildNativeAdslot, and
 * then displays whatever ad is already stored. When onFeedAdLoad stores the first ad, it calls
 * show again with the saved container. Template ads are rendered by the SDK and passed to the
 * callback set through callBack; self-rendered ads get a view from FeedAdUtils that is added to
 * the container directly.
 */
package com.fenritec.partner.ks.utils

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * 穿山甲广告工厂
 */
class CsjAdFeedUtils {
    companion object{

        /**
         * Receives the rendered template ad view; onRenderSuccess notifies only what is stored
         * here at that moment, so callBack must run before rendering finishes.
         */
        var mksAdCallBack:KsAdCallBack?=null
        private val TAG = "CsjAdDrawUtils"

        /**
         * Holds ads[0] from the first non-empty load and is replaced by each later non-empty load;
         * show returns early while it is null.
         */
        var feedAd:TTFeedAd?=null
        /**
         * Last container passed to show; onFeedAdLoad reuses it to display the first ad that
         * arrives.
         */
        private var flContent: FrameLayout? = null

        private var mediaId: String? = null
        private var adInteractionListener: TTNativeAd.AdInteractionListener? = null
        private var feedAdListener: TTAdNative.FeedAdListener? = null
        private var mediationExpressRenderListener: MediationExpressRenderListener? = null
        private var adNativeLoader: TTAdNative? = null

        /**
         * 加载
         */
        fun load( container: FrameLayout){
            show(container)
        }

        /**
         *  构建信息流广告位
         */
        fun buildNativeAdslot(
        ): AdSlot {
            // Requests a single ad whose expected image size is the full screen width by 340 dp
            // converted to pixels, both measured with the current top activity.
            return AdSlot.Builder()
                .setCodeId("103754946")
                .setImageAcceptedSize(
                    UIUtils.getScreenWidthInPx(ActivityUtils.getTopActivity()),
                    UIUtils.dp2px(ActivityUtils.getTopActivity(), 340f)
                ) //期望广告view的宽高，单位px
                .setAdCount(1) //请求广告数量
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .setMuted(false)

                        .build()
                )
                .build()
        }

        fun callBack(ksAdCallBack: KsAdCallBack){
            mksAdCallBack=ksAdCallBack
        }


        @SuppressLint("LongLogTag")
        private fun show( container: FrameLayout) {
            // Saved before loading so the asynchronous onFeedAdLoad can find the container later.
            this.flContent = container
            // Every call creates a new loader and new listener objects. The load result arrives
            // asynchronously through feedAdListener, so this call shows an ad stored by an earlier
            // call; the first ad loaded is shown in the last container when it arrives.
            adNativeLoader = TTAdSdk.getAdManager()
                .createAdNative(ActivityUtils.getTopActivity())
            // Listeners are built before loadFeedAd so that the request gets a listener; on the
            // very first call feedAdListener is still null.
            initListeners()
            adNativeLoader?.loadFeedAd(
                buildNativeAdslot(),
                feedAdListener
            )
            // 加载是异步的，这里只展示此前已加载好的广告
            if (feedAd == null) {
                Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
                return
            }
            feedAd?.let {
                // Template ads go through the SDK renderer, and their view reaches the app only
                // through mksAdCallBack in onRenderSuccess, never through the container.
                if (it.mediationManager.isExpress) { //信息流模板广告渲染
                    Log.d(TAG, "show: 信息流模板广告渲染")
                    //模板广告需要设置ExpressRenderListener
                    it.setExpressRenderListener(mediationExpressRenderListener)
                    it.render()
                } else { //信息流自渲染代码
                    Log.d(TAG, "show: 自渲染")
                    // For the self-rendered path, FeedAdUtils is given the stored ad and
                    // adInteractionListener; a null result leaves the container unchanged.
                    val adView = FeedAdUtils.getFeedAdFromFeedInfo(
                        feedAd,
                        ActivityUtils.getTopActivity(),
                        null,
                        adInteractionListener
                    )
                    if (adView != null) {
                        adView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // The view is detached from any earlier parent before addView, which
                        // throws if the child already has one; this matters when show runs again
                        // with the same stored ad.
                        UIUtils.removeFromParent(adView)
                        container.addView(adView)
                        container.visibility = View.VISIBLE
                    }
                }
            }
        }

        private fun initListeners() { //信息流广告监听
            feedAdListener = object : TTAdNative.FeedAdListener {
                override fun onError(
                    code: Int,
                    message: String?
                ) {
                    Log.i(TAG, "onError code = $code msg = $message")
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) { //保存第一条广告
                    if (ads != null && ads.size > 0) {
                        // first is read before the assignment, so only the load that fills an
                        // empty feedAd triggers show. Example: feedAd is null, so first is true
                        // and show(container) displays ads[0]; that show starts another load, and
                        // when it returns first is false, so the ad is only replaced.
                        val first = feedAd == null
                        feedAd = ads.get(0)
                        if (first) flContent?.let { show(it) }
                    }
                }
            }
            mediationExpressRenderListener = object : MediationExpressRenderListener {
                override fun onRenderSuccess(
                    view: View?,
                    width: Float,
                    height: Float,
                    isExpress: Boolean
                ) {
                    Log.i(TAG, "onRenderSuccess")
                    // Reports feedAd.adView rather than the view parameter; nothing is reported if
                    // it is null.
                    if(feedAd?.adView!=null){
                        mksAdCallBack?.onAdLoaded(feedAd!!.adView)
                    }
                }

                // Only logged; mksAdCallBack is not told, so a caller waiting for onAdLoaded hears
                // nothing when rendering fails.
                override fun onRenderFail(
                    view: View?,
                    msg: String?,
                    code: Int
                ) {
                    Log.i(TAG, "onRenderFail")
                }

                override fun onAdClick() {
                    Log.i(TAG, "onAdClick")
                }

                override fun onAdShow() {
                    Log.i(TAG, "onAdShow")
                }
            }
            // Used only by the self-rendered path; all three events are just logged.
            adInteractionListener = object : TTNativeAd.AdInteractionListener{
                override fun onAdClicked(
                    view: View?,
                    ad: TTNativeAd?
                ) {
                    Log.i(TAG, "onAdClicked")
                }

                override fun onAdCreativeClick(
                    view: View?,
                    ad: TTNativeAd?
                ) {
                    Log.i(TAG, "onAdCreativeClick")
                }

                override fun onAdShow(
                    ad: TTNativeAd?
                ) {
                    Log.i(TAG, "onAdShow")
                }

            }
        }


        /**
         * Receives only template ads after they render; self-rendered ads are added to the
         * container and never reach it.
         */
        interface KsAdCallBack{
            fun onAdLoaded(feedAd: View)
        }

    }

}
