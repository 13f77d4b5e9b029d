// Stand-in for the ad SDK's feed ad: a template ad with one plain view; render reports success and show, a tap a click.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFeedAd implements TTNativeAd {
    private final View view;
    private final MediationBaseManager manager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(View view, String codeId) {
        this.view = view;
        this.manager = new MediationBaseManager(codeId, "feed", true);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public View getAdView() {
        return view;
    }

    public void setExpressRenderListener(MediationExpressRenderListener l) {
        renderListener = l;
        view.setOnClickListener(v -> l.onAdClick());
    }

    public void render() {
        TTAdSdk.post(() -> {
            if (renderListener == null) return;
            renderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
            renderListener.onAdShow();
        });
    }
}
