package com.valvira.yimei.ui.base;

/**
 * Lets a child page ask its host to switch to the page at the given index.
 */
public interface OnChildNeedChangePageListener {
    void changeToIndex(int index);
}
