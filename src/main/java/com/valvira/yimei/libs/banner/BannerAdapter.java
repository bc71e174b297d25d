/*
 * Banner page binder: each page inflates item_libs_banner, and Glide loads the ad's image URL into
 * its ImageView, center-cropped.
 */
package com.valvira.yimei.libs.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.bean.AdBean;

/**
 * 首页/商城顶部广告轮播：每页一张广告图。
 */
public class BannerAdapter extends BannerBaseAdapter<AdBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.item_libs_banner;
    }

    @Override
    protected void convert(View view, AdBean data) {
        ImageView imageView = (ImageView) view.findViewById(R.id.item_libs_banner_image);
        // Glide is tied to mContext, so loads follow that context's lifecycle.
        Glide.with(mContext).load(data.getImageUrl()).centerCrop().into(imageView);
    }
}
