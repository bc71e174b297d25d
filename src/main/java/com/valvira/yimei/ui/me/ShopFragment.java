/*
 * Lists goods for one customer in a RecyclerView, fetched from the server with an optional name
 * filter typed into the search box. The customer id arrives through fragment arguments set by
 * getInstance and read in initView, and initUpHTTP sends it along with the trimmed search text.
 * The state layout's reload action, a state refresh and the keyboard's search action all call
 * initUpHTTP again. A tapped row opens the goods detail screen for the item at that position in
 * the last loaded list.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseStateNoFragment;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.me.adapter.ShopFragmentAdapter;
import com.valvira.yimei.ui.me.bean.ShopFragmentBean;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.StateLayout;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShopFragment extends BaseStateNoFragment implements TextView.OnEditorActionListener{


    @BindView(R.id.shop_recyclerView)
    RecyclerView shopRecyclerView;
    @BindView(R.id.view_shop_edit_search)
    EditText viewShopEditSearch;
    @BindView(R.id.view_shop_image_cancel)
    ImageView viewShopImageCancel;
    @BindView(R.id.title_bar)
    AutoLinearLayout titleBar;
    private ShopFragmentAdapter adapter;
    List<ShopFragmentBean> itemData;
    int customerId;

    @Override
    protected void initStateRefresh(View statesrefresh) {
        initUpHTTP();
    }

    @Override
    protected void initView() {
        if (getArguments()!=null) {
            // The key and value come from getInstance. Without arguments, customerId stays 0 and
            // the request sends "0".
            customerId = getArguments().getInt("ShopFragment");
        }
        viewShopEditSearch.setOnEditorActionListener(this);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopFragmentAdapter(shopRecyclerView);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Index i lines up with itemData because each successful load gives the adapter
                // that same list.
                MallDetailActivity.start(mActivity,itemData.get(i).getGoodsId(),customerId);
            }
        });

        shopRecyclerView.setAdapter(adapter);
        flStateContent.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReloadRefresh() {
                initUpHTTP();
            }
        });
    }

    public void initUpHTTP() {
        // Always asks for page 1 with up to 20 items, so no further pages are loaded here. The
        // search text is read as the request is built, so each call uses what the box holds at
        // that moment.
        HttpPost.doGetWithToken(mActivity, U.mGoodsForProxy,
                        new MapHelper()
                                .params("pageNo", "1")
                                .param("pageSize", "20")
                .param("goodsName", getShopEditSearch())
                .param("customerId",customerId+"")
                .build(),
                new JsonCallback<BaseListResponse<ShopFragmentBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<ShopFragmentBean>> response) {
                // Status 1 with a list switches to state 4 only if the layout is not already
                // showing success, then refreshes the adapter. A null list gives state 3 and any
                // other status gives state 2, each with a toast of the server's message. onError
                // also sets state 2, but shows no toast here.
                if (response.body().status == 1) {
                    itemData = response.body().data.getList();
                    if (itemData != null) {
                        if (!flStateContent.isSuccess()) {
                            setState(4);
                        }
                        adapter.setData(itemData);
                    } else {

                        setState(3);
                        ToastUtil.showToastError(response.body().getMsg());
                    }
                } else {
                    setState(2);
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseListResponse<ShopFragmentBean>> response) {
                super.onError(response);
                setState(2);
            }
        });
    }

    private String getShopEditSearch() {
        // If the box is not bound, this sets state 4 and returns an empty string instead of
        // throwing.
        if (viewShopEditSearch == null) {
            setState(4);
            return "";
        } else {
            return viewShopEditSearch.getText().toString().trim();
        }
    }

    /**
     * Factory that stores the customer id under the key initView reads, so the id travels in the
     * arguments bundle.
     */
    public static ShopFragment getInstance(int customerId) {
        ShopFragment messageFragment = new ShopFragment();
        Bundle bundle = new Bundle();
         bundle.putInt("ShopFragment", customerId);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 3 hides the keyboard and reloads. Returning false leaves the event to the
        // editor's default handling as well.
        if (actionId==3){
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
            initUpHTTP();
        }

        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader_state_nest;
    }
}
