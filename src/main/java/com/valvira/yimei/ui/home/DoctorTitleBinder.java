/*
 * Renders a DoctorLocationBean as a list row showing the institution's avatar, name, type and
 * address, with two tap targets. onCreateViewHolder inflates the row, and the holder's constructor
 * binds its views. onBindViewHolder then fills the views and attaches handlers that open the
 * institution detail screen or a map at the item's coordinates. The context given to the
 * constructor is used for image loading and for both navigations. The no-argument constructor
 * leaves it unset.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.home.bean.DoctorLocationBean;
import com.valvira.yimei.ui.home.mt.MtInstitutionDetailActivity;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SystemUtil;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class DoctorTitleBinder extends ItemViewBinder<DoctorLocationBean, DoctorTitleBinder.DoctorTitleViewHolder> {

    /**
     * Used by onBindViewHolder for Glide and by both click handlers. Only the one-argument
     * constructor sets it.
     */
    private Context mContext;

    public DoctorTitleBinder(Context mContext) {
        this.mContext = mContext;
    }

    public DoctorTitleBinder() {
    }

    @NonNull
    @Override
    protected DoctorTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself. parent is passed so the
        // row root's layout params can be resolved.
        View root = inflater.inflate(R.layout.item_institution_location_label, parent, false);
        return new DoctorTitleViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull final DoctorTitleViewHolder holder, @NonNull final DoctorLocationBean item) {
        // Forced visible on every bind, whatever state a reused holder was left in.
        holder.itemInstitutionLayout.setVisibility(View.VISIBLE);
        holder.itemInstitutionLocationTv.setText("地址：" + item.getAddress());
        holder.itemInstitutionName.setText(item.getInstitutionName());
        holder.itemInstitutionType.setText(item.getInstitutionType());
        // The avatar is cropped by GlideCircleTransform. A failed load shows the default head
        // drawable instead.
        Glide.with(mContext).load(item.getInstitutionAvatar()).transform(new GlideCircleTransform(mContext)).error(R.drawable.head_default_girl).into(holder.itemInstitutionAvatar);
        //点击进入机构详情
        holder.itemInstitutionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MtInstitutionDetailActivity.start(mContext, item.getInstitutionId());
            }
        });
        //点击打开本地地图
        holder.itemInstitutionLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude, longitude and address all come from the bound item. The same address
                // also fills the location text above.
                SystemUtil.openLocalMap(mContext, item.getLatitude(), item.getLongitude(), item.getAddress());
            }
        });
    }

    /**
     * The holder's six views are bound in its constructor, so they are ready before
     * onBindViewHolder runs.
     */
    class DoctorTitleViewHolder extends BaseViewHolder {

        @BindView(R.id.item_institution_avatar)
        ImageView itemInstitutionAvatar;
        @BindView(R.id.item_institution_name)
        TextView itemInstitutionName;
        @BindView(R.id.item_institution_type)
        TextView itemInstitutionType;
        @BindView(R.id.item_institution_layout)
        AutoLinearLayout itemInstitutionLayout;
        @BindView(R.id.item_institution_location_tv)
        TextView itemInstitutionLocationTv;
        @BindView(R.id.item_institution_location_layout)
        AutoLinearLayout itemInstitutionLocationLayout;

        public DoctorTitleViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
