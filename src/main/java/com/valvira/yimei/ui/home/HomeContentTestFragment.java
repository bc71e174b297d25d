/*
 * Shows a picture given as a drawable resource id and opens a placeholder screen when the picture
 * is tapped. The int factory stores the id under "content". initView reads that value after the
 * image view is bound.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;

public class HomeContentTestFragment extends BaseFragment {

    @BindView(R.id.fragment_home_content_test)
    ImageView fragmentHomeContentTest;

    /**
     * pic must be a drawable resource id, because initView passes it straight to setImageResource.
     */
    public static HomeContentTestFragment getInstance(int pic) {
        HomeContentTestFragment fragment = new HomeContentTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content", pic);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HomeContentTestFragment getInstance(String content, boolean hasData) {
        HomeContentTestFragment fragment = new HomeContentTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("needSearch", hasData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The check covers a fragment created without either factory, which has no arguments.
        if (getArguments() != null) {
            fragmentHomeContentTest.setImageResource(getArguments().getInt("content"));
        }

        //点击跳转测试的占位的假界面
        fragmentHomeContentTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPlaceHolderActivity.start(getActivity(), "");
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_content_test;
    }


}
