/*
 * Requests banner express ads from the TTAdSdk and shows the first one returned inside a
 * caller-supplied FrameLayout. load builds the AdSlot, and in the load callback it swaps the
 * container's children for that ad's view. It then calls bindAd to attach listeners and a
 * 30-second slide interval before calling render. Load errors are only logged, and a null or empty
 * result leaves the container as it was.
 */
package com.fenritec.partner.ks.utils;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.fenritec.partner.app.MyApplication;

import java.util.List;

/**
 * 穿山甲banner广告加载
 */
public final class CsjAdBannerUtil {

    private static final String TAG = "CsjAdBannerUtil";

    private CsjAdBannerUtil() {
    }

    /**
     * 加载banner广告并显示到container中
     */
    public static void load(FrameLayout container) {
        // The slot asks for up to three ads sized to the screen width by 50, though only the first
        // is ever shown.
        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId("103754737")//广告位id

                .setSupportDeepLink(true)

                .setAdCount(3)//请求广告数量

                .setExpressViewAcceptedSize(UIUtil.getScreenWidth(MyApplication.getInstance()), 50)//期望模板广告view的大小
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build())
                .build();

        //请求广告，对请求回调的广告作渲染处理
        TTAdSdk.getAdManager().createAdNative(MyApplication.getInstance()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only logs, so the container keeps whatever it showed before.
                Log.e(TAG, "load banner error: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }

                Log.e(TAG, "load banner success: " + list.size());

                // Any ads after the first are ignored.
                TTNativeExpressAd ad = list.get(0);

                // Clearing first makes a repeated load on the same container replace the banner
                // instead of stacking another one.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());

                // Listeners and the interval are set on the ad before render is called.
                bindAd(container, ad);

                ad.render();
            }
        });
    }

    //绑定广告
    private static void bindAd(FrameLayout container, TTNativeExpressAd ad) {
        if (ad == null) {
            return;
        }
        //设置轮播间隔30s
        ad.setSlideIntervalTime(30 * 1000);
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            // These callbacks are no-ops, so the view added in load stays in the container
            // whatever the render outcome.
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });
        //设置广告的Dislike监听
        ad.setDislikeCallback(ActivityUtils.getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (container != null) {
                    //用户选择不喜欢原因后，移除广告展示
                    container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

}
