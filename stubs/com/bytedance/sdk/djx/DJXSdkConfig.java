// Stand-in for the drama SDK's config (debug, new user, privacy controller, router).
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    boolean debug, newUser;
    IDJXPrivacyController privacyController;
    IDJXRouter router;

    public void setPrivacyController(IDJXPrivacyController c) { privacyController = c; }

    public void setRouter(IDJXRouter r) { router = r; }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean b) { config.debug = b; return this; }

        public Builder newUser(boolean b) { config.newUser = b; return this; }

        public DJXSdkConfig build() { return config; }
    }
}
