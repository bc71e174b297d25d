/*
 * Binds banner images into item_banner_video rows for a list that loops. When there is more than
 * one image, every position is mapped back into the list. An image of type 2 shows a video
 * overlay, and tapping that overlay opens VideoActivity.
 */
package com.valvira.yimei.ui.home.mt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.mt.bean.MtInstitutionDetailBean;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference; its size decides both the item count and the wrap-around in
     * onBindViewHolder.
     */
    private List<MtInstitutionDetailBean.ImageVoData> videoBannerBeans;

    public BannerAdapter(Context context, List<MtInstitutionDetailBean.ImageVoData> bannerSources) {
        this.videoBannerBeans = bannerSources;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // For example, position 5 with 3 images binds image 2. An empty list reports 0 items, so
        // no bind reaches this modulo.
        position = position % videoBannerBeans.size();
        Glide.with(context)
                .load(videoBannerBeans.get(position).getImageUrl())
                .into(holder.imageView);
        // Both branches are needed because holders are recycled: without the GONE branch, a row
        // reused from a video banner would keep its overlay.
        if (videoBannerBeans.get(position).getImageType() == 2) {
            holder.videoHolder.setVisibility(View.VISIBLE);
        } else {
            holder.videoHolder.setVisibility(View.GONE);
        }
        // The listener is attached even while the overlay is hidden. VideoActivity starts with no
        // extras, so every banner opens the same screen.
        holder.videoHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, VideoActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A single banner is shown once, without looping. An empty list reports no items. Any larger
        // size reports Integer.MAX_VALUE.
        return videoBannerBeans.size() <= 1 ? videoBannerBeans.size() : Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView videoHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            videoHolder = (ImageView) itemView.findViewById(R.id.video_holder);

        }
    }
}
