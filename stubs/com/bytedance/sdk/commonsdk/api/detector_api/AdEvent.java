// Stand-in for the ad-detector event: what happened, on which kind of ad, with extras.
package com.bytedance.sdk.commonsdk.api.detector_api;

import android.os.Bundle;

public class AdEvent {
    public final AdEventType type;
    private final int adType;
    public final Bundle extra;

    public AdEvent(AdEventType type, int adType, Bundle extra) {
        this.type = type;
        this.adType = adType;
        this.extra = extra;
    }

    public int getAdType() {
        return adType;
    }
}
