/*
 * Holds the three search home page lists. searchHistory has only a setter, while searchHot and
 * searchSort have only getters. The circle list in searchSort uses the SearchHistory type, which
 * matches SearchCircleRecyclerAdapter extending the history adapter.
 */
package com.valvira.yimei.view.bean;

import java.util.List;

/**
 * 搜索首页数据：历史记录、热门搜索、热门圈子
 */
public class SearchBean {
    private List<SearchHistory> searchHistory;
    private List<SearchHot> searchHot;
    private List<SearchHistory> searchSort;

    public void setSearchHistory(List<SearchHistory> searchHistory) {
        this.searchHistory = searchHistory;
    }

    public List<SearchHot> getSearchHot() {
        return searchHot;
    }

    public List<SearchHistory> getSearchSort() {
        return searchSort;
    }

    /**
     * 一条搜索历史（本地保存为 JSON）
     */
    public static class SearchHistory {
        private String history;
        private int type;

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 一条热门搜索
     */
    public static class SearchHot {
        private String searchContent;

        public String getSearchContent() {
            return searchContent;
        }
    }
}
