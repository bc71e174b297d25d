/*
 * Base class for screens that show loading, error, empty or content states around a page. onCreate
 * registers the activity with MangerActivitys, sets the outer layout, inflates the content layout
 * without attaching it and binds views to it. It then shows the loading view and calls initView
 * and initRefresh in that order. The subclass's load ends by calling setState, and the error
 * view's retry calls initRefresh again. onDestroy unbinds the views, cancels OkGo requests tagged
 * with this activity and removes the activity from MangerActivitys.
 */
package com.valvira.yimei.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvira.yimei.R;
import com.valvira.yimei.http.Stateful;
import com.valvira.yimei.ui.base.MangerActivitys;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.view.widget.StateLayout;
import com.lzy.okgo.OkGo;

/**
 * 带状态布局的页面：外层布局 (getLayoutId) 含 id 为 flStateContent 的 StateLayout，页面内容
 * (getContentLayoutId) 加载成功后才显示在其中。
 * setState: 1 加载中, 2 加载失败, 3 无数据, 4 显示内容。
 */
public abstract class BaseStateActivity extends SwipeBackActivity implements Stateful {
    /**
     * 日志打印标记
     */
    protected String TAG;

    View contentView;

    protected StateLayout flStateContent;

    private Unbinder bind;

    /**
     * @return 获取xml布局文件
     */
    protected abstract int getLayoutId();

    public abstract int getContentLayoutId();

    public void init() {

    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据，完成后调用 setState；失败页的重试按钮也调用它
     */
    protected abstract void initRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加进管理器方便管理
        MangerActivitys.addActivity(this);
        TAG = this.getClass().getSimpleName();
        // Runs before setContentView and view binding, so it must not touch views.
        init();
        setContentView(getLayoutId());

        flStateContent = (StateLayout) findViewById(R.id.flStateContent);
        // Bound against the content, so @BindView fields live in the content layout; the content
        // is added to the StateLayout at the first setState(4).
        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), flStateContent, false);
        bind = ButterKnife.bind(this, contentView);
        flStateContent.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReloadRefresh() {
                initRefresh();
            }
        });
        flStateContent.showLoadingView();

        initView();
        initRefresh();
    }

    @Override
    public void setState(int state) {
        // Values other than 1 to 4 leave the current view unchanged.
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
                // The content view is handed over only the first time; later successes just switch
                // back to it, so it is never added twice.
                if (flStateContent.isSuccess()) {
                    flStateContent.showSuccessView();
                } else {
                    flStateContent.showSuccessView(contentView);
                }
                break;
        }
    }

    /**
     * 透明状态栏，深色状态栏文字
     */
    public void initTranslucent() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        //取消该页面网络请求
        OkGo.getInstance().cancelTag(this);
        //移除activity
        MangerActivitys.removeActivity(this);
    }
}
