// Stand-in for the ad-detector's asynchronous answer.
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IDetectCallback<T> {
    void onSuccess(T result);
}
