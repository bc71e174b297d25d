/*
 * Shows the "used" screen for a VIP ticket, entered from VipTicketDetailActivity when a matching
 * used broadcast arrives. The goods and institution names come from the ticket in the intent with
 * no server call, and the usage time shown is the phone's current day when the screen is built. A
 * missing ticket closes the screen with an error toast.
 */
package com.valvira.yimei.ui.flower;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.flower.bean.VipTicketGoodBean;
import com.valvira.yimei.utils.TimeUtils;
import com.valvira.yimei.utils.ToastUtil;

public class VipTicketDetailFinishedActivity extends BaseHeaderActivity{

    @BindView(R.id.vip_ticket_detail_goods_name)
    TextView vipTicketDetailGoodsName;
    @BindView(R.id.vip_ticket_detail_institution_name)
    TextView vipTicketDetailInstitutionName;
    @BindView(R.id.vip_ticket_detail_date)
    TextView vipTicketDetailDate;

    private VipTicketGoodBean vipTicketGoodBean;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_ticket_detail_finished;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setVipTitle();
        setHeaderTitle("使用成功");
        vipTicketGoodBean = (VipTicketGoodBean) getIntent().getSerializableExtra("EXTRA_VIP_TICKET_DATA");
        if (vipTicketGoodBean != null) {
            vipTicketDetailGoodsName.setText(vipTicketGoodBean.getGoodsName());
            vipTicketDetailInstitutionName.setText(vipTicketGoodBean.getInstitutionName());
            // The date reflects when this screen is built, not a server record of the use.
            vipTicketDetailDate.setText("使用时间：" + TimeUtils.getDateDayStr(System.currentTimeMillis()));
        } else {
            ToastUtil.showToastError("数据加载失败");
            finish();
        }

    }
    /**
     * Puts the ticket under the same EXTRA_VIP_TICKET_DATA key that initView reads; the slide
     * animation applies only when the caller is an AppCompatActivity.
     */
    public static void start(Context mContext, VipTicketGoodBean vipTicketGoodBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, VipTicketDetailFinishedActivity.class);
        intent.putExtra("EXTRA_VIP_TICKET_DATA", vipTicketGoodBean);
        mContext.startActivity(intent);
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
