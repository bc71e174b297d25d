/*
 * Variant of BaseStateFragment in which initView runs only once, before the first load, and a
 * successful setState no longer runs it again because onContentShown is empty here.
 */
package com.valvira.yimei.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvira.yimei.view.widget.StateLayout;

/**
 * 带状态布局的 Fragment，与 {@link BaseStateFragment} 同样的布局和 setState，不同的是：
 * 首次可见时先 initView（控件初始化，不依赖数据），再 initStateRefresh 发起加载；失败页的重试按钮
 * 默认也调用 initStateRefresh（子类可用 flStateContent.setOnReloadListener 替换）。
 */
public abstract class BaseStateNoFragment extends BaseStateFragment {

    /**
     * 加载数据，完成后调用 setState
     *
     * @param statesrefresh 状态布局 flStateContent
     */
    protected abstract void initStateRefresh(View statesrefresh);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView fills contentView. This way the reload listener is set
        // only when the tree is first built, and a reused tree keeps the listener it already has.
        boolean created = contentView == null;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (created) {
            flStateContent.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReloadRefresh() {
                    initStateRefresh(flStateContent);
                }
            });
        }
        return view;
    }

    @Override
    protected void onLazyLoadOnce() {
        initView();
        initStateRefresh(flStateContent);
    }

    @Override
    protected void onContentShown() {
    }
}
