/*
 * Wraps one tag view and holds a checked flag; when checked, state_checked is added to the
 * drawable state, and a child that duplicates parent state picks it up.
 */
package com.valvira.yimei.libs.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * TagFlowLayout 中包裹每个标签的容器，可选中；选中状态通过 state_checked 传给标签本身
 * （标签设置了 duplicateParentState）。
 */
public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    /**
     * 被包裹的标签控件
     */
    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so merging state_checked fits into the array.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Drawables refresh only on a real change.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
