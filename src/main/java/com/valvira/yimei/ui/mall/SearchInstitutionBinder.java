/*
 * Renders institution entries in the multi-type search list. onCreateViewHolder inflates one row
 * layout, and the holder binds its views to fields. onBindViewHolder then fills the address line,
 * the name and the classify name, loads a circular avatar, hides the detail-location line, and
 * makes the row open the institution's detail screen. The activity passed to the constructor
 * serves as the context for both image loading and navigation.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.bean.SearchMultipleListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class SearchInstitutionBinder extends ItemViewBinder<SearchMultipleListBean.InstitutionBean, SearchInstitutionBinder.SearchInstitutionViewHolder> {

    /**
     * Activity given to the constructor. Glide and the click handler both use it as a Context.
     */
    private Context mContext;

    public SearchInstitutionBinder(AppCompatActivity context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected SearchInstitutionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_institution_item_list, parent, false);
        return new SearchInstitutionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchInstitutionViewHolder holder, @NonNull final SearchMultipleListBean.InstitutionBean item) {
        // The address starts empty and takes the institution address only when isNotEmpty accepts
        // it. The fixed label is prefixed either way: an address of "A" shows the label followed
        // by "A", while an absent one shows the label followed by the fixed fallback text.
        String address = "";
        if (StringUtils.isNotEmpty(item.getInstitutionAddress())) {
            address += item.getInstitutionAddress();
        }
        if (!StringUtils.isNotEmpty(address))
            address = "暂无地址";
        holder.itemInstitutionLocation.setText("地址：" + address);
        holder.itemInstitutionTitle.setText(item.getInstitutionName());
        holder.itemInstitutionAnli.setText(item.getClassifyName());
        // The detail-location line is hidden on every bind, so recycled rows never show it.
        holder.itemInstitutionLocationDetail.setVisibility(View.GONE);


        // The default avatar drawable shows while loading and on failure, and the circle transform
        // crops whatever image ends up displayed.
        Glide.with(mContext)
                .load(item.getInstitutionImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(mContext))
                .into(holder.itemInstitutionAvatar);

        // The listener is replaced on every bind and captures the final item. A recycled row
        // therefore opens the entry it currently shows, passing that entry's type and id.
        holder.itemInstitutionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionAnalyzeUtil.startInstitutionAndShopDetail(mContext, item.getInstitutionType(), item.getInstitutionId());

            }
        });

    }

    class SearchInstitutionViewHolder extends BaseViewHolder {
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
        @BindView(R.id.item_institution_point)
        SimpleRatingBar itemInstitutionPoint;

        public SearchInstitutionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
