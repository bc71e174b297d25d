/*
 * Fragment base with the same loading, error, empty and content states, where the view tree is
 * built once and then reused. The first onCreateView inflates the outer layout, finds
 * flStateContent, inflates the content layout unattached, binds views to it and shows loading;
 * later calls return the same tree. setState switches the StateLayout and, on success, calls
 * onContentShown, which here runs initView, so each successful load fills the page again.
 */
package com.valvira.yimei.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.http.Stateful;
import com.valvira.yimei.view.widget.StateLayout;

/**
 * 带状态布局的 Fragment：外层布局 (getLayoutId) 含 id 为 flStateContent 的 StateLayout，内容布局
 * (getContentLayoutId) 在数据到达后显示。
 * 与 {@link BaseStateNoFragment} 不同，initView 不在首次可见时调用，而是在每次 setState(4) 时调用，
 * 子类在 initView 里用已到达的数据填充界面；请求由子类自己发起（例如在 onVisibleToUser 里）。
 * setState: 1 加载中, 2 加载失败, 3 无数据, 4 显示内容。
 */
public abstract class BaseStateFragment extends BaseFragment implements Stateful {

    protected StateLayout flStateContent;

    /**
     * 内容布局，第一次 setState(4) 时加入 flStateContent
     */
    View stateContentView;

    public abstract int getContentLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept on the fragment, so a recreated view hierarchy reuses the first tree
        // together with its state.
        if (contentView == null) {
            contentView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
            flStateContent = (StateLayout) contentView.findViewById(R.id.flStateContent);
            stateContentView = LayoutInflater.from(mActivity).inflate(getContentLayoutId(), flStateContent, false);
            unbinder = ButterKnife.bind(this, stateContentView);
            flStateContent.showLoadingView();
            initBGARefresh();
        } else {
            // A view may have only one parent, so the cached tree is detached from its old
            // container before it is returned.
            ViewGroup current = (ViewGroup) contentView.getParent();
            if (current != null) {
                current.removeView(contentView);
            }
        }
        return contentView;
    }

    /**
     * 首次可见时不调用 initView（数据还没有到），见 setState(4)
     */
    @Override
    protected void onLazyLoadOnce() {
    }

    @Override
    public void setState(int state) {
        // Calls that arrive before onCreateView has built the layout are dropped.
        if (flStateContent == null) {
            return;
        }
        switch (state) {
            case 1:
                flStateContent.showLoadingView();
                break;
            case 2:
                flStateContent.showErrorView();
                break;
            case 3:
                flStateContent.showEmptyView();
                break;
            case 4:
                if (flStateContent.isSuccess()) {
                    flStateContent.showSuccessView();
                } else {
                    flStateContent.showSuccessView(stateContentView);
                }
                onContentShown();
                break;
        }
    }

    /**
     * setState(4) 之后：这里用已到达的数据 initView；BaseStateNoFragment 已在首次可见时 initView
     */
    protected void onContentShown() {
        initView();
    }
}
