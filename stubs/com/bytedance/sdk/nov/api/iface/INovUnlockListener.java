// Stand-in for the novel SDK's unlock listener: start, the app's ad, and the outcome.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {
    enum UnlockErrorStatus { NO_REWARD }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(NovRewardAdResult result);
    }

    void onShowCustomAd(CustomAdCallback callback);

    void onUnlockStart(NovStory story, NovPage page);

    void onUnlockEnd(boolean isSuccess, UnlockErrorStatus status, NovStory story, NovPage page);
}
