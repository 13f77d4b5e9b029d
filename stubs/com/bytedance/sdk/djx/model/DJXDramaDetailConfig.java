// Stand-in for the drama SDK's player config: free episodes, unlock listener, app listeners and what to hide.
package com.bytedance.sdk.djx.model;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public interface CustomReport {
        void onEnterCustomReport(Context context, long dramaId);
    }

    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;
    public IDJXDramaAdCustomProvider adProvider;
    public CustomReport report;
    public View.OnClickListener backListener;
    public boolean infinite, hideFavor, hideBack, hideTop, hideBottom;
    public int topOffset, bottomOffset;

    private DJXDramaDetailConfig(int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    // The mode says whose ad unlocks; this stand-in always asks the app's listener (showCustomAd).
    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener l) { listener = l; return this; }

    // The stand-in player shows no ads of its own, so it has nothing to report to an ad listener.
    public DJXDramaDetailConfig adListener(IDJXAdListener l) { return this; }

    public DJXDramaDetailConfig adCustomProvider(IDJXDramaAdCustomProvider p) { adProvider = p; return this; }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean b) { infinite = b; return this; }

    public DJXDramaDetailConfig hideFavorButton(boolean b) { hideFavor = b; return this; }

    public DJXDramaDetailConfig hideBack(boolean b, View.OnClickListener l) { hideBack = b; backListener = l; return this; }

    public DJXDramaDetailConfig hideTopInfo(boolean b) { hideTop = b; return this; }

    public DJXDramaDetailConfig hideBottomInfo(boolean b) { hideBottom = b; return this; }

    public DJXDramaDetailConfig setTopOffset(int px) { topOffset = px; return this; }

    public DJXDramaDetailConfig setBottomOffset(int px) { bottomOffset = px; return this; }

    public DJXDramaDetailConfig setCustomReport(CustomReport r) { report = r; return this; }

    // The stand-in player has no like button, reward dialog, more menu, cellular toast, script or ICP tips.
    public DJXDramaDetailConfig hideLikeButton(boolean b) { return this; }

    public DJXDramaDetailConfig hideRewardDialog(boolean b) { return this; }

    public DJXDramaDetailConfig hideMore(boolean b) { return this; }

    public DJXDramaDetailConfig hideCellularToast(boolean b) { return this; }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int px) { return this; }

    public DJXDramaDetailConfig setIcpTipsBottomMargin(int px) { return this; }
}
