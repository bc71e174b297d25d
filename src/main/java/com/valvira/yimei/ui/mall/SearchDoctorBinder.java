/*
 * Renders a doctor entry from the search results as a list row in a multitype list.
 * onCreateViewHolder inflates the row layout and the holder binds its views via ButterKnife;
 * onBindViewHolder then writes the address line, name and a circular avatar, hides the detail line
 * and sets a click that opens the doctor's detail through ActionAnalyzeUtil. The activity passed
 * in is kept as the context for Glide and for that navigation.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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
import com.valvira.yimei.ui.mall.bean.SearchMultipleListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class SearchDoctorBinder extends ItemViewBinder<SearchMultipleListBean.DoctorBean, SearchDoctorBinder.SearchDoctorViewHolder> {

    private Context mContext;

    public SearchDoctorBinder(AppCompatActivity activity) {
        mContext = activity;
    }


    @NonNull
    @Override
    protected SearchDoctorViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_institution_item_list, parent, false);
        return new SearchDoctorViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchDoctorViewHolder holder, @NonNull SearchMultipleListBean.DoctorBean item) {
        // Builds the address text: an address that isNotEmpty rejects falls back to 暂无地址, so the
        // label reads 地址：暂无地址, while an address X reads 地址：X.
        String location = "";
        if (StringUtils.isNotEmpty(item.getInstitutionAddress())) {
            location += item.getInstitutionAddress();
        }

        if (!StringUtils.isNotEmpty(location)) {
            location = "暂无地址";
        }
        holder.itemInstitutionLocation.setText("地址：" + location);

        // The detail line is hidden on every bind, so recycled rows never show stale text there.
        holder.itemInstitutionLocationDetail.setVisibility(View.GONE);
        holder.itemInstitutionTitle.setText(item.getDoctorName());

        //如果没有医生头像，就使用小姐姐头像
        Glide.with(mContext)
                .load(item.getDoctorImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.itemInstitutionAvatar);


        // A new listener replaces the recycled holder's old one on each bind, so a tap always uses
        // this item's doctor type and id.
        holder.itemInstitutionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionAnalyzeUtil.startDoctorAndStylistDetail(mContext, item.getDoctorType(), item.getDoctorId());
            }
        });
    }

    class SearchDoctorViewHolder extends BaseViewHolder {

        @BindView(R.id.item_institution_layout)
        AutoLinearLayout itemInstitutionLayout;
        @BindView(R.id.item_institution_avatar)
        ImageView itemInstitutionAvatar;
        @BindView(R.id.item_institution_title)
        TextView itemInstitutionTitle;
        @BindView(R.id.item_institution_zizhi)
        TextView itemInstitutionZizhi;
        @BindView(R.id.item_institution_location)
        TextView itemInstitutionLocation;
        @BindView(R.id.item_institution_location_detail)
        TextView itemInstitutionLocationDetail;
        @BindView(R.id.item_institution_anli)
        TextView itemInstitutionAnli;


        public SearchDoctorViewHolder(View parent) {
            super(parent);
            // Fills the annotated fields from this row through the generated
            // SearchDoctorBinder$SearchDoctorViewHolder_ViewBinding.
            ButterKnife.bind(this, parent);
        }
    }
}
