// Stand-in for the novel SDK's reward-ad outcome.
package com.bytedance.sdk.nov.api;

public class NovRewardAdResult {
    public final boolean verify;

    public NovRewardAdResult(boolean verify) {
        this.verify = verify;
    }
}
