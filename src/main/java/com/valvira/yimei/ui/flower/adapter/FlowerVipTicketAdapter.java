/*
 * Shows a list of flower VIP tickets from a list of goods beans and lets the user claim an
 * unclaimed one. getView reuses rows through a ViewHolder kept in the view tag. It fills in the
 * text fields, then sets the button image and enabled state from the bean's isChoose flag and the
 * hosting activity's getSurplusCount. Confirming the claim dialog sends the bean's fgId in a
 * request; on status 1 the activity is refreshed and the bean is marked chosen. The context must
 * be a FlowerCardVipActivity, because getView casts it without a check.
 */
package com.valvira.yimei.ui.flower.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.flower.FlowerCardVipActivity;
import com.valvira.yimei.ui.flower.bean.FlowerCardVipBean;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertFlowerVipDialog;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class FlowerVipTicketAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The list is held as given, not copied; getCount reads its size, so it must not be null.
     */
    private List<FlowerCardVipBean.FlowerGoodsListBean> data;
    private Context mContext;

    public FlowerVipTicketAdapter(Context mContext, List<FlowerCardVipBean.FlowerGoodsListBean> data) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself, not the bean at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row gets a new ViewHolder stored as its tag; a recycled row reuses the holder
        // already in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flower_vip_ticket, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.itemFlowerTicketName.setText(data.get(position).getGoodsName());
        viewHolder.itemFlowerTicketNumber.setText(data.get(position).getSellGoodsNumStr());
        viewHolder.itemFlowerTicketInstitutionName.setText(data.get(position).getInstitutionName());
        // For a price string "¥199" (length 4), the span runs from index 1 to 4 and covers "199".
        // The string must not be empty, since start 1 would then exceed end.
        Spannable s = new SpannableString(data.get(position).getGoodsPriceStr());
        // strike through the price, leaving the leading currency sign untouched
        s.setSpan(new StrikethroughSpan(), 1, data.get(position).getGoodsPriceStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.itemFlowerTicketPrice.setText(s);

        viewHolder.itemFlowerTicketTime.setText(data.get(position).getValidityEndStrTime());
        // The row is tagged with its bean so the async callback can tell whether this recycled row
        // still shows the same item.
        viewHolder.itemFlowerTicketRelative.setTag(data.get(position));
        ViewHolder finalViewHolder = viewHolder;
        // An isChoose of 0 means not yet claimed; any other value shows a disabled row with the
        // normal image.
        if (data.get(position).getIsChoose() == 0) {
            // The row can be claimed only if the activity reports remaining count; otherwise it is
            // disabled and shows the invalid image.
            if (((FlowerCardVipActivity) mContext).getSurplusCount()) {
                finalViewHolder.itemFlowerTicketBtn.setImageResource(R.mipmap.bg_flower_btn_press);
                finalViewHolder.itemFlowerTicketRelative.setEnabled(true);
                ViewHolder holder = viewHolder;
                // Each bind installs a new listener, replacing the one left from the row's earlier
                // position.
                finalViewHolder.itemFlowerTicketRelative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertFlowerVipDialog(mContext).builder().setCancelable(false)
                                .setMsg("该券领取后不能更改确定要领取吗？")
                                .setRemarks("领取后可以在『我的专享项目』处查看")
                                .setLeftText("下次再领")
                                .setRightButton("立即领取", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // fgId is turned into a string by appending it to an empty
                                        // string.
                                        HttpPost.doGetWithToken(mContext, U.URL_FLOWER_CHOOSE, new MapHelper()
                                                        .params("fgId", data.get(position).getFgId() + "")
                                                        .build(),
                                                new JsonCallback<BaseResponse>() {
                                                    @Override
                                                    public void onSuccess(Response<BaseResponse> response) {
                                                        // Only status 1 counts as success; any other status
                                                        // just shows the server message and leaves the
                                                        // ticket claimable.
                                                        if (response.body().status == 1) {
                                                            if (mContext instanceof FlowerCardVipActivity) {
                                                                ((FlowerCardVipActivity) mContext).refreshFlowerChoose();
                                                            }
                                                            // The request may finish after the row was recycled
                                                            // for another position, so the row's look is updated
                                                            // only if its tag is still this same bean object.
                                                            if (holder.itemFlowerTicketRelative.getTag() == data.get(position)) {
                                                                holder.itemFlowerTicketBtn.setImageResource(R.mipmap.bg_flower_btn_normal);
                                                                holder.itemFlowerTicketRelative.setEnabled(false);
                                                            }
                                                            // The bean is marked chosen in every success case,
                                                            // so the next bind of this position shows it as
                                                            // claimed.
                                                            data.get(position).setIsChoose(1);
                                                            ToastUtil.showToastError(response.body().getMsg());
                                                        } else {
                                                            ToastUtil.showToastError(response.body().getMsg());
                                                        }
                                                    }
                                                });
                                    }
                                })
                                .show();
                    }
                });
            } else {
                finalViewHolder.itemFlowerTicketRelative.setEnabled(false);
                finalViewHolder.itemFlowerTicketBtn.setImageResource(R.mipmap.bg_flower_btn_invalid);
            }
        } else {
            finalViewHolder.itemFlowerTicketRelative.setEnabled(false);
            finalViewHolder.itemFlowerTicketBtn.setImageResource(R.mipmap.bg_flower_btn_normal);
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinding
     * class, which throws if any id is missing.
     */
    class ViewHolder {
        @BindView(R.id.item_flower_ticket_name)
        TextView itemFlowerTicketName;
        @BindView(R.id.item_flower_ticket_price)
        TextView itemFlowerTicketPrice;
        @BindView(R.id.item_flower_ticket_time)
        TextView itemFlowerTicketTime;
        @BindView(R.id.item_flower_ticket_btn)
        ImageView itemFlowerTicketBtn;
        @BindView(R.id.item_flower_ticket_number)
        TextView itemFlowerTicketNumber;
        @BindView(R.id.item_flower_ticket_institutionName)
        TextView itemFlowerTicketInstitutionName;
        @BindView(R.id.item_flower_ticket_relative)
        AutoRelativeLayout itemFlowerTicketRelative;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
