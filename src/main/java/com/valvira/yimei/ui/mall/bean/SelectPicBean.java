/*
 * One cell in a picture grid: either a chosen picture or a special add cell, told apart by the add
 * flag.
 */
package com.valvira.yimei.ui.mall.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 写评价时的一格图片：选中的图片，或“添加”格（size 为已选张数）
 */
public class SelectPicBean {
    private boolean add;
    private int size;
    private LocalMedia localMedia;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    /**
     * Builds the add cell. localMedia stays null, so code that shows a picture must check isAdd
     * first.
     */
    public SelectPicBean(boolean add, int size) {
        this.add = add;
        this.size = size;
    }

    /**
     * Builds a picture cell. add stays false and size stays 0.
     */
    public SelectPicBean(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
