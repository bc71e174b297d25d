/*
 * Shows a sort menu for a list and reports the chosen order to the hosting fragment. getInstance
 * stores two flags in the arguments, and initBGARefresh reads them to hide the rows that don't
 * apply, then attaches a click listener to each row. A click passes a sort code string and a
 * display label to the parent fragment through FilterSelectCallback.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.ui.home.FilterSelectCallback;
import com.zhy.autolayout.AutoLinearLayout;

public class MallOrderFilterFragment extends BaseFragment {

    // 列表排序
    private final int SORT_BY_FAR_TO_NEAR = 0;
    private final int SORT_BY_NEAR_TO_FAR = 1;
    private final int SORT_BY_PRICE_DES = 2;
    private final int SORT_BY_PRICE_ASE = 3;
    private final int SORT_BY_SELL_NUM = 4;
    private final int SORT_BY_DATE = 5;

    private final int SORT_BY_ANLI = 2;
    private final int SORT_BY_MAN_YI = 3;


    @BindView(R.id.mall_order_filter_auto_order)
    AutoLinearLayout mallOrderFilterAutoOrder;

    @BindView(R.id.mall_order_filter_sell_order)
    AutoLinearLayout mallOrderFilterSellOrder;

    @BindView(R.id.mall_order_update_date_order)
    AutoLinearLayout mallOrderUpdateDateOrder;

    @BindView(R.id.mall_order_filter_location_order)
    AutoLinearLayout mallOrderFilterLocationOrder;

    @BindView(R.id.mall_order_filter_price_dec_order)
    AutoLinearLayout mallOrderFilterPriceDecOrder;

    @BindView(R.id.mall_order_filter_price_asc_order)
    AutoLinearLayout mallOrderFilterPriceAscOrder;

    @BindView(R.id.mall_order_filter_anli_order)
    AutoLinearLayout mallOrderFilterAnliOrder;

    @BindView(R.id.mall_order_filter_manyi_order)
    AutoLinearLayout mallOrderFilterManyiOrder;

    /**
     * Packs both flags into the arguments so they survive fragment recreation; for example
     * getInstance(false, false) hides the sales, date and both price rows, leaving smart sort and
     * location plus whatever the layout shows for case count and satisfaction.
     */
    public static MallOrderFilterFragment getInstance(boolean isGoods, boolean isInstitutionList){
        MallOrderFilterFragment sf = new MallOrderFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGoods", isGoods);
        bundle.putBoolean("isInstitutionList", isInstitutionList);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mall_order_filter;
    }

    /**
     * Left empty; all view setup happens in initBGARefresh.
     */
    @Override
    protected void initView() {

    }

    /**
     * Uses the bound row fields directly, so it must run after views are bound, or the first
     * setVisibility throws a NullPointerException.
     */
    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        boolean isGoods = true;
        if (getArguments() != null) {
            // A missing isGoods key counts as goods, which keeps every goods row visible.
            isGoods = getArguments().getBoolean("isGoods", true);
        }
        if (!isGoods) {
            mallOrderFilterSellOrder.setVisibility(View.GONE);
            mallOrderUpdateDateOrder.setVisibility(View.GONE);
            mallOrderFilterPriceDecOrder.setVisibility(View.GONE);
            mallOrderFilterPriceAscOrder.setVisibility(View.GONE);
        }
        // Without arguments the institution list layout is used
        boolean isInstitutionList = true;
        if (getArguments() != null) {
            // With a bundle present, a missing key means not an institution list, unlike the
            // null-bundle case above.
            isInstitutionList = getArguments().getBoolean("isInstitutionList", false);
        }

        // Runs after the goods block and overrides it: it also hides location and forces case
        // count and satisfaction visible, so getInstance(true, true) still offers only smart sort,
        // case count and satisfaction.
        if (isInstitutionList) {
            mallOrderFilterSellOrder.setVisibility(View.GONE);
            mallOrderUpdateDateOrder.setVisibility(View.GONE);
            mallOrderFilterLocationOrder.setVisibility(View.GONE);
            mallOrderFilterPriceDecOrder.setVisibility(View.GONE);
            mallOrderFilterPriceAscOrder.setVisibility(View.GONE);
            mallOrderFilterAnliOrder.setVisibility(View.VISIBLE);
            mallOrderFilterManyiOrder.setVisibility(View.VISIBLE);
        }

        // Smart sort sends code -1, outside the 1 to 5 range the other rows send.
        mallOrderFilterAutoOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when there is no parent fragment or the parent does not
                // implement FilterSelectCallback, because instanceof is false for null.
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("-1", "智能排序");
                }
            }
        });
        mallOrderFilterSellOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("4","销量最多");
                }
            }
        });
        mallOrderUpdateDateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("5","最新发布");
                }
            }
        });
        mallOrderFilterLocationOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("1","离我最近");
                }
            }
        });
        mallOrderFilterPriceDecOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("2","价格最高");
                }
            }
        });
        mallOrderFilterPriceAscOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("3","价格最低");
                }
            }
        });
        // Case count sends code 2 and satisfaction code 3, the same codes the price rows send; in
        // institution mode the price rows are hidden, so there each of these codes comes from one
        // row only.
        mallOrderFilterAnliOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("2","案例数");
                }
            }
        });
        mallOrderFilterManyiOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback) getParentFragment()).onSortFilterCallback("3","满意度");
                }
            }
        });
    }
}
