/*
 * One search hit: a category id and name, the same pair that ChildrenBean holds at the leaf level
 * of WikiHomeBean's tree; classId reads 0 when unset.
 */
package com.valvira.yimei.ui.home.bean;

/**
 * 百科搜索结果
 */
public class WikiSearchItemBean {
    private int classId;
    private String className;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
