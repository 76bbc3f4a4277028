// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout.api;

/**
 * The pull-to-refresh / load-more container as handed to the listeners; the app calls its
 * operations on {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} itself.
 */
public interface RefreshLayout {
}
