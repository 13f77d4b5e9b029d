// Stand-in for the ad SDK's loader: rewarded video, banner (express) and feed loads, answered on the main looper once
// the SDK has started. Banner and feed ads are plain "广告" views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real SDK, which requests ads over the network and can fail to fill, every load here
 * succeeds once start has run, with views built on the device.
 */
public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private static final int NOT_READY = 40001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private View adView(AdSlot slot) {
        TextView v = new TextView(context);
        v.setText("广告 " + slot.codeId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(0xFF333333);
        v.setBackgroundColor(0xFFE0E0E0);
        v.setMinHeight(slot.expressHeightDp > 0 ? (int) (slot.expressHeightDp * context.getResources().getDisplayMetrics().density) : slot.imageHeightPx);
        return v;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        TTAdSdk.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                l.onError(NOT_READY, "ad sdk not started");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        TTAdSdk.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                l.onError(NOT_READY, "ad sdk not started");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // An ad count of zero or less still yields one ad.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new TTNativeExpressAd(adView(slot)));
            l.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        TTAdSdk.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                l.onError(NOT_READY, "ad sdk not started");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new TTFeedAd(adView(slot), slot.codeId));
            l.onFeedAdLoad(ads);
        });
    }
}
