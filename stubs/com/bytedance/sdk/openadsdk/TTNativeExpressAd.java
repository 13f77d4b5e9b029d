// Stand-in for the ad SDK's template (express) ad: one plain view; render reports success, a tap a click, a long press
// a dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }

    // One ad, nothing to rotate.
    public void setSlideIntervalTime(int ms) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
        view.setOnClickListener(v -> l.onAdClicked(v, 0));
    }

    /**
     * A long press here picks a reason at once with no dialog, unlike the real dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb) {
        view.setOnLongClickListener(v -> {
            cb.onShow();
            cb.onSelected(0, "不感兴趣", false);
            return true;
        });
    }

    public void render() {
        TTAdSdk.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            listener.onAdShow(view, 0);
        });
    }
}
