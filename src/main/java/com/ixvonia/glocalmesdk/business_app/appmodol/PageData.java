package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.util.List;

/**
 * One page of a paged reply.
 */
public class PageData<T> {
    /**
     * Items of the page; may be null if the server omits it.
     */
    private List<T> dataList;

    /**
     * PageData does not implement Serializable, so it cannot go into an Intent as a Serializable
     * extra.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
