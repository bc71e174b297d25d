/*
 * Shows the user's notification messages loaded from a messages URL, each row with the app logo, a
 * fixed sender title, the send time and the message content. A detail button appears only when the
 * message's link type is one of the four in the types list. Tapping it opens a product page, the
 * order list, the agent order list or the flower card screen. The types list is filled only in
 * setRequestParams, so until that method has run, every row hides its button. needLazyLoad returns
 * true.
 */
package com.valvira.yimei.ui.home;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.flower.FlowerCardVipActivity;
import com.valvira.yimei.ui.home.bean.NotifyItemBean;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.me.AgentOrderActivity;
import com.valvira.yimei.ui.me.OrderActivity;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.TimeUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AllNotifyListFragment extends BaseProjectListFragment<NotifyItemBean> {

    /**
     * The link types that get a detail button; the switch in itemCover handles each of them.
     */
    private List<String> types = new ArrayList<>();

    @Override
    public String getDataUrl() {
        return U.URL_MSGS;
    }

    @Override
    public void setRequestParams() {
        // Clearing first means repeated calls rebuild the same four entries instead of adding
        // duplicates.
        types.clear();
        types.add("goodId");//商品类型
        types.add("orderList");//所有订单列表
        types.add("proxyOrderList");//代理所有订单列表
        types.add("flower");//花卡
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_notify_layout;
    }

    @Override
    public Type getDataType() {
        return new TypeToken<List<NotifyItemBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, final NotifyItemBean model) {
        ImageView avatar = helper.getView(R.id.item_notify_avatar_img);
        Glide.with(getActivity()).load(R.mipmap.logo_icon).error(R.mipmap.logo_icon).
                placeholder(R.mipmap.logo_icon).transform(new GlideCircleTransform(getActivity())).into(avatar);
        helper.setText(R.id.item_notify_title_tv, "微微汇美");
        try {
            // The send time string must match "yyyy-MM-dd HH:mm:ss"; the parsed value is divided
            // by 1000 before converTime formats it. On a ParseException the time view is not set
            // for this row, and the rest of the row still binds.
            String time = TimeUtils.converTime(TimeUtils.stringToLong(model.getSendTime(), "yyyy-MM-dd HH:mm:ss") / 1000);
            helper.setText(R.id.item_notify_time_tv, time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.item_notify_content, model.getContent());
        // Declared final so the anonymous click listener below can capture it.
        final String type = model.getLinkType();
        TextView button = helper.getTextView(R.id.item_notify_check_detail);
        // A null or unknown link type is not in the list, so the button is hidden.
        button.setVisibility(types.contains(type) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "goodId"://商品
                        // For goodId messages, contentUrl holds the product id as text, and
                        // Integer.parseInt turns it into the int the product screen takes.
                        MallDetailActivity.start(getActivity(), Integer.parseInt(model.getContentUrl()));
                        break;
                    case "orderList"://所有订单列表
                        jumpToActivity(OrderActivity.class, "OrderActivity", 0);
                        break;
                    case "proxyOrderList"://代理所有订单列表
                        jumpToActivity(AgentOrderActivity.class, "OrderActivity", 0);
                        break;
                    case "flower"://花卡
                        // The cast requires the hosting activity to be an AppCompatActivity.
                        FlowerCardVipActivity.start((AppCompatActivity) getActivity());
                        break;
                }
            }
        });

    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }
}
