/*
 * Shows the signed-in customer's bank cards in a swipe list, lets the user delete each one, and
 * prompts them to add a card when none exist. onStart calls getBankList, which fetches the list
 * with a loading indicator, refills bankList and rebinds the RecyclerView through SlideAdapter.
 * The delete control in each row opens showDeleteAlert, and confirming there runs deleteCard. A
 * successful delete calls getBankList again, so the screen shows the server's list after the
 * change. An empty result opens goToAddCard, whose cancel button closes the activity.
 */
package com.valvira.yimei.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.MyBankBean;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.wyh.slideAdapter.ItemBind;
import com.wyh.slideAdapter.ItemView;
import com.wyh.slideAdapter.SlideAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseHeaderActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @BindView(R.id.my_bank_card_rv)
    RecyclerView myBankCardRv;

    /**
     * Backing list handed to SlideAdapter; every successful fetch clears and refills it in place
     * rather than replacing it.
     */
    private List<MyBankBean> bankList = new ArrayList<>();

    @Override
    protected void initView() {
        setHeaderTitle("银行卡");
        // Vertical linear layout; the adapter itself is only attached after the first successful
        // fetch.
        myBankCardRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in initView reloads the list each time the screen becomes
        // visible again, for example after returning from AddBankCardActivity, so a newly added
        // card appears.
        getBankList();
    }

    private void getBankList() {
        // Requests only the first page (pageNo 0, pageSize 20) for the current customer; appending
        // an empty string turns customerId into a string.
        HttpPost.doGetWithTokenCache(this,
                U.URL_GET_MY_BANK_LIST,
                new MapHelper()
                        .params("customerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "")
                        .param("pageNo", "0").param("pageSize", "20").build(),
                new JsonCallback<BaseListResponse<MyBankBean>>() {
                    @Override
                    public void onSuccess(Response<BaseListResponse<MyBankBean>> response) {

                        // Any status other than 1 leaves the list and adapter untouched and shows
                        // nothing to the user.
                        if (response.body().status == 1) {

                            // Clearing first drops the rows of an earlier load, so a reload after
                            // a delete does not duplicate cards.
                            bankList.clear();
                            bankList.addAll(response.body().data.getList());

                            // Rebuilds the slide adapter over bankList on each success; rows use
                            // item_my_bank_card, with item_slide_delete_layout as their slide
                            // part.
                            SlideAdapter.load(bankList)
                                    .item(
                                            R.layout.item_my_bank_card,
                                            0,
                                            0.0f,
                                            R.layout.item_slide_delete_layout,
                                            0.35f)
                                    .padding(2)
                                    .bind(new ItemBind<MyBankBean>() {
                                        @Override
                                        public void onBind(ItemView view, final MyBankBean myBankBean, int position) {

                                            // Only the last four characters of the account number
                                            // are shown, so the value needs at least four
                                            // characters; for example, a length of 10 gives
                                            // substring(6, 10).
                                            String bankAccountNo = myBankBean.getBankAccountNo();
                                            view.setText(R.id.bank_name_tv, myBankBean.getOpenBank())
                                                    .setText(R.id.bank_card_type_tv, myBankBean.getBankType())
                                                    .setText(R.id.bank_card_last_number,
                                                            bankAccountNo.substring(bankAccountNo.length() - 4, bankAccountNo.length()))
                                                    .setOnClickListener(R.id.slide_delete_label, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // The final parameter captures the card's caiId, so
                                                            // the dialog deletes the row that was tapped.
                                                            showDeleteAlert(myBankBean.getCaiId());
                                                        }
                                                    });
                                        }
                                    })
                                    .into(myBankCardRv);

                            // This check runs after binding, so an empty list is still attached
                            // before the add-card prompt appears.
                            if (response.body().data.getList().size() <= 0) {
                                goToAddCard();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<BaseListResponse<MyBankBean>, ? extends Request> request) {
                        super.onStart(request);
                        // The loading indicator appears when the request starts and is hidden in
                        // onFinish, which OkGo calls after both success and error.
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    private void goToAddCard() {
        // Cancelling finishes the activity rather than leaving an empty screen open; confirming
        // opens AddBankCardActivity, and onStart reloads the list on return.
        new AlertDialog(this).builder()
                .setTitle("添加银行卡")
                .setMsg("您尚未绑定过银行卡，是否前去绑定？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddBankCardActivity.start(MyBankCardActivity.this);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBankCardActivity.this.finish();
            }
        }).show();
    }

    /**
     * id is the caiId of the tapped card; the negative button's listener is empty, so cancelling
     * sends no request.
     */
    private void showDeleteAlert(final int id) {
        new AlertDialog(this).builder()
                .setTitle("删除银行卡")
                .setMsg("您即将删除该条银行卡信息，删除后将无法恢复，是否确认删除？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteCard(id);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }

    private void deleteCard(int id) {
        // Sends customerId and caiId through doDeleteWithToken; firstNotEmpty falls back to an
        // empty string for the customer id.
        HttpPost.doDeleteWithToken(this,
                U.URL_GET_MY_BANK_LIST,
                new MapHelper()
                        .params("customerId", StringUtils.firstNotEmpty(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", ""))
                        .param("caiId", id + "")
                        .build(),
                new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Only a status of 1 counts as deleted: it shows a success toast and
                        // reloads the list, which shows the add-card prompt if the last card was
                        // removed.
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess("删除成功");
                            getBankList();
                        }
                    }
                });

    }

}
