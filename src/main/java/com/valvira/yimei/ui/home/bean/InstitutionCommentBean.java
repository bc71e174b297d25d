/*
 * Wraps a list of comment tags, each pairing a label text with an integer count.
 */
package com.valvira.yimei.ui.home.bean;

import java.util.List;

/**
 * 机构评价标签行
 */
public class InstitutionCommentBean {
    /**
     * Null until set, so callers check before iterating.
     */
    private List<CommentTagBean> tags;

    public List<CommentTagBean> getTags() {
        return tags;
    }

    public void setTags(List<CommentTagBean> tags) {
        this.tags = tags;
    }

    /**
     * Static nested, so instances can be created without an outer InstitutionCommentBean.
     */
    public static class CommentTagBean {
        private String tag;
        private int num;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
