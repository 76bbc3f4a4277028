// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Operations of a pull-to-refresh / load-more container. Setters return this for chaining. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** Ends a running refresh; does nothing when no refresh is running. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; does nothing when no load-more is running. */
    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Starts a refresh from code as if the user had pulled; false if refresh is not possible now. */
    boolean autoRefresh();

    /** Starts a load-more from code; false if load-more is not possible now. */
    boolean autoLoadMore();

    RefreshState getState();
}
