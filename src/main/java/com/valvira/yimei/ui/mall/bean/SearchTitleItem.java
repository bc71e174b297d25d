/*
 * Immutable pair of a heading text and a page number, set once in the constructor and read only
 * through getters.
 */
package com.valvira.yimei.ui.mall.bean;

/**
 * 列表里的分组标题，page 为点击后要去的页
 */
public class SearchTitleItem {
    private String title;
    private int page;

    public SearchTitleItem(String title, int page) {
        this.title = title;
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }
}
