/*
 * Shows one wiki banner: its image on top and its entries as a four-column grid of names that open
 * a web page when tapped. getInstance packs the banner bean into the fragment's arguments, and
 * initBGARefresh reads it back under the same key to build the adapter and load the image.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.ui.home.bean.WikiHomeBean;

public class ListBannerFragment extends BaseFragment {

    @BindView(R.id.fragment_list_view_page_rv)
    RecyclerView fragmentListViewPageRv;
    Unbinder unbinder;

    @BindView(R.id.wiki_home_banner_img)
    ImageView wikiHomeBannerImg;
    /**
     * Set only when the arguments carry the banner key; it stays null otherwise, and nothing below
     * runs without it.
     */
    private WikiHomeBean.WikiVosBean wikiVosBean;

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_list_banner;
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();

        // Without the key the grid and image are left empty, so a fragment made with new instead
        // of getInstance shows nothing.
        if (getArguments() != null && getArguments().containsKey("EXTRA_SEARCH_WIKI_BANNER")) {
            wikiVosBean = (WikiHomeBean.WikiVosBean) getArguments().getSerializable("EXTRA_SEARCH_WIKI_BANNER");

            // Four names per row, so for example ten entries fill rows of 4, 4 and 2.
            fragmentListViewPageRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            // The adapter binds only the wiki name into each cell's label; the URL is read from
            // the same model only when a cell is clicked.
            BGARecyclerViewAdapter adapter = new BGARecyclerViewAdapter<WikiHomeBean.WikiVosBean.JsonDataBean>(fragmentListViewPageRv, R.layout.item_list_banner_layout) {
                @Override
                protected void fillData(BGAViewHolderHelper helper, int position, WikiHomeBean.WikiVosBean.JsonDataBean model) {
                    helper.setText(R.id.wiki_home_banner_label, model.getWikiName());
                }
            };

            Glide.with(getActivity()).load(wikiVosBean.getImageUrl()).into(wikiHomeBannerImg);

            fragmentListViewPageRv.setAdapter(adapter);

            // Data is handed over after the adapter is attached, and the click handler below reads
            // items back from this same list by position.
            adapter.setData(wikiVosBean.getJsonData());

            adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // The adapter is declared without its type parameter, so getItem returns a
                    // plain object and must be cast to reach the URL and the title passed to the
                    // web page.
                    jumpToWebViewActivity(((WikiHomeBean.WikiVosBean.JsonDataBean) adapter.getItem(position)).getWikiUrl(),
                            ((WikiHomeBean.WikiVosBean.JsonDataBean) adapter.getItem(position)).getWikiName());
                }
            });
        }

    }

    /**
     * The key string here must match the one read in initBGARefresh, or the banner is never shown.
     */
    public static Fragment getInstance(WikiHomeBean.WikiVosBean wikiVosBean) {
        Fragment fragment = new ListBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SEARCH_WIKI_BANNER", wikiVosBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
