// Stand-in for the drama SDK's unlock type: one unlock, or an offer to go on unlocking.
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType { UNLOCKTYPE_DEFAULT, UNLOCKTYPE_CONTINUES }
