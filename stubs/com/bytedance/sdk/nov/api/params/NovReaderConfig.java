// Stand-in for the novel SDK's reader config: who shows the unlock ad, the unlock listener and the ad view providers.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovBannerAdProvider;
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {
    public enum NovRewardAdMode { MODE_CUSTOM }

    public NovRewardAdMode rewardAdMode;
    public INovUnlockListener unlockListener;
    public INovBannerAdProvider bannerViewAdProvider;
    public INovMiddleLineAdProvider middleLineAdProvider;
}
