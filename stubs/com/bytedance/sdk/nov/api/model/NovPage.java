// Stand-in for the novel SDK's page info (1-based page number).
package com.bytedance.sdk.nov.api.model;

public class NovPage {
    public final int index;

    public NovPage(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "NovPage(" + index + ")";
    }
}
