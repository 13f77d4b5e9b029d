// Stand-in for the ad SDK's eCPM info of a shown ad: the slot asked for, a fresh request id per ad, a fixed price.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationAdEcpmInfo {
    public final String sdkName = "stand-in", customSdkName = "", slotId, ecpm = "100.00", requestId = UUID.randomUUID().toString(), ritType;
    public final String errorMsg = "", abTestId = "", scenarioId = "", segmentId = "", channel = "", subChannel = "", customData = "";
    public final int reqBiddingType = 1;

    MediationAdEcpmInfo(String slotId, String ritType) {
        this.slotId = slotId;
        this.ritType = ritType;
    }
}
