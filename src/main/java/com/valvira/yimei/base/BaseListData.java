package com.valvira.yimei.base;

import java.io.Serializable;
import java.util.List;

/**
 * {@link BaseListResponse} 的 data：分页列表。
 * JSON (fields read here): {"list": [...], "pageNum": 1, "pageSize": 20, "total": 45,
 * "isLastPage": false}; other paging fields the server sends are ignored.
 */
public class BaseListData<T> implements Serializable {

    private List<T> list;
    private int pageNum;
    private int pageSize;
    private int total;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public String toString() {
        return "BaseListData{pageNum=" + pageNum + ", pageSize=" + pageSize + ", total=" + total
                + ", isLastPage=" + isLastPage + ", list=" + list + "}";
    }
}
