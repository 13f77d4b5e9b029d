// Stand-in for the drama SDK's extra answer data (none is read).
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
