package com.syroto.app.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list: {list, pageNum, pageSize, pages, total, hasNextPage}.
 * list starts empty, so a page built in code (a failed request) hands on no null list.
 */
public class PageBean<T> implements Serializable {

    private List<T> list = new ArrayList<>();
    private int pageNum;
    private int pages;
    private int total;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
