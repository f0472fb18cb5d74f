package com.garvinix.banghui.common.bbrentity.v4;

/**
 * Paging info beside a list: the page this answer holds, how many pages and items there are in
 * all. Pages count from 1.
 */
public class Meta {

    private int currentPage;
    private int pageCount;
    private int totalCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
