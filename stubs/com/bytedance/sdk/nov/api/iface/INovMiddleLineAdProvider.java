// Stand-in for the novel SDK's middle-line provider: a view placed among a page's lines, from a start line on, every interval lines.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovLineView;

public interface INovMiddleLineAdProvider {
    AbsNovLineView getView();

    int getStartLineNumber();

    Integer getInsertInterval(int originalPageSize);
}
