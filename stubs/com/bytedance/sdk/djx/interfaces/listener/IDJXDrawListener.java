// Stand-in for the drama SDK's feed-player listener.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener {
}
