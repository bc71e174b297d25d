/*
 * Shows the appointment entries for one rgcId by hosting TicketAppointListFragment and passing it
 * the launch extras as string arguments. One start overload sends only rgcId; the other also sends
 * customerId and isAgent. Without the agent flag, a header button leads through a confirmation
 * dialog to a POST on U.URL_ADD_CODE, and a status of 1 refreshes the list. Each onResume shows
 * the loading view, refreshes the fragment and hides the loading view when the fragment reports
 * completion, so `fragment` must already be set by initView.
 */
package com.valvira.yimei.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.ListFragmentRefreshListener;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class TicketAppointListActivity extends BaseHeaderActivity {

    private TicketAppointListFragment fragment;
    private int rgcId;
    private boolean isAgent;
    private int customerId;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ticket_appoint_list;
    }

    @Override
    protected void initView() {
        setHeaderTitle("预约列表");
        // Missing extras fall back to 0 or false, which is what the one-argument start leaves for
        // isAgent and customerId.
        rgcId = getIntent().getIntExtra("rgcId", 0);
        isAgent = getIntent().getBooleanExtra("isAgent", false);
        customerId = getIntent().getIntExtra("customerId", 0);
        fragment = new TicketAppointListFragment();
        Bundle bundle = new Bundle();
        // The fragment reads arguments with getString, so numbers are sent as text; for example
        // rgcId 7 becomes "7".
        bundle.putString("rgcId", rgcId + "");
        if (!isAgent) {
            //只有client客户端才显示此按钮
            titleNavigatorBar.setRightButton("申请预约", new singleOnClickListener() {
                @Override
                public void singleOnClick(View view) {
                    doAppoint();
                }
            });
        } else {
            // The fragment checks hasData("isAgent") to pick the per-row button, so these keys are
            // put only in the agent branch.
            bundle.putString("isAgent", isAgent + "");
            bundle.putString("customerId", customerId + "");
        }
        fragment.setArguments(bundle);
        // The fragment is added to fragment_container rather than replaced, and this happens
        // before onResume uses it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    /**
     * Asks for confirmation before submitting; only the positive button calls submitAppoint, and
     * the negative handler has an empty body.
     */
    private void doAppoint() {
        new AlertDialog(this).builder().setTitle("申请预约").setMsg("即将提交预约申请，提交后客服将在近期联系您进行预约，是否确认").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAppoint();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading stays visible until the fragment calls onRefreshFinished on the listener below.
        showLoading();
        fragment.refreshData(new ListFragmentRefreshListener() {
            @Override
            public void onRefreshFinished() {
                hideLoading();
            }
        });
    }

    /**
     * Posts rgcId with the token; loading is shown in onStart and hidden in onFinish. Only status
     * 1 shows the toast and reloads the list; any other status does neither.
     */
    private void submitAppoint() {
        HttpPost.doPostWithToken
                (this, U.URL_ADD_CODE,
                        new MapHelper()
                                .params("rgcId", rgcId + "")
                                .build(),
                        new JsonCallback<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                if (response.body().status == 1) {
                                    ToastUtil.showToastSuccess("提交预约申请成功");
                                    // A null listener reloads the list without tying it to the
                                    // loading view, which onFinish already handles.
                                    fragment.refreshData(null);
                                }
                            }

                            @Override
                            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                                super.onStart(request);
                                showLoading();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoading();
                            }
                        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    /**
     * Client mode: only rgcId is sent, so the header button appears and rows show the "appointing"
     * label. The slide transition is applied only when the caller is an AppCompatActivity.
     */
    public static void start(Context context, int rgcId) {
        Intent intent = new Intent(context, TicketAppointListActivity.class);
        intent.putExtra("rgcId", rgcId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) (context)).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Agent mode: with isAgent true, the activity forwards isAgent and customerId so the fragment
     * shows a per-row submit button that books on the customer's behalf.
     */
    public static void start(Context context, int rgcId, int customerId, boolean isAgent) {
        Intent intent = new Intent(context, TicketAppointListActivity.class);
        intent.putExtra("rgcId", rgcId);
        intent.putExtra("isAgent", isAgent);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) (context)).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

}
