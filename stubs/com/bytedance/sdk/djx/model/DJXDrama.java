// Stand-in for the drama SDK's drama model (one catalogue entry; index is the episode).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String type;
    public String desc;
    public int total;
    public int status;
    public int index;
}
