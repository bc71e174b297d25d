package com.valvira.yimei.ui.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;

/**
 * desc:  只有一个Fragment的Activity
 */

public class OnlyFragmentActivity extends BaseHeaderActivity {
    /**
     * The params pass from start to initView through this static field, not through the Intent.
     * Every open instance therefore shares the most recent value.
     */
    private static InitOnlyFragmentParams initOnlyFragmentParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_only_fragment;
    }

    @Override
    protected void initView() {
        // With no params set, the page opens with no title and no fragment. A page recreated after
        // a configuration change gets its fragment back from the fragment manager.
        if (null != initOnlyFragmentParams) {
            setHeaderTitle(initOnlyFragmentParams.setTitle());

            if (getSupportFragmentManager().findFragmentById(R.id.container_only_fragment_activity) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_only_fragment_activity, initOnlyFragmentParams.setTargetFragment())
                        .commit();
            }
        }
    }

    public static void start(Context context, InitOnlyFragmentParams initOnlyFragmentParams) {
        // The static field must be set before startActivity, so that initView finds it.
        OnlyFragmentActivity.initOnlyFragmentParams = initOnlyFragmentParams;
        Intent starter = new Intent(context, OnlyFragmentActivity.class);
        context.startActivity(starter);
        // The slide transition applies only when starting from an AppCompatActivity; other
        // contexts use the default animation.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A finishing instance clears the shared params, so every later start must supply them
        // again. One destroyed for a configuration change keeps them for its recreated page.
        if (isFinishing()) initOnlyFragmentParams = null;
    }
}
