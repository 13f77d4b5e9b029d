// Stand-in for the novel SDK's config (debug, new user, privacy controller, router).
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.IDJXPrivacyController;
import com.bytedance.sdk.djx.IDJXRouter;

public class NovSdkConfig {
    boolean debug, newUser;
    public IDJXPrivacyController privacyController;
    public IDJXRouter router;

    public static class Builder {
        private final NovSdkConfig config = new NovSdkConfig();

        public Builder debug(boolean b) { config.debug = b; return this; }

        public Builder newUser(boolean b) { config.newUser = b; return this; }

        public NovSdkConfig build() { return config; }
    }
}
