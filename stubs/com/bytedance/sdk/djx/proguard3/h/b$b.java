// Stand-in for the drama SDK's internal detector registration record (config plus owner).
package com.bytedance.sdk.djx.proguard3.h;

import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig;

public class b$b {
    public final InitConfig config;
    public final b owner;

    public b$b(InitConfig config, b owner) {
        this.config = config;
        this.owner = owner;
    }
}
