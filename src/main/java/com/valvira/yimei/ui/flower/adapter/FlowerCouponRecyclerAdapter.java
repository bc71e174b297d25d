/*
 * A ListView adapter, built on BaseAdapter, that draws coupon rows from a list of goods beans.
 * Each row shows the goods name, a struck-through price string, the institution, the validity end
 * text and the sold count. Row views are recycled through the view's tag: a holder is created and
 * bound only when a new row is inflated. Every field is then overwritten on each call, so recycled
 * rows show no stale text.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.flower.bean.FlowerCardVipBean;

import java.util.List;

public class FlowerCouponRecyclerAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount reads its size on every call, so the list must not be null.
     */
    private List<FlowerCardVipBean.FlowerGoodsListBean> data;
    private LayoutInflater inflater;
    private Context mContext;

    public FlowerCouponRecyclerAdapter(Context context, List<FlowerCardVipBean.FlowerGoodsListBean> data) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index as an Integer rather than the bean; callers that need the bean must
        // read it from the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from the tag instead of looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flower_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemFlowerCouponName.setText(data.get(position).getGoodsName());
        // TextView 添加中线
        Spannable spannable = new SpannableString(data.get(position).getGoodsPriceStr());
        // The span runs from 0 to the full length, so the whole price is struck; "¥299" gets a
        // line over all four characters.
        spannable.setSpan(new StrikethroughSpan(), 0, data.get(position).getGoodsPriceStr().length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemFlowerTicketPrice.setText(spannable);
        holder.itemFlowerCouponInstitutionName.setText(data.get(position).getInstitutionName());
        holder.itemFlowerCouponTime.setText(data.get(position).getValidityEndStrTime());
        holder.itemFlowerCouponNumber.setText(data.get(position).getSellGoodsNumStr());
        return convertView;
    }

    /**
     * Its fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.item_flower_coupon_name)
        TextView itemFlowerCouponName;
        @BindView(R.id.item_flower_ticket_price)
        TextView itemFlowerTicketPrice;
        @BindView(R.id.item_flower_coupon_institutionName)
        TextView itemFlowerCouponInstitutionName;
        @BindView(R.id.item_flower_coupon_time)
        TextView itemFlowerCouponTime;
        @BindView(R.id.item_flower_coupon_number)
        TextView itemFlowerCouponNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
