/*
 * Shows a two-pane area picker: a ListView of top-level entries on the left and a two-column
 * RecyclerView grid of the checked entry's children on the right. initBGARefresh reads the
 * fragment arguments and may show a stored device location, then getCityFromNet renders any cached
 * area JSON and always requests the area list from the server. initLocationData reshapes the area
 * tree into areaArray, which the adapters, the click handlers and mIndex all share. A pick in
 * either pane or on the locate label records history, may persist the selection, and reports it to
 * a parent fragment or context that implements FilterSelectCallback.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.home.adapter.CityRecyclerAdapter;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.base.CommonAdapter;
import com.valvira.yimei.view.base.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CitySelectFragment  extends BaseFragment implements AdapterView.OnItemClickListener,
        BGAOnRVItemClickListener, View.OnClickListener {

    /**
     * Created on the first left-pane click whose entry has children and stays null until then,
     * which is why onRVItemClick checks it before use.
     */
    private CityRecyclerAdapter mCityAdapter;
    private CommonAdapter<AreaNodeBean> mProvinceAdapter;
    @BindView(R.id.fragment_city_select_auto_locate_layout)
    LinearLayout fragmentCitySelectAutoLocateLayout;
    @BindView(R.id.mRecyclerFather)
    ListView mRecyclerFather;
    @BindView(R.id.mRecyclerChild)
    RecyclerView mRecyclerChild;
    @BindView(R.id.fragment_city_select_auto_locate_tv)
    TextView fragmentCitySelectAutoLocateTv;
    Unbinder unbinder;
    /**
     * When true, the locate label shows the stored device location and becomes clickable, leading
     * to onClick.
     */
    private boolean isNeedAutoLocate = false; //是否需要自动定位
    String currentCityStr;
    /**
     * Rebuilt by initLocationData: index 0 is always the synthetic "全部城市" entry, then an optional
     * recent entry with id "-1", then the cities of the top-level node with id "1".
     */
    private List<AreaNodeBean> areaArray = new ArrayList<>();
    /**
     * Index into areaArray of the checked left entry; every click handler reads its children
     * through areaArray.get(mIndex), so it must be valid before any grid click.
     */
    private int mIndex = 0;//左边列表默认选择的位置
    /**
     * Set by initLocationData to the last city or sub-entry whose name equals autoLocateStr; while
     * null, onClick refuses the auto-located pick.
     */
    private AreaNodeBean autoLocationBean = null;
    private boolean needSave = true; //是否需要缓存该地区
    private String autoLocateStr = "";
    /**
     * Stores all three values in the arguments Bundle; initBGARefresh reads them back only when
     * all three keys are present.
     */
    public static CitySelectFragment getInstance(String curStr, boolean autoLoc, boolean needSave) {
        CitySelectFragment fragment = new CitySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION", curStr);
        bundle.putBoolean("EXTRA_IS_CITY_SELECT_NEED_AUTO_LOCATE", autoLoc);
        bundle.putBoolean("EXTRA_IS_CITY_SELECT_NEED_SAVE", needSave);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps needSave on, so a pick is written to the selected-location preferences.
     */
    public static CitySelectFragment getInstance(String curStr, boolean autoLoc) {
        return getInstance(curStr, autoLoc, true);
    }

    /**
     * 当前的location，如果为""或者非地区将会都自动归属到全部城市
     */
    public static CitySelectFragment getInstance(String location) {
        // Turns auto-locate off and, through the two-argument overload, keeps needSave on.
        return getInstance(location, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        fragmentCitySelectAutoLocateTv.setOnClickListener(this);
        // All three keys are required; if any is missing the fields keep their defaults
        // (auto-locate off, currentCityStr null, needSave true), and a null currentCityStr matches
        // no name, so nothing is preselected.
        if (getArguments() != null&&getArguments().containsKey("EXTRA_IS_CITY_SELECT_NEED_AUTO_LOCATE")
                && getArguments().containsKey("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION")
                && getArguments().containsKey("EXTRA_IS_CITY_SELECT_NEED_SAVE")) {
            isNeedAutoLocate = getArguments().getBoolean("EXTRA_IS_CITY_SELECT_NEED_AUTO_LOCATE", false);
            currentCityStr = getArguments().getString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION", "");
            needSave = getArguments().getBoolean("EXTRA_IS_CITY_SELECT_NEED_SAVE", true);
        }
        if (isNeedAutoLocate) {
            // Only a non-empty stored device location enables the label; otherwise it is disabled
            // and autoLocateStr stays empty.
            if (StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", ""))){
                autoLocateStr = SPUtils.getString("MY_DEVICE_LOCATION", "");
                fragmentCitySelectAutoLocateTv.setText(autoLocateStr );
                fragmentCitySelectAutoLocateTv.setEnabled(true);
            } else {
                fragmentCitySelectAutoLocateTv.setEnabled(false);
            }
        }
        // Runs after autoLocateStr is set because initLocationData compares area names against it.
        getCityFromNet();
    }

    private void getCityFromNet(){
        // A cached list is rendered at once with no loading indicator; without one, showLoading is
        // shown until onFinish hides it.
        if(AreaCacheManager.getCityData()!=null && StringUtils.isNotEmpty(AreaCacheManager.getCityData().getAreaData())){
            String jsonStr = AreaCacheManager.getCityData().getAreaData();
            Gson gson = new Gson();
            Type type = new TypeToken<List<AreaNodeBean>>() {}.getType();
            List<AreaNodeBean> city = gson.fromJson(jsonStr, type);
            initLocationData(city);
        }else {
            showLoading();
        }

        // The "city" tag lets onDestroy cancel this request.
        HttpPost.doGetWithTokenTagCacheNo(getContext(),"city",U.URL_AREA,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Holds only the "data" array so the cache has the same shape that the cached path
                // parses as List<AreaNodeBean>; it stays empty if the body cannot be parsed.
                String jsonStr = "";
                try {
                    JSONObject obj = new JSONObject(response.body());
                    jsonStr= obj.getJSONArray("data").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is parsed a second time with Gson; status 1 is success, and any other
                // status shows the server message.
                BaseResponse<List<AreaNodeBean>> base = new Gson().fromJson(response.body(), new TypeToken<BaseResponse<List<AreaNodeBean>>>(){}.getType());
                if(base.status== 1) {
                    // Response data is used only when no cache was rendered, so this method writes
                    // the cache only when none existed and a rendered cache is not replaced here.
                    if(AreaCacheManager.getCityData()==null ||!StringUtils.isNotEmpty(AreaCacheManager.getCityData().getAreaData())) {
                        initLocationData(base.data);
                        if(base .data.size()!=0){
                            final String finalJsonStr = jsonStr;
                            // Saving runs on a plain background thread, and an empty list is not
                            // saved.
                            new Thread(){
                                @Override
                                public void run() {
                                    super.run();
                                    AreaCacheManager.save(finalJsonStr);
                                }
                            }.start();
                        }


                    }
                }else{
                    ToastUtil.showToastError(base.getMsg());
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the indicator from showLoading is always
                // cleared.
                hideLoading();
            }
        });
    }
    /**
     * Only the top-level node with id "1" contributes cities. Example: [{id "1", children
     * [A{children [A1]}, B{children [B1, B2]}]}] gives [全部城市, A, B], with A's children [A] and B's
     * children [B, B1, B2].
     */
    private void initLocationData(List<AreaNodeBean> city ) {
        areaArray.clear();
        AreaNodeBean  allCityBean = new AreaNodeBean ();
        allCityBean .setAreaId("0");
        allCityBean .setAreaName("全部城市");
        ArrayList<AreaNodeBean > allCityChildrenBeanList = new ArrayList<>();
        AreaNodeBean  allCitySubBean = new AreaNodeBean ();
        allCitySubBean .setAreaId("0");
        allCitySubBean.setAreaName("全部城市");
        // Parent id "1" makes onRVItemClick store type "1" for this pick.
        allCitySubBean.setParentId("1");
        allCityChildrenBeanList.add(allCitySubBean);
        allCityBean .setChildren(allCityChildrenBeanList);
        areaArray.add(allCityBean);
        //解析获取该城市的列表
        for (AreaNodeBean provinceBean : city) {
            if(provinceBean.getAreaId().equals("1")){
                AreaNodeBean recentBean = new AreaNodeBean();
                recentBean.setAreaId("-1");
                recentBean.setAreaName("最近选择");
                ArrayList<AreaNodeBean> recentBeanList = new ArrayList<>();
                // Ids are matched at both the city and sub-entry level in history order, newest
                // first, and before the reshaping below prepends each city to its own children.
                List<String> historyArrayList = SPUtils.getStrListValue("EXTRA_AREA_HISTORY");
                if(historyArrayList!=null){
                    for (String historyId : historyArrayList){
                        for(AreaNodeBean cityBean : provinceBean.getChildren()){
                            if(cityBean.getAreaId().equals(historyId)){
                                recentBeanList.add(cityBean);
                            }
                            for(AreaNodeBean subCityBean : cityBean.getChildren()){
                                if(subCityBean.getAreaId().equals(historyId)){
                                    recentBeanList.add(subCityBean);
                                }
                            }
                        }
                    }
                }
                // The recent entry is added only when at least one history id matched; the
                // preselection in initAreaData skips it by its id "-1".
                if(recentBeanList.size()>0){
                    recentBean.setChildren(recentBeanList);
                    areaArray.add(recentBean);
                }
                for(AreaNodeBean cityBean : provinceBean.getChildren()){
                   // The children lists are mutated in place: a city with exactly one child ends
                   // up with only itself, and any other city is prepended so it shows first in its
                   // own grid.
                   if(cityBean.getChildren().size() == 1){
                       cityBean.getChildren().clear();
                   }
                    ArrayList<AreaNodeBean> childCityBeanList = cityBean.getChildren();
                    childCityBeanList.add(0,cityBean);
                    cityBean.setChildren(childCityBeanList);
                    // Sub-entries are checked after their city, so a matching sub-entry wins, and
                    // a later city overrides an earlier match.
                    if(cityBean.getAreaName().equals(autoLocateStr)){
                        autoLocationBean = cityBean;
                    }
                    for(AreaNodeBean subCityBean : cityBean.getChildren()){
                        if(subCityBean.getAreaName().equals(autoLocateStr)){
                            autoLocationBean = subCityBean;
                        }
                    }
                }
                areaArray.addAll(provinceBean.getChildren());
            }
        }
        initAreaData();

    }
    /**
     * Builds the left adapter over areaArray and, after a delay, tries to select currentCityStr.
     */
    private void initAreaData() {
        if (areaArray != null && areaArray.size() != 0) {
            //设置省级适配器
            mProvinceAdapter = new CommonAdapter<AreaNodeBean>(getContext(), areaArray, R.layout.item_cityfather) {
                @Override
                public void convert(ViewHolder holder, AreaNodeBean areaNodeBean, final int position) {
                    // The checked flag, toggled by onItemClick, drives the marker and the text
                    // color.
                    if (data.get(position).isChecked()) {
                        ImageView v = holder.getViewById(R.id.item_current);
                        v.setVisibility(View.VISIBLE);
                        holder.setTextColor(R.id.item_province, UiUtils.getColor(R.color.theme_blue_bg));

                    } else {
                        ImageView v = holder.getViewById(R.id.item_current);
                        v.setVisibility(View.GONE);
                        holder.setTextColor(R.id.item_province, UiUtils.getColor(R.color.black));

                    }

                    holder.setText(R.id.item_province, data.get(position).getAreaName());

                }
            };
            mRecyclerFather.setAdapter(mProvinceAdapter);
            mRecyclerFather.setOnItemClickListener(this);
            // Runs after 500 ms on a Handler tied to the thread calling initAreaData.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // First a top-level name match, then a match among that entry's children; the
                    // first hit stops both loops. Example: currentCityStr B1 hits i at B, j 2, and
                    // clicks B, filling the grid.
                    for(int i=0; i<areaArray.size();i++){
                        if(!(areaArray.get(i).getAreaId()).equals("-1")){
                            //第一层寻找
                            if(areaArray.get(i).getAreaName().equals(currentCityStr)){
                                if(areaArray.get(i).getChildren().size() > 0){
                                    // performItemClick goes through onItemClick, which sets
                                    // mIndex, the check marks and the grid.
                                    mRecyclerFather.performItemClick(mRecyclerFather.getChildAt(i), i, mRecyclerFather.getItemIdAtPosition(i));
                                    mRecyclerFather.setSelection(i);
                                }else{
                                    // An entry with no children is only marked checked; no
                                    // selection callback fires.
                                    areaArray.get(mIndex).setChecked(false);
                                    areaArray.get(i).setChecked(true);
                                    mIndex = i;
                                    mProvinceAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                            else{
                                //第二层寻找
                                boolean isbreak = false;
                                for(int j=0; j<areaArray.get(i).getChildren().size();j++){
                                    if(areaArray.get(i).getChildren().get(j).getAreaName().equals(currentCityStr)){
                                        if(areaArray.get(i).getChildren().size() > 0){
                                            mRecyclerFather.performItemClick(mRecyclerFather.getChildAt(i), i, mRecyclerFather.getItemIdAtPosition(i));
                                            mRecyclerFather.setSelection(i);
                                        }else{
                                            areaArray.get(mIndex).setChecked(false);
                                            areaArray.get(i).setChecked(true);
                                            mIndex = i;
                                            mProvinceAdapter.notifyDataSetChanged();
                                        }
                                        isbreak = true;
                                        break;
                                    }
                                }
                                if(isbreak){
                                    break;
                                }
                            }
                        }
                    }
                }
            }, 500);
        } else {
            ToastUtil.showToastError("地区数据加载失败，请重试");
        }
    }

    /**
     * position indexes the children of areaArray.get(mIndex). A new id goes to the front of the
     * history list, while a repeated id keeps its place. The stored type is "1" when the pick's
     * parent id is "1", else "2".
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        List<String> historyArrayList = SPUtils.getStrListValue("EXTRA_AREA_HISTORY");
        if(historyArrayList==null){
            historyArrayList = new ArrayList<>();
        }
        if(!historyArrayList.contains(areaArray.get(mIndex).getChildren().get(position).getAreaId())){
            historyArrayList.add(0, areaArray.get(mIndex).getChildren().get(position).getAreaId());
        }
        SPUtils.putStrListValue("EXTRA_AREA_HISTORY",historyArrayList);
        if (needSave) {
            SPUtils.putString("MY_SELECTED_LOCATION", areaArray.get(mIndex).getChildren().get(position).getAreaName());
            SPUtils.putString("MY_SELECTED_LOCATION_ID", areaArray.get(mIndex).getChildren().get(position).getAreaId());
            SPUtils.putString("MY_SELECTED_LOCATION_TYPE", areaArray.get(mIndex).getChildren().get(position).getParentId().equals("1")?"1" : "2");
        }
        if (mCityAdapter != null) {
            // The tag is the name just picked, while onItemClick tags the grid with currentCityStr
            // instead.
            mCityAdapter.setTag(areaArray.get(mIndex).getChildren().get(position).getAreaName());
            mCityAdapter.setData(areaArray.get(mIndex).getChildren());
        }
        // The parent fragment takes priority over the context; if neither implements
        // FilterSelectCallback, nobody is notified.
        if(getParentFragment() instanceof FilterSelectCallback) {
            ((FilterSelectCallback)getParentFragment()).onCitySelected(areaArray.get(mIndex).getChildren().get(position));
        }else{
            if(getContext() instanceof FilterSelectCallback) {

                ((FilterSelectCallback)getContext()).onCitySelected(areaArray.get(mIndex).getChildren().get(position));
            }
        }

    }

    /**
     * Moves the check mark to position and updates mIndex before anything reads the children. An
     * entry with children fills the grid; a leaf is handled as the final pick, recorded just as in
     * onRVItemClick.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        areaArray.get(mIndex).setChecked(false);
        areaArray.get(position).setChecked(true);
        mIndex = position;
        mProvinceAdapter.update(areaArray);
        if (areaArray.get(mIndex).getChildren().size() > 0) {
            if (mCityAdapter == null) {
                // The grid is created on first use with two columns; later clicks only swap its
                // data.
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                mRecyclerChild.setLayoutManager(layoutManager);
                mCityAdapter = new CityRecyclerAdapter(mRecyclerChild);
                mRecyclerChild.setAdapter(mCityAdapter);
                mCityAdapter.setOnRVItemClickListener(this);
                mCityAdapter.setTag(currentCityStr);
                mCityAdapter.setData(areaArray.get(mIndex).getChildren());
            } else {
                mCityAdapter.setTag(currentCityStr);
                mCityAdapter.setData(areaArray.get(mIndex).getChildren());
            }
        } else {//没有子目录则选择当前目录为结果
            List<String> historyArrayList = SPUtils.getStrListValue("EXTRA_AREA_HISTORY");
            if(historyArrayList==null){
                historyArrayList = new ArrayList<>();
            }
            if(!historyArrayList.contains(areaArray.get(mIndex).getAreaId())){
                historyArrayList.add(0, areaArray.get(mIndex).getAreaId());
            }
            SPUtils.putStrListValue("EXTRA_AREA_HISTORY",historyArrayList);
            if (needSave) {
                SPUtils.putString("MY_SELECTED_LOCATION", areaArray.get(mIndex).getAreaName());
                SPUtils.putString("MY_SELECTED_LOCATION_ID", areaArray.get(mIndex).getAreaId());
                SPUtils.putString("MY_SELECTED_LOCATION_TYPE", areaArray.get(mIndex).getParentId().equals("1")?"1" : "2");
            }
            if(getParentFragment() instanceof FilterSelectCallback) {
                ((FilterSelectCallback)getParentFragment()).onCitySelected(areaArray.get(mIndex));
            }else{
                if(getContext() instanceof FilterSelectCallback) {
                    ((FilterSelectCallback)getContext()).onCitySelected(areaArray.get(mIndex));
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the area request that getCityFromNet tagged "city".
        OkGo.getInstance().cancelTag("city");
    }

    /**
     * Unlike the list picks, this path writes no history and no location type, only the name and
     * id when needSave is on.
     */
    @Override
    public void onClick(View v) {
        if (autoLocationBean == null) {
            LogUtils.i("cityLogs", "自动定位地区：" + autoLocateStr );
            ToastUtil.showToastError("数据异常，请手动选择地区");
            return;
        }
        if (needSave) {
            SPUtils.putString("MY_SELECTED_LOCATION", autoLocationBean.getAreaName());
            SPUtils.putString("MY_SELECTED_LOCATION_ID", autoLocationBean.getAreaId());
        }
        if(getParentFragment() instanceof FilterSelectCallback) {
            ((FilterSelectCallback)getParentFragment()).onCitySelected(autoLocationBean);
        }else{
            if(getContext() instanceof FilterSelectCallback) {
                ((FilterSelectCallback)getContext()).onCitySelected(autoLocationBean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_city_select;
    }
}
