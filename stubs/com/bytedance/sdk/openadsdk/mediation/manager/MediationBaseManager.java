// Stand-in for the ad SDK's mediation manager of one ad: its eCPM info and whether it is a template ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private final boolean express;

    public MediationBaseManager(String slotId, String ritType, boolean express) {
        this.ecpm = new MediationAdEcpmInfo(slotId, ritType);
        this.express = express;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public boolean isExpress() {
        return express;
    }
}
