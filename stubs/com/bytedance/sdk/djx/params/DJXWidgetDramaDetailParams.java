// Stand-in for the drama SDK's detail-player params: which drama, from which episode, with which config.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom { DEFAULT }

    public final long id;
    public final int index;
    public final DJXDramaDetailConfig config;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    // No video plays, so there is no position to seek to; the source and entry point are only report data.
    public DJXWidgetDramaDetailParams currentDuration(int ms) { return this; }

    public DJXWidgetDramaDetailParams fromGid(String gid) { return this; }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) { return this; }
}
