// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}.
 * {@link #isFinishing} is true while the header/footer shows its "finished" text and slides back.
 */
public enum RefreshState {
    None(false, false, false, false, false),
    PullDownToRefresh(true, false, true, false, false),
    PullUpToLoad(false, true, true, false, false),
    ReleaseToRefresh(true, false, true, false, false),
    ReleaseToLoad(false, true, true, false, false),
    Refreshing(true, false, false, true, false),
    Loading(false, true, false, true, false),
    RefreshFinish(true, false, false, false, true),
    LoadFinish(false, true, false, false, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isDragging;
    public final boolean isOpening;
    public final boolean isFinishing;

    RefreshState(boolean header, boolean footer, boolean dragging, boolean opening, boolean finishing) {
        this.isHeader = header;
        this.isFooter = footer;
        this.isDragging = dragging;
        this.isOpening = opening;
        this.isFinishing = finishing;
    }
}
