/*
 * Built locally rather than parsed: each instance pairs a day label with the entries shown under
 * it, and each entry carries its name and point as ready-made strings.
 */
package com.valvira.yimei.ui.me.bean;

import java.util.List;

/**
 * 积分明细按天分组后的一组（本地拼装）
 */
public class RealPointItemBean {
    private List<ItemBean> list;

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * label is public yet also has accessors, so it can be set either way.
     */
    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public static class ItemBean {
        private String name;
        private String point;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
