/*
 * Builds one tag per adapter item, wraps each in a TagView container and toggles that container's
 * checked state on click. setAdapter clears the selection and rebuilds every child. Each click
 * updates mSelectedView, calls the adapter hook, then gives OnSelectListener a copy of the set and
 * finally calls OnTagClickListener.
 */
package com.valvira.yimei.libs.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvira.yimei.utils.UiUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中标签的流式布局：点击标签切换其选中状态，然后依次回调
 * OnSelectListener（当前全部选中位置）和 OnTagClickListener。不限制可选数量。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    /**
     * Positions of checked tags, kept in step with each TagView's checked state by doSelect.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(TagView view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        // The selection is cleared because positions from the old adapter no longer apply.
        mTagAdapter = adapter;
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Makes the next measure report the line count even if it equals the one from the previous
        // adapter.
        resetLineCountReport();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // Lets the tag show the container's checked state, so a selector drawable on the tag
            // follows selection.
            tagView.setDuplicateParentStateEnabled(true);
            // 标签自身的外边距移到容器上，没有则默认 5dp
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            MarginLayoutParams containerLp;
            // Margins from the tag's own params move to the container, which FlowLayout spaces by,
            // and the container always wraps content. A tag without margin params, or with no
            // params at all, gets 5dp on each side.
            if (tagLp instanceof MarginLayoutParams) {
                containerLp = new MarginLayoutParams((MarginLayoutParams) tagLp);
                containerLp.width = LayoutParams.WRAP_CONTENT;
                containerLp.height = LayoutParams.WRAP_CONTENT;
            } else {
                containerLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = UiUtils.dp2px(getContext(), 5);
                containerLp.setMargins(margin, margin, margin, margin);
            }
            tagViewContainer.setLayoutParams(containerLp);
            // The tag keeps its requested size inside the container, or wraps content when it has
            // no params.
            int width = tagLp != null ? tagLp.width : LayoutParams.WRAP_CONTENT;
            int height = tagLp != null ? tagLp.height : LayoutParams.WRAP_CONTENT;
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(width, height));
            addView(tagViewContainer);

            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes first, so the click listener already sees the new checked
                    // state.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    @SuppressWarnings("unchecked")
    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        // The container's checked state picks the direction; the Set ignores a repeated add or
        // remove.
        if (!child.isChecked()) {
            setChildChecked(position, child);
            mSelectedView.add(position);
        } else {
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // A copy is passed so the listener cannot change the internal set.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}
