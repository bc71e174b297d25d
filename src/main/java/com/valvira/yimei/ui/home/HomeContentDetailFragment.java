/*
 * Shows a text passed at creation, with the empty-state block always visible and its button
 * hidden. Both factories store the text under the "content" argument, which initView reads once
 * the views are bound.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;

public class HomeContentDetailFragment extends BaseFragment {
    @BindView(R.id.fragment_content_detail_test_tv)
    TextView fragmentContentDetailTestTv;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    @BindView(R.id.view_empty_layout)
    LinearLayout viewEmptyLayout;

    /**
     * The argument goes in a Bundle so it survives the system recreating the fragment.
     */
    public static HomeContentDetailFragment getInstance(String content) {
        HomeContentDetailFragment fragment = new HomeContentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HomeContentDetailFragment getInstance(String content, boolean noData) {
        HomeContentDetailFragment fragment = new HomeContentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("needSearch", noData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Without arguments, such as for a fragment built with the plain constructor, the text
        // view keeps its layout default.
        if (getArguments() != null) {
            fragmentContentDetailTestTv.setText(getArguments().getString("content"));
        }
        // The empty block is shown and the button hidden whether or not a content string was
        // given.
        viewEmptyLayout.setVisibility(View.VISIBLE);
        viewEmptyStateBtn.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_content_detail;
    }


}
