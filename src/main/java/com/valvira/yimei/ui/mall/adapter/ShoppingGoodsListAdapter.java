/*
 * Lists the goods of one store inside a cart row, with a checkbox, quantity stepper and delete
 * button per item. Checked flags and quantities are written back into the bound beans. This lets
 * the parent adapter read checked counts, prices, comma-joined ids and request maps from it.
 * Checkbox changes post EventBus messages carrying the parent store index. Quantity changes and
 * deletions go to the hosting context when it implements ShoppingCartItemActionListener.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.mall.bean.ShopCartsBean;
import com.valvira.yimei.ui.mall.bean.ShoppingCartTagBean;
import com.valvira.yimei.ui.mall.callback.ShoppingCartItemActionListener;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.evnent.ShoppingCartAdapterItemCheckedMsg;
import com.valvira.yimei.view.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingGoodsListAdapter extends BGARecyclerViewAdapter<ShopCartsBean.OscListBean> implements CompoundButton.OnCheckedChangeListener
        , View.OnClickListener, AmountView.OnGetCountListener {
    /**
     * Parent store position, set by the parent through setParentIndex on each bind; defaults to 0.
     */
    private int index = 0;

    public ShoppingGoodsListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shopping_cart_store_goods_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopCartsBean.OscListBean model) {
        ImageView deleteIv = helper.getImageView(R.id.item_shopping_card_store_goods_delete_img);
        ImageView coverIv = helper.getImageView(R.id.item_shopping_card_store_goods_title_cover);
        CheckBox checkBox = helper.getView(R.id.item_shopping_card_store_goods_select_cb);
        AmountView amountView = helper.getView(R.id.mAmountView);

        // The listener is detached before setChecked, so binding a recycled row doesn't fire
        // onCheckedChanged with this item's state and post a false event.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isChecked());
        // The ShoppingCartTagBean tag type lets the parent's shared listener recognize and skip
        // this checkbox.
        checkBox.setTag(new ShoppingCartTagBean(1, position));
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnClickListener(this);

        //设置最大可购买数量
        int mostNum = model.getMostNum();
        int surplusNum = model.getSurplusNum();//库存
        // The cap is the smaller of the per-order limit and stock; mostNum 5 with surplusNum 3
        // gives 3.
        amountView.setMaxCount(surplusNum > mostNum ? mostNum : surplusNum);

        // OnGetCount reads this position back to find the item whose count changed.
        amountView.setTag(position);
        amountView.setOnListener(this);
        amountView.setEditText(model.getGoodsNum());
        deleteIv.setOnClickListener(this);
        deleteIv.setTag(position);
        helper.setText(R.id.item_shopping_card_store_goods_price_total_tv, "预约金小计：¥" + model.getOnlinePay());
        helper.setText(R.id.item_shopping_card_store_goods_price_left_tv, "到院再付：¥" + model.getShopPay());
        helper.setText(R.id.item_shopping_card_store_goods_price_tv, "¥" + model.getPlatformPrice());
        helper.setText(R.id.item_shopping_card_store_goods_title_tv, model.getGoodsName());
        helper.setText(R.id.item_shopping_card_store_goods_owner_tv, model.getDoctorNames() + "  " + model.getInstitutionName());
        Glide.with(mContext).load(model.getGoodsImageOneUrl())
                .into(coverIv);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only this adapter's checkboxes are wired here, so the tag is always a
        // ShoppingCartTagBean.
        ShoppingCartTagBean tag = (ShoppingCartTagBean) buttonView.getTag();

        int position = tag.getPosition();

        ShopCartsBean.OscListBean bean = getItem(position);
        bean.setChecked(isChecked);
        mData.set(position, bean);
        boolean isAllChecked = getCheckCount() == getItemCount();
        // The message carries the parent store index plus whether every goods item in this store
        // is now checked.
        EventBus.getDefault().post(new ShoppingCartAdapterItemCheckedMsg(index, isAllChecked));
    }

    public void setParentIndex(int index) {
        this.index = index;
    }

    public int getCheckCount() {
        int result = 0;
        for (ShopCartsBean.OscListBean data : mData) {
            if (data.isChecked()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Rebinding after the change is safe: fillData detaches the listener first, so no per-item
     * events are posted.
     */
    public void selectAllItem(boolean allCheckStatus) {
        for (ShopCartsBean.OscListBean data : mData) {
            data.setChecked(allCheckStatus);
        }
        notifyDataSetChanged();
    }

    /**
     * Multiplies quantity by online pay for checked items only; 2 units at 99.0 plus an unchecked
     * item give 198.0.
     */
    public double getPrice() {
        double result = 0.00;
        for (ShopCartsBean.OscListBean data : mData) {
            if (data.isChecked()) {
                result += data.getGoodsNum() * data.getOnlinePay();
            }
        }
        return result;
    }

    public List<Map<String, String>> getSelectData() {
        List<Map<String, String>> result = new ArrayList<>();
        Map<String, String> map;
        for (ShopCartsBean.OscListBean data : mData) {
            if (data.isChecked()) {
                map = new HashMap<>();
                map.put("goodsId", data.getGoodsId() + "");
                map.put("goodsNum", data.getGoodsNum() + "");
                map.put("showCustomerId", data.getShowCustomerId() + "");
                result.add(map);
            }
        }
        return result;
    }

    /**
     * Every oscId is followed by a comma, so "12,34,"; the parent trims the last comma after
     * joining all stores.
     */
    public String getSelectIds() {
        String result = "";
        for (ShopCartsBean.OscListBean data : mData) {
            if (data.isChecked()) {
                result += data.getOscId() + ",";
            }
        }
        return result;
    }

    /**
     * Same format as getSelectIds but with goods ids.
     */
    public String getSelectGoodsIds() {
        String result = "";
        for (ShopCartsBean.OscListBean data : mData) {
            if (data.isChecked()) {
                result += data.getGoodsId() + ",";
            }
        }
        return result;
    }

    public List<Map<String, String>> getSelectGoodsData() {
        List<Map<String, String>> result = new ArrayList<>();
        Map<String, String> map;
        for (ShopCartsBean.OscListBean data : mData) {
            if (data.isChecked()) {
                map = new HashMap<>();
                map.put("goodsId", data.getGoodsId() + "");
                map.put("showCustomerId", data.getShowCustomerId() + "");
                map.put("showProxyId", data.getShowProxyId() + "");

                result.add(map);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_shopping_card_store_goods_delete_img) {
            // The tag was set to the bound position in fillData.
            int position = (int) v.getTag();
            if (mContext instanceof ShoppingCartItemActionListener) {
                ((ShoppingCartItemActionListener) mContext).onItemClickDelete(mData.get(position).getOscId());
            }
        }
    }


    @Override
    public void OnGetCount(View v, int count, int maxCount) {
        // The new count is stored in the bean so getPrice and the selection maps use it; the host
        // is then told to recompute.
        int position = (int) v.getTag();
        ShopCartsBean.OscListBean data = getItem(position);
        data.setGoodsNum(count);
        mData.set(position, data);
        if (mContext instanceof ShoppingCartItemActionListener) {
            ((ShoppingCartItemActionListener) mContext).onAmountChanged();
        }
    }

    @Override
    public void onMaxCountSelected(int maxCount) {
        ToastUtil.showToastError("该商品最多只能购买" + maxCount + "件！");
    }
}
