// Stand-in for the novel SDK's category (top-level ones hold their children).
package com.bytedance.sdk.nov.api.model;

import java.util.List;

public class NovCategory {
    public int id;
    public String name;
    public List<NovCategory> children;
}
