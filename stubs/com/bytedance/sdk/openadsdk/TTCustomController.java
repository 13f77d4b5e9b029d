// Stand-in for the ad SDK's privacy permissions controller.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public interface TTCustomController {
    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseAndroidId();

    boolean isCanUsePhoneState();

    boolean isCanUseLocation();

    MediationPrivacyConfig getMediationPrivacyConfig();
}
