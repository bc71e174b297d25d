/*
 * Binds winner records into item_zj_member_layout rows for a list that scrolls as if endless.
 * getItemCount reports Integer.MAX_VALUE for any non-empty list, and onBindViewHolder maps each
 * such position back into the list with a modulo. Each row shows the winner's nickname, prize
 * name, category and unit, plus an avatar that Glide loads and crops through GlideCircleTransform.
 * The list is kept as passed in and is not copied.
 */
package com.valvira.yimei.ui.home.lottery.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.lottery.ReWardBean;
import com.valvira.yimei.utils.GlideCircleTransform;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {


    private final Context mContext;

    /**
     * Read on every bind, so changes to this list show up on the next bind; its size also sets the
     * wrap-around period.
     */
    private final List<ReWardBean> mData;

    public AutoPollAdapter(Context context, List<ReWardBean> data) {
        mContext = context;
        this.mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_zj_member_layout, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Wraps the unbounded position into the list, e.g. position 7 with 5 winners binds item 2.
        // getItemCount reports 0 for an empty list, so this modulo never divides by zero.
        position = position % mData.size();
        ReWardBean bean = mData.get(position);
        holder.name.setText(bean.getCustomerNickName());
        holder.prizeName.setText(bean.getPrizeName());
        holder.category.setText(bean.getPrizeCategory());
        holder.uinit.setText(bean.getPrizeUnit());
        // Glide loads the avatar asynchronously and applies the circular transform before it fills
        // the recycled ImageView.
        Glide.with(mContext)
                .load(bean.getImageUrl())
                .transform(new GlideCircleTransform(mContext))
                .into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        // A non-empty list of any size reports Integer.MAX_VALUE, so the list never reaches an
        // end; an empty list reports 0, so no row is bound.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up the five row views once for each inflated row, so that binding only sets text and
     * images.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView prizeName;
        TextView category;
        TextView uinit;

        public BaseViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.lucky_monkey_go_reward_user_avatar);
            name = view.findViewById(R.id.lucky_monkey_go_reward_user_name);
            prizeName = view.findViewById(R.id.lucky_monkey_go_reward_prize_name);
            category = view.findViewById(R.id.lucky_monkey_go_reward_prize_category);
            uinit = view.findViewById(R.id.lucky_monkey_go_reward_prize_uinit);
        }
    }
}
