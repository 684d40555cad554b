/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: a small pull-to-refresh /
 * pull-up-to-load layout around one list, with the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
