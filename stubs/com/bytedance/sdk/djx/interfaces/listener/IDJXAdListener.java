// Stand-in for the drama SDK's ad-event listener (the stand-in player shows no ads of its own).
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
