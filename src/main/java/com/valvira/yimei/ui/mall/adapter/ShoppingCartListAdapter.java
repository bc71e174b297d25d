/*
 * Drives the store-level list of the shopping cart; each row is one store with a nested goods
 * list. For each store position it builds and caches one ShoppingGoodsListAdapter, and it uses
 * those cached children to answer every cart-wide query: checked count, price, selected ids and
 * request maps. Store checkboxes carry their Integer position as a tag, while goods checkboxes
 * carry a ShoppingCartTagBean. Both levels post ShoppingCartAdapterItemCheckedMsg on EventBus: -1
 * marks a store-level change, and a store position marks a goods-level one. Callers must call
 * setData before binding, because setData clears the cache.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.bean.ShopCartsBean;
import com.valvira.yimei.ui.mall.bean.ShoppingCartTagBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.view.evnent.ShoppingCartAdapterItemCheckedMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartListAdapter extends BGARecyclerViewAdapter<ShopCartsBean> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Child adapters keyed by store row position, reused across rebinds so a store's goods keep
     * their checked state. Totals iterate this map, so a store that has never been bound adds
     * nothing.
     */
    private Map<Integer, ShoppingGoodsListAdapter> adapterMap = new HashMap<>();

    public ShoppingCartListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shopping_cart_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopCartsBean model) {
        RecyclerView recyclerView = helper.getView(R.id.item_shopping_card_list_store_goods_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ShoppingGoodsListAdapter adapter;
        // The first bind of a position creates the child adapter; later binds reuse the cached
        // one.
        if (!adapterMap.containsKey(position) || adapterMap.get(position) == null) {
            adapter = new ShoppingGoodsListAdapter(recyclerView);
            adapterMap.put(position, adapter);
        } else {
            adapter = adapterMap.get(position);
        }

        TextView storeTitleTV = helper.getTextView(R.id.item_shopping_card_list_store_title);
        storeTitleTV.setText(model.getInstitutionName());
        storeTitleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionAnalyzeUtil.startInstitutionAndShopDetail(mContext, model.getInstitutionType(), model.getInstitutionId());
            }
        });
        // The child sends this index in its events so listeners can tell which store changed.
        adapter.setParentIndex(position);

        adapter.setData(model.getOscList());
        // The click handler reads the goods list from the model bound now, so tapping the goods at
        // index 2 opens the detail for oscList[2]'s goodsId.
        adapter.setOnRVItemClickListener(null);
        adapter.setOnRVItemClickListener((parent, itemView, position1) -> {
            MallDetailActivity.start(mContext, model.getOscList().get(position1).getGoodsId());
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setFocusableInTouchMode(true);

        CheckBox checkBox = helper.getView(R.id.item_shopping_card_list_store_select_all);
        // onCheckedChanged and onClick parse this position back out of the tag.
        checkBox.setTag(position);
        checkBox.setChecked(model.isChecked());
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnClickListener(this);
    }

    /**
     * The cache entry is dropped only when the map size differs from mData's size, as it does
     * after a store row leaves mData. Entries at later positions keep their old keys.
     */
    public void removeMap(int index) {
        if (adapterMap.size() != mData.size()) {
            adapterMap.remove(index);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Goods-level checkboxes also route here; their ShoppingCartTagBean tag marks them as
        // goods-level, and they are ignored.
        if (buttonView.getTag() instanceof ShoppingCartTagBean) {
            return;
        }
        int index = Integer.parseInt(buttonView.getTag().toString());
        ShopCartsBean bean = getItem(index);
        bean.setChecked(isChecked);
        mData.set(index, bean);

        // Compares the checked stores with all stores. With 3 stores of which 2 are checked, the
        // message carries false.
        boolean isAllChecked = getCheckCount() == getItemCount();
        EventBus.getDefault().post(new ShoppingCartAdapterItemCheckedMsg(-1, isAllChecked));
    }

    /**
     * Sets the flag on every store and on the goods of each cached child, then rebinds all rows so
     * the checkboxes show it.
     */
    public void selectAllItem(boolean allCheckStatus) {
        for (ShopCartsBean data : mData) {
            data.setChecked(allCheckStatus);
        }
        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().selectAllItem(allCheckStatus);
            }
        }
        notifyDataSetChanged();
    }

    private int getCheckCount() {
        int result = 0;
        for (ShopCartsBean data : mData) {
            if (data.isChecked()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Counts checked goods summed over the cached children, not checked stores.
     */
    public int getTotalCheckedCount() {
        int result = 0;

        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                result += entry.getValue().getCheckCount();
            }
        }
        return result;
    }

    /**
     * Each map holds goodsId, goodsNum and showCustomerId for one checked goods item, in map
     * iteration order.
     */
    public List<Map<String, String>> getTotalSelectedGoods() {
        List<Map<String, String>> result = new ArrayList<>();

        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                result.addAll(entry.getValue().getSelectData());
            }
        }
        return result;
    }

    /**
     * Each child adds its ids with a comma after each one, and the last comma is cut, so two
     * selected items give "12,34".
     */
    public String getTotalIds() {
        String result = "";

        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                result += entry.getValue().getSelectIds();
            }
        }

        if (StringUtils.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Trims the trailing comma the same way with goods ids: children returning "5," and "7," give
     * "5,7".
     */
    public String getTotalGoodsId() {
        String result = "";

        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                result += entry.getValue().getSelectGoodsIds();
            }
        }

        if (StringUtils.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Each map holds goodsId, showCustomerId and showProxyId, without the quantity that
     * getTotalSelectedGoods includes.
     */
    public List<Map<String, String>> getTotalGoodsData() {
        List<Map<String, String>> result = new ArrayList<>();

        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                result.addAll(entry.getValue().getSelectGoodsData());
            }
        }
        return result;
    }

    /**
     * Updates only the store flag and rebinds that row; its goods keep their own flags.
     */
    public void changeCheckStatus(int index, boolean b) {
        ShopCartsBean data = getItem(index);
        data.setChecked(b);
        mData.set(index, data);
        notifyItemChanged(index);
    }

    /**
     * Sums each cached child's getPrice, so only checked goods in bound stores count, and logs the
     * elapsed milliseconds.
     */
    public double getTotalPrice() {
        long start = System.currentTimeMillis();
        double price = 0.00;
        for (Map.Entry<Integer, ShoppingGoodsListAdapter> entry : adapterMap.entrySet()) {
            if (entry.getValue() != null) {
                price += entry.getValue().getPrice();
            }
        }
        LogUtils.i("timeLog", "this function is taking " + (System.currentTimeMillis() - start) + "ms");
        return price;
    }


    @Override
    public void onClick(View v) {
        // A CompoundButton toggles before its click listener runs, so isChecked here is already
        // the new state. Only a real user click reaches this, not a setChecked call.
        if (v instanceof CheckBox) {
            int position = Integer.parseInt(v.getTag().toString());
            if (adapterMap.containsKey(position) && adapterMap.get(position) != null) {
                boolean isChecked = ((CheckBox) v).isChecked();
                // Pushes the store's new state to all of its goods. Nothing happens if the store's
                // child adapter isn't cached yet.
                adapterMap.get(position).selectAllItem(isChecked);
                EventBus.getDefault().post(new ShoppingCartAdapterItemCheckedMsg(-1, getCheckCount() == getItemCount()));
            }
        }
    }

    @Override
    public void setData(List<ShopCartsBean> data) {
        super.setData(data);
        // Positions in the new list may belong to other stores, so the old children are discarded
        // and rebuilt on the next bind.
        adapterMap.clear();
        notifyDataSetChanged();

    }
}
