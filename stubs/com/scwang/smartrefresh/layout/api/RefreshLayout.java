// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (the layout the listeners get).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
