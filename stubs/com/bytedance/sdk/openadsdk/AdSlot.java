// Stand-in for the ad SDK's ad request (slot id, count, sizes, reward) and its builder.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId, rewardName;
    int adCount = 1, rewardAmount, imageHeightPx;
    float expressHeightDp;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String id) { slot.codeId = id; return this; }

        public Builder setAdCount(int n) { slot.adCount = n; return this; }

        /**
         * The width is dropped here; only the height sizes the view.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { slot.expressHeightDp = heightDp; return this; }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) { slot.imageHeightPx = heightPx; return this; }

        public Builder setRewardName(String name) { slot.rewardName = name; return this; }

        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }

        // A plain view opens no deep links, loads the one way there is, and has no per-network extras to apply.
        public Builder setSupportDeepLink(boolean b) { return this; }

        public Builder setAdLoadType(TTAdLoadType t) { return this; }

        public Builder setMediationAdSlot(MediationAdSlot s) { return this; }

        public AdSlot build() { return slot; }
    }
}
