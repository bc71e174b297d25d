/*
 * Lists CodeListBean entries loaded from U.URL_CODE_LIST, filtered by the rgcId argument when
 * present. Each row shows a zero-padded index and a date line chosen by state, and it makes one of
 * four status views visible. When an "isAgent" argument exists, rows in state 0 show a submit
 * view. Tapping it opens a minute-precision time picker, and the picked time is sent with
 * customerId and rgcId as a PUT to U.URL_PROXY_TICKET_APPOINT. A status of 1 reloads the list.
 */
package com.valvira.yimei.ui.me;

import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.TimeSelector;
import com.valvira.yimei.libs.timeselector.Utils.DateUtil;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.CodeListBean;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class TicketAppointListFragment extends BaseProjectListFragment<CodeListBean> {
    @Override
    public String getDataUrl() {
        return U.URL_CODE_LIST;
    }

    @Override
    public void setRequestParams() {
        // rgcId is added as a request parameter only when the hosting activity supplied it.
        if (hasData("rgcId")) {
            setParam("rgcId", getArguments().getString("rgcId"));
        }
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List<CodeListBean> type so the base
        // class can parse the response into that list.
        return new TypeToken<List<CodeListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, CodeListBean itemData) {
        // The index is 1-based and zero-padded below 10: position 0 gives "01", position 9 gives
        // "10", and position 99 gives "100".
        int index = position + 1;
        helper.setText(R.id.ticket_appoint_index, (index < 10 ? "0" + index : index + ""));
        // States 1, 2 and 3 all show the appointment time; state 0 or below shows the validity end
        // time instead.
        if (itemData.getState() >= 1) {
            helper.setText(R.id.ticket_appoint_date, "预约时间：" + itemData.getAppointDate());
        } else {
            helper.setText(R.id.ticket_appoint_date, "截止时间：" + itemData.getValidityEndTime());
        }
        TextView submit = helper.getTextView(R.id.ticket_appoint_submit);
        TextView already = helper.getTextView(R.id.ticket_appoint_already_appoint);
        TextView used = helper.getTextView(R.id.ticket_appoint_already_used);
        TextView prepare = helper.getTextView(R.id.ticket_appoint_appointing);
        // Each state branch sets all four views so exactly one is visible; a state outside 0 to 3
        // leaves them as they were.
        if (itemData.getState() == 1) {
            already.setVisibility(View.VISIBLE);
            used.setVisibility(View.GONE);
            prepare.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            already.setText("已预约");
        } else if (itemData.getState() == 0) {
            // In agent mode an unbooked row offers the submit action; in client mode the same row
            // shows the "appointing" label.
            if (hasData("isAgent")) {
                submit.setVisibility(View.VISIBLE);
                already.setVisibility(View.GONE);
                used.setVisibility(View.GONE);
                prepare.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.GONE);
                already.setVisibility(View.GONE);
                used.setVisibility(View.GONE);
                prepare.setVisibility(View.VISIBLE);
            }
        } else if (itemData.getState() == 2) {
            //已使用
            submit.setVisibility(View.GONE);
            already.setVisibility(View.GONE);
            used.setVisibility(View.VISIBLE);
            prepare.setVisibility(View.GONE);
            used.setText("已使用");
        } else if (itemData.getState() == 3) {
            submit.setVisibility(View.GONE);
            already.setVisibility(View.GONE);
            used.setVisibility(View.VISIBLE);
            prepare.setVisibility(View.GONE);
            used.setText("已过期");
        }
        // The listener is attached on every row whatever the state, but it only matters where
        // submit is visible. It reads customerId and rgcId from the arguments at click time.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTime(getArguments().getString("customerId"), getArguments().getString("rgcId"));
            }
        });
    }

    /**
     * The picker is bounded from the current minute to a fixed end, and setStartDate sets the
     * current minute again as the start. The result gets ":00" appended, so an "HH:mm" time
     * becomes "HH:mm:00" before it is sent.
     */
    private void initTime(String customerId, String rgcId) {
        TimeSelector timeSelector = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String appointDate) {
                doAppoint(appointDate + ":00", customerId, rgcId);
            }
        }, TimeSelector.MODE.YMDHM, DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"), "2029-12-30 23:59");
        timeSelector.setStartDate(DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        timeSelector.show();
    }

    /**
     * Sends the booking with the token; loading is shown in onStart and hidden in onFinish. Only
     * status 1 shows the toast and reloads the list, here with no listener.
     */
    private void doAppoint(String appointDate, String customerId, String rgcId) {
        HttpPost.doPutWithToken(getActivity(), U.URL_PROXY_TICKET_APPOINT,
                new MapHelper()
                        .params("appointDate", appointDate)
                        .param("customerId", customerId)
                        .param("rgcId", rgcId)
                        .build(),
                new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess("预约成功");
                            hideLoading();
                            refreshData(null);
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
    public int getItemLayoutId() {
        return R.layout.item_ticket_appoint_layout;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
