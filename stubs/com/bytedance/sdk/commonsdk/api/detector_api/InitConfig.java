// Stand-in for the ad-detector's init config (the context it runs in).
package com.bytedance.sdk.commonsdk.api.detector_api;

import android.content.Context;

public class InitConfig {
    private final Context context;

    public InitConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
