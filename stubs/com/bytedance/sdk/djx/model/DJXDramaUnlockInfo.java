// Stand-in for the drama SDK's unlock answer: which drama, how many episodes, how, and whether the user cancelled.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancel;
    public final DJXUnlockModeType type;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean free, Object extra, boolean cancel) {
        this(dramaId, lockSet, method, free, extra, cancel, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean free, Object extra, boolean cancel, DJXUnlockModeType type) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancel = cancel;
        this.type = type;
    }
}
