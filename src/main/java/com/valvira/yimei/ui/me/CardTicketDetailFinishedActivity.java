/*
 * Shows the success screen for a card ticket that has just been used. start() puts a
 * ProxyTicketListBean into the intent, and initView reads it back under the same key. initView
 * then fills in the goods name, the institution name and a use-time line. The content layout sits
 * inside the header layout used by BaseHeaderActivity. A missing bean gives an error toast and
 * closes the screen.
 */
package com.valvira.yimei.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.me.proxy.ProxyTicketListBean;
import com.valvira.yimei.utils.TimeUtils;
import com.valvira.yimei.utils.ToastUtil;

public class CardTicketDetailFinishedActivity extends BaseHeaderActivity {
    private ProxyTicketListBean cardExperience;

    @BindView(R.id.vip_ticket_detail_goods_name)
    TextView vipTicketDetailGoodsName;
    @BindView(R.id.vip_ticket_detail_institution_name)
    TextView vipTicketDetailInstitutionName;
    @BindView(R.id.vip_ticket_detail_date)
    TextView vipTicketDetailDate;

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
        setHeaderTitle("使用成功");
        // The key must match the one start() writes. Any launch without this extra falls into the
        // null branch below.
        cardExperience = (ProxyTicketListBean) getIntent().getSerializableExtra("EXTRA_CARD_TICKET_DATA");
        if (cardExperience == null) {
//            请求数据失败
            ToastUtil.showToastError("数据加载失败");
            finish();
        } else {
            vipTicketDetailGoodsName.setText(cardExperience.getGoodsName());
            vipTicketDetailInstitutionName.setText(cardExperience.getInstitutionName());
            // The time shown is the device clock when the screen opens, formatted by
            // TimeUtils.getDateDayStr. It is not a value read from the bean.
            vipTicketDetailDate.setText("使用时间：" + TimeUtils.getDateDayStr(Long.valueOf(System.currentTimeMillis())));
        }
    }

    public static void start(Context mContext, ProxyTicketListBean cardExperience) {
        Intent mStartActivity = new Intent(mContext, CardTicketDetailFinishedActivity.class);
        mStartActivity.putExtra("EXTRA_CARD_TICKET_DATA", cardExperience);
        mContext.startActivity(mStartActivity);
        // Only an AppCompatActivity can override the transition. For any other context the screen
        // opens with the default animation.
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
