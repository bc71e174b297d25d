/*
 * Binds section header rows in search lists: each row shows the item's title, and tapping it asks
 * the host screen to switch to the page the item carries. The host comes through one of two
 * constructors, a Fragment or an Activity, and the other field stays null. The click handler
 * checks the host's concrete type and acts only for SearchDetailFragment,
 * MtInstitutionDetailActivity or DoctorDetailActivity.
 */
package com.valvira.yimei.ui.mall;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.home.DoctorDetailActivity;
import com.valvira.yimei.ui.home.SearchDetailFragment;
import com.valvira.yimei.ui.home.mt.MtInstitutionDetailActivity;
import com.valvira.yimei.ui.mall.bean.SearchTitleItem;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class SearchTitleBinder extends ItemViewBinder<SearchTitleItem, SearchTitleBinder.SearchTitleViewHolder> {
    /**
     * Host fragment. Only the Fragment constructor sets it, so it is null in a binder built with
     * an Activity.
     */
    private Fragment mContext;
    /**
     * Host activity. Only the Activity constructor sets it, so it is null in a binder built with a
     * Fragment.
     */
    private Activity activity;

    public SearchTitleBinder(Fragment context) {
        this.mContext = context;
    }

    public SearchTitleBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected SearchTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_title_layout, parent, false);
        return new SearchTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchTitleViewHolder holder, @NonNull final SearchTitleItem item) {
        holder.itemSearchTitleTv.setText(item.getTitle());

        holder.itemSearchTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host of any other type makes the tap do nothing. Only one host field is
                // non-null per binder, so the fragment branch and the activity branches never both
                // run.
                if (mContext != null && mContext instanceof SearchDetailFragment) {
                    ((SearchDetailFragment) mContext).setViewPageGoTo(item.getPage());
                }

                if (activity != null && activity instanceof MtInstitutionDetailActivity) {
                    ((MtInstitutionDetailActivity) activity).goToListPage(item.getPage());
                }

                if (activity != null && activity instanceof DoctorDetailActivity) {
                    ((DoctorDetailActivity) activity).goToListPage(item.getPage());
                }


            }
        });

    }

    class SearchTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_search_title_layout)
        AutoLinearLayout itemSearchTitleLayout;
        @BindView(R.id.item_search_title_tv)
        TextView itemSearchTitleTv;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
