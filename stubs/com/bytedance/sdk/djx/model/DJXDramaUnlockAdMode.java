// Stand-in for the drama SDK's unlock ad mode.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode { MODE_COMMON, MODE_SPECIFIC }
