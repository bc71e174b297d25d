/*
 * Two-level trade-area picker, with parent areas in a ListView and the selected parent's children
 * in a RecyclerView. initBGARefresh reads the id argument and requests the area tree over HTTP
 * under the tag trade. A successful reply fills areaArray, builds the parent adapter and, after a
 * delay, may auto-click the first row. Parent clicks move the checked flag and mIndex, then refill
 * the child adapter. Child taps report the chosen node to the parent fragment or host context
 * implementing FilterSelectCallback. onDestroy cancels requests carrying the trade tag.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.home.adapter.TradeRecyclerAdapter;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.base.CommonAdapter;
import com.valvira.yimei.view.base.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TradeAreaSelectFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGAOnRVItemClickListener, View.OnClickListener {
  @BindView(R.id.mRecyclerFather)
  ListView mRecyclerFather;
  @BindView(R.id.mRecyclerChild)
  RecyclerView mRecyclerChild;
  Unbinder unbinder;
  /**
   * Parent nodes from the last successful response. mIndex indexes into this list to pick the
   * parent whose children are shown, starting at 0.
   */
  private List<AreaNodeBean> areaArray = new ArrayList<>();
  private TradeRecyclerAdapter mCityAdapter;
  private CommonAdapter<AreaNodeBean> mProvinceAdapter;
  private int mIndex = 0;
  String currentCityStr;

  /**
   * Stores areaId under EXTRA_IS_CITY_SELECT_CURRENT_LOCATION. It is later sent as the cityId
   * request parameter and used as the child adapter's tag.
   */
  public static TradeAreaSelectFragment getInstance(String areaId) {

    Bundle bundle = new Bundle();
    TradeAreaSelectFragment fragment = new TradeAreaSelectFragment();
    bundle.putString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION", areaId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initBGARefresh() {
    super.initBGARefresh();
    if (getArguments() != null && getArguments().containsKey("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION")) {
      currentCityStr = getArguments().getString("EXTRA_IS_CITY_SELECT_CURRENT_LOCATION");
    }
    // Runs even without the argument, in which case currentCityStr stays null when it is sent.
    getCityFromNet();
  }

  private void getCityFromNet() {
    showLoading();
    // The trade tag lets onDestroy cancel this request. onFinish hides the loading indicator after
    // both success and error.
    HttpPost.doGetWithTokenTagCacheNo(getContext(), "trade", U.URL_TRADE, new MapHelper().params("cityId", currentCityStr).build(), new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        BaseResponse<List<AreaNodeBean>> listBaseResponse = new Gson().fromJson(response.body(), new TypeToken<BaseResponse<List<AreaNodeBean>>>() {
        }.getType());
        // Only status 1 counts as success. Any other status shows the server message and leaves
        // areaArray untouched.
        if (listBaseResponse.status == 1) {
          initLocationData(listBaseResponse.data);
        } else {
          ToastUtil.showToastError(listBaseResponse.getMsg());
        }
      }

      @Override
      public void onFinish() {
        super.onFinish();
        hideLoading();
      }
    });

  }

  private void initLocationData(List<AreaNodeBean> data) {
    // Clearing and re-adding keeps the same list instance that the adapters and click handlers
    // index into.
    areaArray.clear();
    areaArray.addAll(data);
    initAreaData();
  }

  private void initAreaData() {
    // An empty reply stops here with an error toast, before any adapter is built or replaced.
    if (areaArray == null || areaArray.size() == 0) {
      ToastUtil.showToastError("地区数据加载失败，请重试");
      return;
    }

    mProvinceAdapter = new CommonAdapter<AreaNodeBean>(getContext(), areaArray, R.layout.item_cityfather) {
      @Override
      public void convert(ViewHolder holder, AreaNodeBean data, int position) {
        // The checked row shows the item_current marker and theme blue text, and other rows hide
        // it and use black. Both branches set both properties so recycled rows are reset.
        if (this.data.get(position).isChecked()) {
          ImageView viewById = (ImageView) holder.getViewById(R.id.item_current);
          viewById.setVisibility(View.VISIBLE);
          holder.setTextColor(R.id.item_province, UiUtils.getColor(R.color.theme_blue_bg));
        } else {
          ImageView viewById = (ImageView) holder.getViewById(R.id.item_current);
          viewById.setVisibility(View.GONE);
          holder.setTextColor(R.id.item_province, UiUtils.getColor(R.color.black));
        }
        holder.setText(R.id.item_province, this.data.get(position).getAreaName());
      }

    };
    mRecyclerFather.setAdapter(mProvinceAdapter);
    mRecyclerFather.setOnItemClickListener(this);
    // Posting after 500 ms gives the ListView a chance to lay out rows first. Before layout,
    // getChildAt returns null for the view passed to performItemClick.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        for (int i = 0; i < areaArray.size(); i++) {
          // Only index 0 can be clicked here. If the first node's id is "-1", the loop ends
          // without a click, and no child list appears until the user taps a row.
          if (!areaArray.get(i).getAreaId().equals("-1")) {

            if (i == 0) {
              mRecyclerFather.performItemClick(mRecyclerFather.getChildAt(i), i, mRecyclerFather.getItemIdAtPosition(i));
              mRecyclerFather.setSelection(i);
              break;
            }

          }
        }
      }
    }, 500);
  }

  @Override
  public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    // Passes the tapped child's name to the adapter as its tag and reloads the same children so
    // the list can redraw with it. position refers to the children of the parent at mIndex.
    if (mCityAdapter != null) {
      mCityAdapter.setTag(areaArray.get(mIndex).getChildren().get(position).getAreaName());
      mCityAdapter.setData(areaArray.get(mIndex).getChildren());
    }

    // A parent fragment implementing FilterSelectCallback takes priority over the host context. If
    // neither implements it, the tap is not reported.
    if (getParentFragment() instanceof FilterSelectCallback) {
      ((FilterSelectCallback) getParentFragment()).onTradeFilterCallback(areaArray.get(mIndex).getChildren().get(position));
    } else if (getContext() instanceof FilterSelectCallback) {
      ((FilterSelectCallback) getContext()).onTradeFilterCallback(areaArray.get(mIndex).getChildren().get(position));
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The previous row is unchecked before the new one is checked, so tapping the already selected
    // row leaves it checked.
    areaArray.get(mIndex).setChecked(false);
    areaArray.get(position).setChecked(true);
    mIndex = position;
    mProvinceAdapter.update(areaArray);
    // The layout manager and child adapter are created on the first parent click and reused
    // afterwards. Both paths reset the tag to currentCityStr, dropping any child name set under
    // the previous parent.
    if (mCityAdapter == null) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      mRecyclerChild.setLayoutManager(linearLayoutManager);
      mCityAdapter = new TradeRecyclerAdapter(mRecyclerChild);
      mRecyclerChild.setAdapter(mCityAdapter);
      mCityAdapter.setOnRVItemClickListener(this);
      mCityAdapter.setTag(currentCityStr);
      mCityAdapter.setData(areaArray.get(mIndex).getChildren());
    } else {
      mCityAdapter.setTag(currentCityStr);
      mCityAdapter.setData(areaArray.get(mIndex).getChildren());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_fragment_trade_select;
  }

  @Override
  protected void initView() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels pending requests tagged trade so their callbacks do not run against a destroyed
    // fragment.
    OkGo.getInstance().cancelTag("trade");
  }

  private AreaNodeBean autoLocationBean = null;
  private boolean needSave=true;

  @Override
  public void onClick(View v) {
    // Without an auto-located bean, nothing is saved or reported; only an error toast is shown.
    if (autoLocationBean == null) {
      ToastUtil.showToastError("数据异常，请手动选择地区");
      return;
    }
    ///保存选择的地址
    if (needSave) {
      // When needSave is set, the name and id are written through SPUtils under
      // MY_SELECTED_LOCATION and MY_SELECTED_LOCATION_ID before any callback is told.
      SPUtils.putString("MY_SELECTED_LOCATION", autoLocationBean.getAreaName());
      SPUtils.putString("MY_SELECTED_LOCATION_ID", autoLocationBean.getAreaId());
    }
    // Reports through onCitySelected, unlike row taps, which use onTradeFilterCallback. It uses
    // the same parent-fragment-first lookup.
    if (getParentFragment() instanceof FilterSelectCallback) {
      ((FilterSelectCallback) getParentFragment()).onCitySelected(autoLocationBean);
    } else if (getContext() instanceof FilterSelectCallback) {
      ((FilterSelectCallback) getContext()).onCitySelected(autoLocationBean);
    }

  }

}
