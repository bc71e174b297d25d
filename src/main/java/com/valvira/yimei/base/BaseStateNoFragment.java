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
 * 首次可见时先 initView（控件初始化，不依赖数据），再 initStateRefresh 发起加载；失败页的重试按钮
 * 默认也调用 initStateRefresh（子类可用 flStateContent.setOnReloadListener 替换）。
 * setState: 1 加载中, 2 加载失败, 3 无数据, 4 显示内容。
 */
public abstract class BaseStateNoFragment extends BaseFragment implements Stateful {

    protected StateLayout flStateContent;

    /**
     * 内容布局，第一次 setState(4) 时加入 flStateContent
     */
    View stateContentView;

    public abstract int getContentLayoutId();

    /**
     * 加载数据，完成后调用 setState
     *
     * @param statesrefresh 状态布局 flStateContent
     */
    protected abstract void initStateRefresh(View statesrefresh);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
            flStateContent = (StateLayout) contentView.findViewById(R.id.flStateContent);
            stateContentView = LayoutInflater.from(mActivity).inflate(getContentLayoutId(), flStateContent, false);
            unbinder = ButterKnife.bind(this, stateContentView);
            flStateContent.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReloadRefresh() {
                    initStateRefresh(flStateContent);
                }
            });
            flStateContent.showLoadingView();
            initBGARefresh();
        } else {
            ViewGroup current = (ViewGroup) contentView.getParent();
            if (current != null) {
                current.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        initStateRefresh(flStateContent);
    }

    @Override
    public void setState(int state) {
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
                break;
        }
    }
}
