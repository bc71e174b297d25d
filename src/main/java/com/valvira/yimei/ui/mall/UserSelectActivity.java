/*
 * Hosts one of two user-picking fragments, chosen by the "needCheck" extra set by one of the two
 * static start methods. The single-pick path hands the picked user to a static SelectUserCallback
 * and closes the activity. The multi-pick path shows UserCheckListFragment, relabels the header's
 * right button with the selection size on each onChecked call, and from that button checks the
 * summed amounts against leftCount, shows a confirmation dialog, and posts the distribution for
 * prgId. On a success status it notifies the static CheckUserCallback and finishes. The callbacks
 * are static fields, so the matching start overload must run before the activity uses them, and a
 * later start call replaces the stored callback.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.bean.UserCheckBean;
import com.valvira.yimei.ui.mall.callback.CheckUserCallback;
import com.valvira.yimei.ui.mall.callback.CheckUserCountCallback;
import com.valvira.yimei.ui.mall.callback.SelectUserCallback;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertSellTicketConfirmDialog;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSelectActivity extends BaseHeaderActivity implements SelectUserCallback,CheckUserCountCallback {

    /**
     * Set by the single-pick start and read in onUserSelected; it lives beyond any one activity
     * instance.
     */
    private static SelectUserCallback callback;
    /**
     * Set by the multi-pick start and used only after a successful post in commitData.
     */
    private static CheckUserCallback checkUserCallback;
    /**
     * Total amount that may be distributed, from the "leftCount" extra, defaulting to 0 when
     * absent.
     */
    private int leftCount;
    /**
     * Assigned only in the multi-pick branch; in the single-pick branch it stays null, so
     * showConfirmDialog does nothing there.
     */
    private Fragment checkedFragment;
    private String prgId;
    @Override
    protected void initView() {
        setHeaderTitle("选择用户");
        boolean needCheck = getIntent().getBooleanExtra("needCheck", false);
        if (needCheck){
            checkedFragment = new UserCheckListFragment();
            prgId = getIntent().getStringExtra("prgId");
            leftCount = getIntent().getIntExtra("leftCount", 0);
            getSupportFragmentManager().beginTransaction().add(R.id.user_select_list_container, checkedFragment).commit();
            // Initial button for the empty selection; onChecked replaces it with one that knows
            // the current count.
            titleNavigatorBar.setRightButton("确定0/10", new singleOnClickListener() {
                @Override
                public void singleOnClick(View view) {
                    ToastUtil.showToastSuccess("至少选择一个客户进行派发");
                }
            });
        }else {
            getSupportFragmentManager().beginTransaction().add(R.id.user_select_list_container, new UserSelectListFragment()).commit();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_select;
    }

    /**
     * Single-pick entry: stores the callback statically, then starts the activity without
     * "needCheck", so initView picks UserSelectListFragment.
     */
    public static void start(Context context, SelectUserCallback selectUserCallback) {
        callback = selectUserCallback;
        Intent starter = new Intent(context, UserSelectActivity.class);
        context.startActivity(starter);
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity)context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
    /**
     * Multi-pick entry: stores the callback statically and passes prgId and leftCount as extras
     * that initView reads back.
     */
    public static void start(Context context,CheckUserCallback checkUserCallback,String prgId,int leftCount) {
        UserSelectActivity.checkUserCallback = checkUserCallback;
        Intent starter = new Intent(context, UserSelectActivity.class);
        starter.putExtra("needCheck",true);
        starter.putExtra("prgId",prgId);
        starter.putExtra("leftCount",leftCount);
        context.startActivity(starter);
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity)context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }


    @Override
    public void onUserSelected(int customerId, String customerNickName, String userImg) {
        if (callback != null) {
            callback.onUserSelected(customerId, customerNickName, userImg);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public void onChecked(final int count) {
        titleNavigatorBar.setRightButton("确定" + count + "/10", new singleOnClickListener() {
            @Override
            public void singleOnClick(View view) {
                if (count > 0){
                    showConfirmDialog();
                }else {
                    ToastUtil.showToastSuccess("至少选择一个客户进行派发");
                }
            }
        });
    }

    /**
     * Sums the chosen amounts and writes each one onto the matching FollowFanBean as sellNum so
     * the dialog list can show it. For example, amounts 3 and 5 give 8; with leftCount 7 the error
     * toast is shown instead of the dialog, while leftCount 8 passes.
     */
    private void showConfirmDialog() {
        if (checkedFragment instanceof UserCheckListFragment){
            final List<FollowFanBean> checkedData = ((UserCheckListFragment) checkedFragment).getCheckedData();
            final List<UserCheckBean> finalCheckedData = ((UserCheckListFragment) checkedFragment).getFinalCheckedData();
            int count = 0;
            for (UserCheckBean userCheckBean : finalCheckedData){
                count += userCheckBean.getAmount();
                for (FollowFanBean data:checkedData){
                    if (data.getCustomerId() == userCheckBean.getCustomerId()){
                        data.setSellNum(userCheckBean.getAmount());
                    }
                }
            }
            if (count <= leftCount){
                new AlertSellTicketConfirmDialog(this)
                        .builder()
                        .setMsg("确认派发")
                        .setList(checkedData)
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setRightButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isSize(finalCheckedData)){
                                    try {
                                        commitData(finalCheckedData);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    ToastUtil.showToastError("数据异常");
                                }
                            }
                        })
                        .show();
            }else {
                ToastUtil.showToastError("已超过可派发数量");
            }

        }
    }

    /**
     * Builds a body of the form {"prgId": ..., "listCustomer": [{"customerId": "...", "countNum":
     * "..."}]} with both values sent as strings, and posts it with the user token. Nothing is sent
     * when checkUserCallback is null.
     */
    private void commitData(List<UserCheckBean> finalCheckedData) throws JSONException {
        if (checkUserCallback != null){
            List<Object> params = new ArrayList<>();
            for(UserCheckBean data:finalCheckedData){
                LogUtils.i("selectLog","customerId--> "+data.getCustomerId() +" ||||  amount--> "+data.getAmount());
                params.add(new MapHelper().params("customerId",data.getCustomerId()+"").param("countNum",data.getAmount()+"").build());
            }
            JSONArray jsonArray = new JSONArray(params);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("prgId", prgId);
            jsonObject.put("listCustomer", jsonArray);
            HttpPost.doPostWithToken(this, U.URL_CUSTOMER_SELL_TICKET, jsonObject, new JsonCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(Response<BaseResponse<String>> response) {
                    // Only status 1 counts as success; any other status leaves the activity open
                    // with no message here.
                    if (response.body().status == 1) {
                        ToastUtil.showToastSuccess("派发成功");
                        checkUserCallback.onUserSelected();
                        finish();
                    }
                }
            });

        }
    }

}
