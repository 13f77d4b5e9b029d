// Stand-in for the ad SDK's mediation request extras and their builder.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    final Map<String, Object> extras = new HashMap<>();
    boolean muted;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) { slot.extras.put(key, value); return this; }

        public Builder setMuted(boolean b) { slot.muted = b; return this; }

        public MediationAdSlot build() { return slot; }
    }
}
