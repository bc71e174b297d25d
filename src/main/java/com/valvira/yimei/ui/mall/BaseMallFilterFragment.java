/*
 * Base fragment for a filterable list screen: a top bar of city, detail, trading-area and sort
 * tabs sits over a content container that holds a list fragment supplied by the subclass. Setup
 * happens in initBGARefresh, which fills in the list's arguments, applies a stored location, adds
 * the list and wires the tab clicks. Each tab toggles one lazily created panel fragment in the
 * filter container and hides the other three, with a background view acting as a tap-to-close
 * overlay. Panels report choices back through the FilterSelectCallback methods, which turn them
 * into setFilter calls on the list and then close every panel. The activity and parent fragment,
 * when they implement FilterItemClickCallback, are told when a panel opens or closes.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.home.CitySelectFragment;
import com.valvira.yimei.ui.home.FilterSelectCallback;
import com.valvira.yimei.ui.home.TradeAreaSelectFragment;
import com.valvira.yimei.ui.mall.callback.DataEmptyResultCallback;
import com.valvira.yimei.ui.mall.callback.FilterItemClickCallback;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

public abstract class BaseMallFilterFragment extends BaseFragment implements FilterSelectCallback,
        DataEmptyResultCallback
{

    /**
     * Tags used to find the child fragments again in getChildFragmentManager(); each panel is
     * created once per tag and afterwards only shown or hidden.
     */
    private final String TAG_FILTER_CITY_FRAGMENT = "TAG_FILTER_CITY_FRAGMENT";
    private final String TAG_FILTER_DETAIL_FRAGMENT = "TAG_FILTER_DETAIL_FRAGMENT";
    private final String TAG_FILTER_TRADE_FRAGMENT = "TAG_FILTER_TRADE_FRAGMENT";
    private final String TAG_FILTER_ORDER_FRAGMENT = "TAG_FILTER_ORDER_FRAGMENT";
    private final String TAG_LIST_FRAGMENT = "TAG_LIST_FRAGMENT";
    
    /**
     * View bindings for the tab bar, the two containers and the overlay; they are read in
     * initBGARefresh and the callbacks, so those run after the views are bound.
     */
    @BindView(R.id.mall_filter_layout_city_filter_tv)
    TextView mallFilterLayoutCityFilterTv;
    @BindView(R.id.mall_filter_layout_city_filter)
    AutoLinearLayout mallFilterLayoutCityFilter;
    @BindView(R.id.mall_filter_layout_detail_filter)
    AutoLinearLayout mallFilterLayoutDetailFilter;
    @BindView(R.id.mall_filter_layout_trading_area_filter)
    AutoLinearLayout mallFilterLayoutTradingAreaFilter;
    @BindView(R.id.mall_filter_layout_trading_area_filter_tv)
    TextView mallFilterLayoutTradingAreaFilterTv;
    @BindView(R.id.mall_filter_layout_order_filter_tv)
    TextView mallFilterLayoutOrderFilterTv;
    @BindView(R.id.mall_filter_layout_order_filter)
    AutoLinearLayout mallFilterLayoutOrderFilter;
    @BindView(R.id.mall_filter_layout_top_layout)
    AutoLinearLayout mallFilterLayoutTopLayout;
    @BindView(R.id.mall_filter_layout_container_filter)
    FrameLayout mallFilterLayoutContainerFilter;
    @BindView(R.id.mall_filter_layout_container_content)
    FrameLayout mallFilterLayoutContainerContent;
    @BindView(R.id.mall_filter_layout_trading_area_filter_line)
    View mallFilterLayoutTradingAreaFilterLine;
    @BindView(R.id.mall_filter_layout_line)
    View mallFilterLayoutLine;
    @BindView(R.id.mall_filter_layout_bg_view)
    View mallFilterLayoutBgView;


    /**
     * Kept so onCitySelected can push a new city id into an existing trading-area panel and reload
     * it.
     */
    private TradeAreaSelectFragment tradeAreaSelectFragment;

    // 是否是商品属性
    private boolean isGoods = true;

    /**
     * Set only in initBGARefresh; setFilter, doListScrollTo and the callbacks rely on it, and they
     * fail on null if that method returned early.
     */
    private BaseProjectListFragment listFragment;

    /**
     * Supplies the list that fills the content container; returning null leaves the screen with no
     * list and no tab listeners.
     */
    public abstract BaseProjectListFragment getListFragment();

    // 是否需要详情过滤选择
    public abstract boolean needFilterDetail();

    /**
     * Current city id: replaced when a stored location resolves in initBGARefresh, when a city is
     * picked, and cleared to "" by onEmptyCallback.
     */
    private String cityId = "360100";
    /**
     * City id picked by the user, empty until onCitySelected runs; when set it wins over
     * getTradeInitCityId() for a new trading-area panel.
     */
    private String selectedCId = "";
    /**
     * Label of the chosen city; the "全部城市" value marks the all-cities state and is compared by
     * equals in initBGARefresh and onEmptyCallback.
     */
    private String cityName = "全部城市";

    /**
     * Passed to MallOrderFilterFragment with isGoods; subclasses return true to mark an
     * institution list.
     */
    public boolean isInstitutionList(){
        return false;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_mall_filter;
    }

    /**
     * Left empty because all view setup waits for initBGARefresh, where the list fragment is
     * available.
     */
    @Override
    protected void initView()
    {

    }

    /**
     * Subclasses return false to skip the stored-location lookup and the switch to all cities in
     * onEmptyCallback.
     */
    public boolean needAutoLocation(){
        return true;
    }

    /**
     * Builds the screen in one pass: list arguments, location, list attach, detail tab, click
     * listeners, then the trading-area tab.
     */
    @Override
    public void initBGARefresh()
    {
        super.initBGARefresh();

        // Without a list fragment nothing else is set up, so no tab responds to clicks.
        if(getListFragment() == null)
        {
            return;
        }
        listFragment = getListFragment();

        Bundle listBundle;
        // Reuses any arguments the subclass already set on the list so only "keyWord" is added on
        // top of them.
        if (listFragment.getArguments() == null)
        {
            listBundle = new Bundle();
        }
        else
        {
            listBundle = listFragment.getArguments();
        }

        // Forwards this fragment's "keyWord" argument to the list, or an empty string when there
        // is none.
        listBundle.putString("keyWord",
                getArguments() != null && getArguments().containsKey("keyWord") ? getArguments().getString("keyWord") : "");

        listFragment.setArguments(listBundle);


        // Picks the location name in priority order: the user's saved choice, then the device
        // location, else the all-cities label, so a manual choice beats GPS.
        if(needAutoLocation()){
            String _selected_name = SPUtils.getString("MY_SELECTED_LOCATION", "");
            String _device_name = SPUtils.getString("MY_DEVICE_LOCATION", "");
            String location_name = StringUtils.isNotEmpty(_selected_name) ? SPUtils.getString("MY_SELECTED_LOCATION", "") :
                            (StringUtils.isNotEmpty(_device_name) ? SPUtils.getString("MY_DEVICE_LOCATION", "") : "全部城市");

            // For the all-cities label the city id and label are left untouched and no city
            // parameter goes to the list.
            if (!location_name.equals("全部城市"))
            {
                cityName = location_name;

                // The lookup returns "id|key"; split on the escaped pipe, index 0 is the id and
                // index 1 the key, e.g. "A|B" gives id "A" and key "B".
                String idAndKey = AreaCacheManager.getAreaIdAndKeyFromName(location_name);
                cityId = idAndKey.split("\\|")[0];

                // An id of "-1" means the name had no match, so the label falls back to all cities
                // and the list gets no city parameter.
                if (cityId.equals("-1"))
                {
                    cityName = "全部城市";
                    mallFilterLayoutCityFilterTv.setText(cityName);
                }
                else
                {
                    // Gives the list the key and id before it is attached, so its first load
                    // already uses the city.
                    listFragment.setParam(idAndKey.split("\\|")[1], cityId);
                    mallFilterLayoutCityFilterTv.setText(cityName);
                }
            }
        }


        // The list is added only after its arguments and city parameter are in place.
        getChildFragmentManager().beginTransaction().add(R.id.mall_filter_layout_container_content, listFragment,
                TAG_LIST_FRAGMENT).commit();

        if (needFilterDetail()) {
            mallFilterLayoutDetailFilter.setVisibility(View.VISIBLE);
        } else {
            mallFilterLayoutDetailFilter.setVisibility(View.GONE);
            // Hiding the detail tab also switches the order panel to institution-style options
            // through isGoods.
            isGoods = false; // 不需要显示详情过滤的，一律是展示机构属性
        }


        // All four tabs go through changeFragment, which toggles the chosen panel and hides the
        // rest.
        mallFilterLayoutCityFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                changeFragment(TAG_FILTER_CITY_FRAGMENT);
            }
        });

        mallFilterLayoutDetailFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(TAG_FILTER_DETAIL_FRAGMENT);
            }
        });

        mallFilterLayoutTradingAreaFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(TAG_FILTER_TRADE_FRAGMENT);
            }
        });


        mallFilterLayoutOrderFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(TAG_FILTER_ORDER_FRAGMENT);
            }
        });

        // Tapping the dim background closes whatever panel is open.
        mallFilterLayoutBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                hideAllFragment();
                mallFilterLayoutBgView.setVisibility(View.GONE);
            }
        });
        // The trading-area tab and its divider are only made visible here when the initial id is a
        // city id; otherwise their visibility is left as the layout sets it.
        if(needTradItem()){
            mallFilterLayoutTradingAreaFilterLine.setVisibility(View.VISIBLE);
            mallFilterLayoutTradingAreaFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when AreaCacheManager classifies getTradeInitCityId() as "cityId", the only level at
     * which trading areas are offered.
     */
    public boolean needTradItem(){
        return AreaCacheManager.getIdType(getTradeInitCityId()).equals("cityId");
    }

    /**
     * Both setFilter overloads forward straight to the list and need initBGARefresh to have set
     * listFragment.
     */
    public void setFilter(String key, String value)
    {
        listFragment.setFilter(key, value);
    }

    public void setFilter(Map<String, String> map)
    {
        listFragment.setFilter(map);
    }

    /**
     * City id used for the trading-area tab check and for the first trading-area panel when no
     * city has been picked yet.
     */
    public abstract String getTradeInitCityId();

    /**
     * Toggles one panel. Each case first hides the other three panels that exist, then for the
     * chosen one: absent, it is created, added and shown with the overlay; present and visible, it
     * is hidden, the overlay goes and onFilterClosed is sent; present but hidden, it is shown with
     * the overlay.
     */
    private void changeFragment(String name)
    {
        // Presence is read once before any transaction, so the branches below use the state from
        // before this click.
        boolean hasCityFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT) != null;
        boolean hasDetailFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT) != null;
        boolean hasOrderFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT) != null;
        boolean hasTradeFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT) != null;

        switch (name)
        {
            case TAG_FILTER_CITY_FRAGMENT:
            {
                if (hasDetailFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT)).commit();

                if (hasOrderFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT)).commit();

                if (hasTradeFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT)).commit();


                if (!hasCityFragment)
                {
                    // The city panel is built with the current cityName so it can mark the active
                    // choice.
                    CitySelectFragment citySelectFragment = CitySelectFragment.getInstance(cityName, true, false);

                    getChildFragmentManager().beginTransaction().add(R.id.mall_filter_layout_container_filter, citySelectFragment,
                            TAG_FILTER_CITY_FRAGMENT).commit();
                    mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                    // Opening any panel notifies listeners with index 0; every caller in this
                    // class passes 0.
                    doNotifyParentClickItem(0);
                } else {
                    if (getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT).isVisible()) {
                        getChildFragmentManager().beginTransaction()
                                .hide(getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.GONE);
                        if (getActivity() instanceof FilterItemClickCallback) {
                            ((FilterItemClickCallback) getActivity()).onFilterClosed();
                        }
                        if (getParentFragment() instanceof FilterItemClickCallback) {
                            ((FilterItemClickCallback) getParentFragment()).onFilterClosed();
                        }
                    } else {
                        getChildFragmentManager().beginTransaction()
                                .show(getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                        doNotifyParentClickItem(0);

                    }
                }
                break;
            }
            case TAG_FILTER_ORDER_FRAGMENT:
            {
                if(hasCityFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT)).commit();

                if (hasDetailFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT)).commit();

                if (hasTradeFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT)).commit();

                if (!hasOrderFragment)
                {
                    // The order panel gets isGoods and isInstitutionList() when first created;
                    // later changes to them do not reach an existing panel.
                    getChildFragmentManager().beginTransaction().add(R.id.mall_filter_layout_container_filter,
                            MallOrderFilterFragment.getInstance(isGoods, isInstitutionList()),
                            TAG_FILTER_ORDER_FRAGMENT).commit();
                    mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                    doNotifyParentClickItem(0);
                }
                else
                {
                    if (getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT).isVisible())
                    {
                        getChildFragmentManager().beginTransaction()
                                .hide(getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.GONE);
                        if (getActivity() instanceof FilterItemClickCallback)
                        {
                            ((FilterItemClickCallback) getActivity()).onFilterClosed();
                        }
                        if(getParentFragment() instanceof FilterItemClickCallback)
                        {
                            ((FilterItemClickCallback) getParentFragment()).onFilterClosed();
                        }
                    }
                    else
                    {
                        getChildFragmentManager().beginTransaction()
                                .show(getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                        doNotifyParentClickItem(0);
                    }
                }

                break;
            }
            case TAG_FILTER_DETAIL_FRAGMENT:
            {
                if(hasCityFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT)).commit();

                if (hasOrderFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT)).commit();

                if (hasTradeFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT)).commit();

                if (!hasDetailFragment)
                {
                    // The detail panel has no arguments and is created once, then only shown or
                    // hidden.
                    getChildFragmentManager().beginTransaction().add(R.id.mall_filter_layout_container_filter, new MallDetailFilterFragment(),
                            TAG_FILTER_DETAIL_FRAGMENT).commit();
                    mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                    doNotifyParentClickItem(0);
                }
                else
                {
                    if (getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT).isVisible())
                    {
                        getChildFragmentManager().beginTransaction()
                                .hide(getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.GONE);
                        if (getActivity() instanceof FilterItemClickCallback)
                        {
                            ((FilterItemClickCallback) getActivity()).onFilterClosed();
                        }
                        if(getParentFragment() instanceof FilterItemClickCallback)
                        {
                            ((FilterItemClickCallback) getParentFragment()).onFilterClosed();
                        }
                    }
                    else
                    {
                        getChildFragmentManager().beginTransaction()
                                .show(getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                        doNotifyParentClickItem(0);
                    }
                }

            break;
            }
            case TAG_FILTER_TRADE_FRAGMENT:
            {
                if(hasCityFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT)).commit();

                if (hasDetailFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT)).commit();

                if (hasOrderFragment)
                    getChildFragmentManager().beginTransaction().hide(
                            getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT)).commit();

                if (!hasTradeFragment)
                {
                    // A new trading-area panel starts from the user's chosen city when there is
                    // one, else from getTradeInitCityId(); e.g. with selectedCId empty it uses the
                    // subclass id.
                    tradeAreaSelectFragment = TradeAreaSelectFragment.getInstance(
                            StringUtils.isNotEmpty(selectedCId) ? selectedCId : getTradeInitCityId()
                    );
                    getChildFragmentManager().beginTransaction().add(R.id.mall_filter_layout_container_filter, tradeAreaSelectFragment,
                            TAG_FILTER_TRADE_FRAGMENT).commit();
                    mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                    doNotifyParentClickItem(0);
                }
                else
                {
                    if (getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT).isVisible())
                    {
                        getChildFragmentManager().beginTransaction()
                                .hide(getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.GONE);
                        if (getActivity() instanceof FilterItemClickCallback)
                        {
                            ((FilterItemClickCallback) getActivity()).onFilterClosed();
                        }
                        if(getParentFragment() instanceof FilterItemClickCallback)
                        {
                            ((FilterItemClickCallback) getParentFragment()).onFilterClosed();
                        }
                    }
                    else
                    {
                        getChildFragmentManager().beginTransaction()
                                .show(getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT)).commit();
                        mallFilterLayoutBgView.setVisibility(View.VISIBLE);
                        doNotifyParentClickItem(0);
                    }
                }
                break;
            }
        }
    }

    /**
     * Hides every panel that exists, removes the overlay and sends onFilterClosed to the activity
     * and parent fragment; called after every filter choice and on overlay taps.
     */
    public void hideAllFragment()
    {
        boolean hasCityFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT) != null;
        boolean hasDetailFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT) != null;
        boolean hasOrderFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT) != null;
        boolean hasTradeFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT) != null;

        if (hasCityFragment)
            getChildFragmentManager().beginTransaction().hide(
                    getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT)).commit();

        if (hasDetailFragment)
            getChildFragmentManager().beginTransaction().hide(
                    getChildFragmentManager().findFragmentByTag(TAG_FILTER_DETAIL_FRAGMENT)).commit();

        if (hasOrderFragment)
            getChildFragmentManager().beginTransaction().hide(
                    getChildFragmentManager().findFragmentByTag(TAG_FILTER_ORDER_FRAGMENT)).commit();

        if (hasTradeFragment)
            getChildFragmentManager().beginTransaction().hide(
                    getChildFragmentManager().findFragmentByTag(TAG_FILTER_TRADE_FRAGMENT)).commit();

        mallFilterLayoutBgView.setVisibility(View.GONE);
        if (getActivity() instanceof FilterItemClickCallback)
        {

            ((FilterItemClickCallback) getActivity()).onFilterClosed();
        }
        if(getParentFragment() instanceof FilterItemClickCallback){

            ((FilterItemClickCallback) getParentFragment()).onFilterClosed();
        }
    }
    
    /**
     * Sends onFilterItemClicked to whichever of the activity and parent fragment implement
     * FilterItemClickCallback; both get it when both implement it.
     */
    private void doNotifyParentClickItem(int index){

        if (getActivity() instanceof FilterItemClickCallback)
        {

            ((FilterItemClickCallback) getActivity()).onFilterItemClicked(index);
        }
        if(getParentFragment() instanceof FilterItemClickCallback){

            ((FilterItemClickCallback) getParentFragment()).onFilterItemClicked(index);
        }
    }

    /**
     * Key under which the sort value is sent to the list; subclasses override it to use another
     * sort parameter.
     */
    public String getSortByKey(){
        return "orderById";
    }

    /**
     * Applies a city or province choice. The label is set at once, but filtering and panel updates
     * only run when the list exists.
     */
    @Override
    public void onCitySelected(AreaNodeBean cityBean)
    {
        mallFilterLayoutCityFilterTv.setText(cityBean.getAreaName());

        if(listFragment != null){
            // A province choice hides the trading-area tab and filters by provinceId while
            // clearing cityId and tradeId, so no earlier city or area stays in effect.
            if(cityBean.getParentId().equals("1")){ // 选择省份
                mallFilterLayoutTradingAreaFilterLine.setVisibility(View.GONE);
                mallFilterLayoutTradingAreaFilter.setVisibility(View.GONE);
                setFilter(new MapHelper().params("provinceId", cityBean.getAreaId()).param("cityId", "").param("tradeId", "").build());

            }else{ // 选择城市
                String my_device_location = SPUtils.getString("MY_DEVICE_LOCATION", "");
                // Distance display is turned on only when the chosen area's name contains the
                // saved device location; it is not turned off here for other cities.
                if(StringUtils.isNotEmpty(my_device_location) && cityBean.getAreaName().contains(my_device_location) ){

                    listFragment.getAdapter().setNeedKm(true);
                }
                // Both fields take the new id: cityId is the current city and selectedCId is used
                // for any trading-area panel created later.
                cityId = selectedCId = cityBean.getAreaId();
                if(tradeAreaSelectFragment != null){
                    // An existing trading-area panel gets fresh arguments holding the new city id
                    // and reloads, so its areas match the chosen city.
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION", cityId);


                    tradeAreaSelectFragment.setArguments(bundle);
                    tradeAreaSelectFragment.initBGARefresh();;
                }
                // A city choice filters by cityId and clears provinceId, the reverse of the
                // province branch.
                setFilter(new MapHelper().params("cityId", cityBean.getAreaId()).param("provinceId", "").build());
                mallFilterLayoutTradingAreaFilterLine.setVisibility(View.VISIBLE);
                mallFilterLayoutTradingAreaFilter.setVisibility(View.VISIBLE);
            }

            // An existing city panel is given the new name and reloaded so its marked choice
            // follows the label.
            boolean hasCityFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT) != null;
            cityName = cityBean.getAreaName();
            if(hasCityFragment){
                CitySelectFragment citySelectFragment = (CitySelectFragment) getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT);

                Bundle bundle = citySelectFragment.getArguments();
                bundle.putString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION", cityName);
                citySelectFragment.setArguments(bundle);

                citySelectFragment.initBGARefresh();
            }

            mallFilterLayoutCityFilterTv.setText(cityBean.getAreaName());
            // Closes all panels once the choice is applied, which also sends onFilterClosed.
            hideAllFragment();
        }
    }

    /**
     * The key argument is the label shown on the sort tab and value is what the list gets, e.g.
     * key "X" with value "2" shows "X" and sets getSortByKey() to "2".
     */
    @Override
    public void onSortFilterCallback(String value, String key)
    {

        mallFilterLayoutOrderFilterTv.setText(key);
        setFilter(getSortByKey(), value);
        hideAllFragment();
    }

    /**
     * Empty bounds are sent as "-1"; e.g. min "" and max "500" become min "-1" and max "500" under
     * the given inTypes.
     */
    @Override
    public void onFilterDetailCallback(String filterType, String min, String max)
    {
        min = !StringUtils.isNotEmpty(min) ? "-1" : min;
        max = !StringUtils.isNotEmpty(max) ? "-1" : max;
        setFilter(new MapHelper().params("inTypes", filterType).param("min", min).param("max", max).build());
        hideAllFragment();
    }

    /**
     * Only the trading-area tab label is updated and the panels are closed; no filter is set on
     * the list here.
     */
    @Override
    public void onTradeFilterCallback(AreaNodeBean cityBean){
        mallFilterLayoutTradingAreaFilterTv.setText(cityBean.getAreaName());
        hideAllFragment();
    }


    /**
     * Forwards to the list and needs listFragment to be set.
     */
    public void doListScrollTo(int position){
        listFragment.doListScrollTo(position);

    }

    /**
     * Called when the list loads no data; with auto-location on and a specific city in use, it
     * falls back to all cities once.
     */
    @Override
    public void onEmptyCallback() {
        if(!needAutoLocation())
            return;
        // After the switch cityName is the all-cities label, so a later empty result does not
        // repeat the toast or the reset.
        if(!cityName.equals("全部城市")){

            ToastUtil.showToastError("当前城市暂无数据，已为您切换到全部城市");
            cityName = "全部城市";

            cityId = "";

            // An existing city panel gets the all-cities name and reloads so its marked choice
            // matches the label.
            boolean hasCityFragment = getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT) != null;
            if(hasCityFragment){

                CitySelectFragment citySelectFragment = (CitySelectFragment) getChildFragmentManager().findFragmentByTag(TAG_FILTER_CITY_FRAGMENT);

                Bundle bundle = citySelectFragment.getArguments();
                bundle.putString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION", cityName);
                citySelectFragment.setArguments(bundle);

                citySelectFragment.initBGARefresh();
            }

            mallFilterLayoutCityFilterTv.setText(cityName);
            // Clearing both cityId and provinceId removes the location filter so the list reloads
            // for every city.
            setFilter(new MapHelper().params("cityId", "").param("provinceId", "").build());
        }
    }
}
