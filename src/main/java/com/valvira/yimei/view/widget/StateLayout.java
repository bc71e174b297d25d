/*
 * A FrameLayout that switches among loading, empty, error and content children by making every
 * child invisible and then showing one of them. The loading, empty and error views are inflated on
 * first request and kept, so each is added only once. The content view comes from the caller
 * through bindSuccessView or showSuccessView. Buttons on the empty and error views switch back to
 * loading and call the registered reload listener, so retry does nothing until a listener is set.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvira.yimei.R;
import com.valvira.yimei.utils.NetUtils;
import com.valvira.yimei.utils.UiUtils;

/**
 * 状态布局控件
 */

public class StateLayout extends FrameLayout {
    /**
     * Set to true only by showSuccessView(View) and never reset here, so it records that content
     * was shown at least once.
     */
    private boolean isSuccess;
    private String emptyMsg;
    private String errorMsg;
    private View successView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private OnReloadListener listener;
    public interface OnReloadListener {
        void onReloadRefresh();
    }
    public StateLayout(Context context) {
        this(context,null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The messages are read before any view exists. Calling showLoadingView and then hideAll
     * inflates the loading view at construction but leaves it invisible.
     */
    private void initView() {
        errorMsg = UiUtils.getString(R.string.upper_load_failed_with_click);
        emptyMsg = UiUtils.getString(R.string.http_no);
        showLoadingView();
        hideAll();
    }
    /**
     * Text is applied only when the error view is first inflated, so this must be called before
     * the first showErrorView to take effect.
     */
    public void setErrorMsg(String msg) {
        this.errorMsg = msg;
    }
    public void setEmptyMsg(String msg) {
        this.emptyMsg = msg;
    }
    private void initLoadingView() {
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.view_loading_layout, null);
            addView(loadingView);
        }
    }
    private void initErrorView() {
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.view_error_layout, null);
            LinearLayout ll_net = (LinearLayout) errorView.findViewById(R.id.view_error_http_error);
            // The connectivity check runs once, at first inflation, and the cached view keeps that
            // result. When offline, only the network panel is shown, and no message or retry
            // handler is set.
            boolean connectedAndToast = NetUtils.isConnectedAndToast(getContext());
            if (!connectedAndToast) {
                ll_net.setVisibility(VISIBLE);
            } else {
                TextView btn = (TextView) errorView.findViewById(R.id.view_error_btn);
                TextView tv = (TextView) errorView.findViewById(R.id.view_error_msg);
                tv.setText(errorMsg);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, the click is ignored and the current view stays
                        // visible.
                        if (listener != null) {
                            showLoadingView();
                            listener.onReloadRefresh();
                        }
                    }
                });
            }
            addView(errorView);
        }
    }
    private void initEmptyView() {
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.view_empty_layout, null);

            TextView tvMsg = emptyView.findViewById(R.id.view_empty_msg);
            TextView btn = (TextView) emptyView.findViewById(R.id.view_empty_state_btn);
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        showLoadingView();
                        listener.onReloadRefresh();
                    }
                }
            });
            tvMsg.setText(emptyMsg);
            addView(emptyView);
        }
    }
    /**
     * The view is added invisible, so it appears only after a show call. Each call adds the given
     * view again, and passing null only clears the reference.
     */
    public void bindSuccessView(View view) {
        this.successView = view;
        if (successView != null) {
            successView.setVisibility(INVISIBLE);
            addView(successView);
        }
    }

    /**
     * Binding happens before hideAll, so the newly added view is hidden along with the rest and
     * then made visible.
     */
    public void showSuccessView(View view) {
        isSuccess = true;
        bindSuccessView(view);
        hideAll();
        if (successView != null)
            successView.setVisibility(VISIBLE);
    }
    /**
     * Shows the last bound view. If none was bound, every child stays hidden.
     */
    public void showSuccessView() {
        hideAll();
        if (successView != null) {
            successView.setVisibility(VISIBLE);
        }
    }
    public void showEmptyView() {
        hideAll();
        initEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
    }
    public void showErrorView() {
        hideAll();
        initErrorView();
        if (errorView != null) {
            errorView.setVisibility(VISIBLE);
        }
    }
    public void showLoadingView() {
        hideAll();
        initLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden children keep their measured size. This also
     * hides the content view and any children declared in XML.
     */
    public void hideAll() {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setVisibility(INVISIBLE);
        }
    }

    public boolean isSuccess() {
        return isSuccess;
    }
    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }
}
