/*
 * Shows an institution's address as one row and hands that location to SystemUtil.openLocalMap
 * when the row is tapped. onCreateViewHolder inflates the location label layout. onBindViewHolder
 * sets the text with a fixed prefix and installs a click listener that passes the stored Context
 * and the bean's latitude, longitude and address string to that helper.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.home.bean.InstitutionLocationBean;
import com.valvira.yimei.utils.SystemUtil;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class InstitutionTitleBinder extends ItemViewBinder<InstitutionLocationBean, InstitutionTitleBinder.SearchTitleViewHolder> {

    private Context mContext;

    public InstitutionTitleBinder(Context context) {
        this.mContext = context;
    }

    /**
     * Leaves mContext null, so the click handler then passes null as the Context to
     * SystemUtil.openLocalMap.
     */
    public InstitutionTitleBinder() {
    }

    @NonNull
    @Override
    protected SearchTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_institution_location_label, parent, false);
        return new SearchTitleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchTitleViewHolder holder, @NonNull final InstitutionLocationBean item) {
        // Each bind replaces both the text and the listener, so a recycled row never shows or
        // opens the previous bean's location.
        holder.itemInstitutionLocationTv.setText("地址：" + item.getLocationStr());
        holder.itemInstitutionLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates and the address string are read from the captured bean at tap time,
                // not copied at bind.
                SystemUtil.openLocalMap(mContext, item.getLatitude(), item.getLongitude(), item.getLocationStr());
            }
        });
    }

    class SearchTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_institution_location_tv)
        TextView itemInstitutionLocationTv;
        @BindView(R.id.item_institution_location_layout)
        AutoLinearLayout itemInstitutionLocationLayout;

        public SearchTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
