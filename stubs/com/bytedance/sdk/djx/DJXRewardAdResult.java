// Stand-in for the drama SDK's reward-ad outcome.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }
}
