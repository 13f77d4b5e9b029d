// Stand-in for the ad-detector event kinds.
package com.bytedance.sdk.commonsdk.api.detector_api;

public enum AdEventType { AD_EVENT_CLOSE }
