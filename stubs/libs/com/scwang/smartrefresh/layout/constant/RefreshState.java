// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}.
 * {@link #isFinishing} is true while the header/footer shows its "finished" text and slides back.
 */
public enum RefreshState {
    /**
     * The library's enum also has two-level and cancel states.
     */
    None(false, false, false, false),
    PullDownToRefresh(true, false, false, false),
    PullUpToLoad(false, true, false, false),
    ReleaseToRefresh(true, false, false, false),
    ReleaseToLoad(false, true, false, false),
    Refreshing(true, false, true, false),
    Loading(false, true, true, false),
    RefreshFinish(true, false, false, true),
    LoadFinish(false, true, false, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;
    public final boolean isFinishing;

    RefreshState(boolean header, boolean footer, boolean opening, boolean finishing) {
        this.isHeader = header;
        this.isFooter = footer;
        this.isOpening = opening;
        this.isFinishing = finishing;
    }
}
