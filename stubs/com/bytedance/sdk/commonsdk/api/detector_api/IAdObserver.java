// Stand-in for the ad-detector observer type (kept in a list by its caller).
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IAdObserver {
}
