// Stand-in for the ad SDK's config and its builder.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId, appName;
    boolean debug, useMediation;
    TTCustomController customController;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String id) { config.appId = id; return this; }

        public Builder appName(String name) { config.appName = name; return this; }

        public Builder debug(boolean b) { config.debug = b; return this; }

        public Builder useMediation(boolean b) { config.useMediation = b; return this; }

        public Builder customController(TTCustomController c) { config.customController = c; return this; }

        public TTAdConfig build() { return config; }
    }
}
