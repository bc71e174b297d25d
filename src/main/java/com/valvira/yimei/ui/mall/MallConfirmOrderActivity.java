/*
 * Shows the order confirmation page for one or several goods, fetches a settlement summary for
 * them, lets coupon results adjust the online and in-shop totals, and submits the order. initView
 * creates the submit bean, reads the goods from the intent, attaches the adapter, then posts the
 * goods list to the settle endpoint. The settle response fills confirmOrderBean and the base
 * totals, which a coupon result in onActivityResult recomputes. Submitting copies each goods
 * entry, attaches matching coupon ids and posts the bean; success opens the payment page and
 * closes this one.
 */
package com.valvira.yimei.ui.mall;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.adapter.MallConfirmOrderAdapter;
import com.valvira.yimei.ui.mall.bean.MallConfirmOrderBean;
import com.valvira.yimei.ui.mall.bean.PayMallSubmitBean;
import com.valvira.yimei.ui.mall.bean.UpPayMallBean;
import com.valvira.yimei.ui.me.bean.CardTicketEventBusBean;
import com.valvira.yimei.utils.GsonUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MallConfirmOrderActivity extends BaseHeaderActivity {
  @BindView(R.id.order_mall_recycler) RecyclerView orderMallRecycler;
  @BindView(R.id.order_mall_integral) TextView orderMallIntegral;
  @BindView(R.id.order_mall_phone) TextView orderMallPhone;
  @BindView(R.id.view_order_mall_online_pay) TextView viewOrderMallOnlinePay;
  @BindView(R.id.view_order_mall_shop_pay) TextView viewOrderMallShopPay;
  @BindView(R.id.view_order_mall_immediately_bt) TextView viewOrderMallImmediatelyBt;
  /**
   * -1 from the intent means no single goods id was passed, which selects the list path in
   * getOnIntent.
   */
  private int goodsId;
  private int showCustomerId;
  private int goodsRobId;
  /**
   * Coupons chosen on the coupon page. Each accepted result replaces this list rather than
   * appending to it, and the list is read when the order is submitted.
   */
  private List<CardTicketEventBusBean> ticketEventBusBeanList = new ArrayList<>();
  /**
   * Goods entries as string maps. Each entry needs a goodsId key, since the submit loop compares
   * it. The list is sent as-is to the settle endpoint and copied before submission.
   */
  private List<Map<String, String>> arrayGoodsId;
  MallConfirmOrderAdapter mallAdapter;
  MallConfirmOrderBean confirmOrderBean;
  private UpPayMallBean bean;
  /**
   * Online and in-shop amounts after coupon deductions. They are seeded from the settle response
   * and written into the bean on submit.
   */
  double actualPay;
  double completePay;

  @Override protected int getLayoutId() {
    return R.layout.activity_header;
  }

  @Override public int getContentLayoutId() {
    return R.layout.activity_mall_confirm_order;
  }

  @Override protected void initView() {
    setHeaderTitle("确认订单");
    EventBus.getDefault().register(this);
    // The bean must exist before getOnIntent, which records the purchase source in it.
    bean = new UpPayMallBean();
    getOnIntent();
    initRecyclerView();
    initUpHTTP();
    viewOrderMallImmediatelyBt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        bean.setActualPay(actualPay);
        bean.setCompletePay(completePay);
        List<Map<String, String>> orderGoods = new ArrayList<>();
        for (int i = 0; i < arrayGoodsId.size(); i++) {
          // Copies the entry so coupon ids never land in arrayGoodsId. Pressing the button again
          // therefore starts from clean entries and drops ids from coupons that have since been
          // deselected.
          Map<String, String> goods = new HashMap<>(arrayGoodsId.get(i));
          orderGoods.add(goods);
          for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
            // Matches by string, so a goodId of 12 matches the entry whose goodsId is "12". If
            // several coupons of one type match the same goods, the last one's id wins.
            if (goods.get("goodsId")
                .equals(ticketEventBusBeanList.get(j).getGoodId() + "")) {
              // Type 1 coupons go under redId and every other type under shopRedId, the same split
              // onActivityResult uses to choose which total it reduces.
              if (ticketEventBusBeanList.get(j).getTicketType() == 1) {
                goods.put("redId", ticketEventBusBeanList.get(j).getRcId() + "");
              } else {
                goods.put("shopRedId", ticketEventBusBeanList.get(j).getRcId() + "");
              }
            }
          }
        }
        bean.setOrderGoodsMap(orderGoods);
        initSubmitHTTP();
      }
    });
  }

  private void initRecyclerView() {
    orderMallRecycler.setLayoutManager(new LinearLayoutManager(this));
    mallAdapter = new MallConfirmOrderAdapter(orderMallRecycler, this);
    orderMallRecycler.setAdapter(mallAdapter);
  }

  private void initRefreshView() {
    mallAdapter.setData(confirmOrderBean.getGoodList());
    // Display strings from the response fill the labels. Their numeric counterparts seed the
    // totals that are used if no coupon result arrives.
    orderMallIntegral.setText(confirmOrderBean.getPointCount());
    orderMallPhone.setText(App.getInstance().getUserInfo().getLoginName());
    viewOrderMallOnlinePay.setText(confirmOrderBean.getOnLinePayCounts());
    viewOrderMallShopPay.setText(confirmOrderBean.getShopPayCounts());
    actualPay = confirmOrderBean.getOnLinePayCount();
    completePay = confirmOrderBean.getShopPayCount();
  }

  private void initUpHTTP() {
    showLoading();
    HttpPost.doPostWithToken(this, U.mOrderSettle, new JSONArray(arrayGoodsId),
        new JsonCallback<BaseResponse<MallConfirmOrderBean>>() {
          @Override public void onSuccess(Response<BaseResponse<MallConfirmOrderBean>> response) {
            hideLoading();
            // Any status other than 1, or a missing data payload, shows the server message and
            // closes the page, since there is no settlement to show.
            if (response.body().status == 1) {
              confirmOrderBean = response.body().data;
              if (confirmOrderBean != null) {
                initRefreshView();
              } else {
                ToastUtil.showToastError(response.body().getMsg());
                finish();
              }
            } else {
              ToastUtil.showToastError(response.body().getMsg());
              finish();
            }
          }

          @Override public void onError(Response response) {
            hideLoading();
            // Network failures also close the page, showing the exception message.
            ToastUtil.showToastError(response.getException().getMessage());
            finish();
          }
        });
  }

  private void initSubmitHTTP() {
    showLoading("提交订单...");
    HttpPost.doPostWithToken(this, U.URL_OrderSubmit, GsonUtil.beanToJson(bean),
        new JsonCallback<BaseResponse<PayMallSubmitBean>>() {
          @Override public void onSuccess(Response<BaseResponse<PayMallSubmitBean>> response) {
            if (response.body().status == 1) {
              if (response.body().data != null) {
                PayMallActivity.start(MallConfirmOrderActivity.this, response.body().data);
                finish();
              } else {
                ToastUtil.showToastError(response.body().getMsg());
              }
            } else {
              ToastUtil.showToastError(response.body().getMsg());
            }
          }

          // hideLoading sits in onFinish so the dialog closes after success or error alike. Failed
          // submits keep the page open for another try.
          @Override public void onFinish() {
            super.onFinish();
            hideLoading();
          }
        });
  }

  private void getOnIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      // Goods id -1 selects the list path. The customer and rob ids default to 0 when absent, and
      // the three-argument start never sets goodsRobId.
      goodsId = intent.getIntExtra("MallConfirmOrderActivity", -1);
      showCustomerId = intent.getIntExtra("MallConfirmOrderActivityCustomerId", 0);
      goodsRobId = intent.getIntExtra("MallConfirmOrderActivityGoodsRobId", 0);
      if (goodsId != -1) {
        arrayGoodsId = new ArrayList<>();
        // A single purchase becomes a one-element list with quantity 1, so both paths send the
        // same shape to the settle endpoint.
        arrayGoodsId.add(new MapHelper().params("goodsId", goodsId + "")
            .param("goodsNum", "1")
            .param("showCustomerId", showCustomerId + "")
            .param("goodsRobId", goodsRobId + "")
            .build());
        bean.setBuyFrom(1);
      } else {
        arrayGoodsId = (List<Map<String, String>>) intent.getSerializableExtra(
            "MallConfirmOrderActivityArray");
        bean.setBuyFrom(2);
        // Without a goods list the page cannot be settled, so it reports an error and closes.
        if (arrayGoodsId == null) {
          ToastUtil.showToastError("数据有误，请刷新重试");
          toFinish();
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void getEventBus(
      List<CardTicketEventBusBean> eventBusBean) {
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView.
    EventBus.getDefault().unregister(this);
  }

  public static void start(AppCompatActivity act, int goodsId, int showCustomerId) {
    Intent intent = new Intent(act, MallConfirmOrderActivity.class);
    intent.putExtra("MallConfirmOrderActivity", goodsId);
    intent.putExtra("MallConfirmOrderActivityCustomerId", showCustomerId);
    act.startActivity(intent);
    act.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
  }

  public static void start(AppCompatActivity act, int goodsId, int showCustomerId, int goodsRobId) {
    Intent intent = new Intent(act, MallConfirmOrderActivity.class);
    intent.putExtra("MallConfirmOrderActivity", goodsId);
    intent.putExtra("MallConfirmOrderActivityCustomerId", showCustomerId);
    intent.putExtra("MallConfirmOrderActivityGoodsRobId", goodsRobId);
    act.startActivity(intent);
    act.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
  }

  public static void start(AppCompatActivity act, List<Map<String, String>> arrayGoodId) {
    Intent intent = new Intent(act, MallConfirmOrderActivity.class);
    intent.putExtra("MallConfirmOrderActivityArray", (Serializable) arrayGoodId);
    act.startActivity(intent);
    act.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
  }

  public List<CardTicketEventBusBean> getTicketEventBus() {
    return ticketEventBusBeanList;
  }

  /**
   * True only when a non-zero goodsRobId came in the intent, which only the four-argument start
   * supplies.
   */
  public boolean getIsCard() {
    return goodsRobId != 0;
  }

  /**
   * Writes the amount into the online pay label with a ¥ prefix, whatever its name suggests.
   */
  public void getOnLinePayCount(double actualPay) {
    viewOrderMallOnlinePay.setText("¥" + actualPay);
  }

  public void getMallShopPay(double completePay) {
    viewOrderMallShopPay.setText("¥" + completePay);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result pair 4 and 14 is handled, and data must carry the chosen coupon list.
    if (requestCode == 4 && resultCode == 14) {
      ticketEventBusBeanList = (List<CardTicketEventBusBean>) data.getSerializableExtra("mTicketEventBusBeanList");
      mallAdapter.notifyDataSetChanged();
      // Restarting from the response values keeps repeated coupon selections from deducting twice.
      // For example, with online 100 and shop 50, a type 1 coupon of 20 and a type 2 coupon of 10
      // make the labels show ¥80.0 and ¥40.0.
      actualPay = confirmOrderBean.getOnLinePayCount();
      completePay = confirmOrderBean.getShopPayCount();
      for (int i = 0; i < ticketEventBusBeanList.size(); i++) {
        if (ticketEventBusBeanList.get(i).getTicketType() == 1) {
          actualPay = actualPay - ticketEventBusBeanList.get(i).getMinusConsume();
        } else {
          completePay = completePay - ticketEventBusBeanList.get(i).getMinusConsume();
        }
      }
      getOnLinePayCount(actualPay);
      getMallShopPay(completePay);
    }
  }
}
