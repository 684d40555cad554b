/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: a small pull-to-refresh /
 * pull-up-to-load layout around one list, with the members the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
