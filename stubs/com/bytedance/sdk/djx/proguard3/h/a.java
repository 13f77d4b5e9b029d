// Stand-in for the drama SDK's internal record of an ad page: its event, whether it is live, and how long it has run.
package com.bytedance.sdk.djx.proguard3.h;

import android.os.SystemClock;

import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent;
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType;

public class a {
    private final AdEvent event;
    private final long start = SystemClock.elapsedRealtime();

    public a(AdEvent event) {
        this.event = event;
    }

    public AdEvent a() {
        return event;
    }

    public boolean d() {
        return event.type != AdEventType.AD_EVENT_CLOSE;
    }

    public long h() {
        return SystemClock.elapsedRealtime() - start;
    }
}
