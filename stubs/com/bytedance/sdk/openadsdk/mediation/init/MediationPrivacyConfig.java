// Stand-in for the ad SDK's mediation privacy settings.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface MediationPrivacyConfig {
    boolean isProgrammaticRecommend();

    boolean isLimitPersonalAds();
}
