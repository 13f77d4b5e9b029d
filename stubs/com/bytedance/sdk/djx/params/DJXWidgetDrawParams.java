// Stand-in for the drama SDK's feed-player params: the player config and the close button.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    public DJXDramaDetailConfig detailConfig;
    public boolean hideClose;
    public View.OnClickListener closeListener;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig c) { detailConfig = c; return this; }

    public DJXWidgetDrawParams hideClose(boolean b, View.OnClickListener l) { hideClose = b; closeListener = l; return this; }

    // The stand-in feed has one channel, no channel name, no mixed-in ads and no feed events to report.
    public DJXWidgetDrawParams adOffset(int n) { return this; }

    public DJXWidgetDrawParams drawContentType(int t) { return this; }

    public DJXWidgetDrawParams drawChannelType(int t) { return this; }

    public DJXWidgetDrawParams hideChannelName(boolean b) { return this; }

    public DJXWidgetDrawParams listener(IDJXDrawListener l) { return this; }

    public DJXWidgetDrawParams adListener(IDJXAdListener l) { return this; }
}
