/*
 * Shows the signed-in user's follow list for the multi-select flow, where each row has a checkbox
 * and, once checked, an AmountView for a per-user count. Selection state lives in two fields that
 * survive row rebinding: checkedList holds the chosen customer ids, capped at maxCheckNum, and
 * countMap holds the count for each chosen id. itemCover rebuilds every row's checkbox, AmountView
 * visibility and count from these fields and attaches listeners that update them. After each
 * checkbox change the hosting activity, if it implements CheckUserCountCallback, gets the new
 * selection size. The host later reads the result through getCheckedData and getFinalCheckedData.
 */
package com.valvira.yimei.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.bean.UserCheckBean;
import com.valvira.yimei.ui.mall.callback.CheckUserCountCallback;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AmountView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCheckListFragment extends BaseProjectListFragment<FollowFanBean> {


    /**
     * Ids of the checked users in the order they were checked; its size is what the host shows and
     * what the limit is checked against.
     */
    private List<Integer> checkedList = new ArrayList<>();
    /**
     * Customer id to chosen amount, kept only for checked ids: entries are added on check and when
     * the amount changes while checked, and removed on uncheck.
     */
    private Map<Integer, Integer> countMap = new HashMap<>();
    /**
     * Upper bound on checkedList.size(); the eleventh check attempt is rejected and the box is
     * reset.
     */
    private int maxCheckNum = 10;


    @Override
    public String getDataUrl() {
        return U.URL_GET_FOLLOWS;
    }

    @Override
    public void setRequestParams() {
        setParam("isOrder","1");
        // The query is for the current user's own list, so this assumes user info is already
        // loaded in App.
        setParam("customerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "");
    }

    @Override
    public Type getDataType() {
        return new TypeToken<List<FollowFanBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_fragment_user_check_list;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, FollowFanBean model) {
        ImageView avatarImg = helper.getView(R.id.user_check_list_avatar);
        Glide.with(getActivity())
                .load(model.getImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(getActivity()))
                .into(avatarImg);
        helper.setText(R.id.user_check_list_name, model.getCustomerNickName());
        final CheckBox checkBox = helper.getView(R.id.user_check_list_checkbox);
        // Rows are recycled, so checkbox state is always restored from checkedList rather than
        // left from a previous binding.
        checkBox.setChecked(checkedList.contains(model.getCustomerId()));
        final AmountView amountView = helper.getView(R.id.user_check_list_amount_view);
        // The amount control appears only for checked rows; notifyDataSetChanged after each click
        // rebinds the row so this updates.
        amountView.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
        amountView.setMaxCount(999);
        amountView.needEdit(true);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before calling onClick, so isChecked() here is already
                // the new state the user asked for.
                if (checkBox.isChecked()) {
                    if (checkedList.size() < maxCheckNum) {
                        checkedList.add(model.getCustomerId());
                        checkBox.setChecked(true);
                        // Seeds the map with the amount currently shown, so a user who never
                        // touches the control still gets a count.
                        countMap.put(model.getCustomerId(),amountView.getAmount());
                    } else {
                        ToastUtil.showToastError("最多只能选择" + maxCheckNum + "个哦");
                        checkBox.setChecked(false);
                    }
                } else {
                    removeCheckedData(model.getCustomerId());
                    // Resets the shown amount to 1 so a later re-check starts from the same
                    // default used when no entry exists.
                    amountView.setEditText(1);
                    countMap.remove(model.getCustomerId());
                }
                if (getActivity() instanceof CheckUserCountCallback){
                    ((CheckUserCountCallback) getActivity()).onChecked(checkedList.size());
                }
                getAdapter().notifyDataSetChanged();
            }
        });
        amountView.setOnListener(new AmountView.OnGetCountListener() {
            @Override
            public void onMaxCountSelected(int viewMaxCount) {

            }
            @Override
            public void OnGetCount(View view, int amount, int position) {
                LogUtils.i("selectLog",amount+"");
                // Amount changes on unchecked rows are ignored, keeping countMap limited to
                // selected ids.
                if (checkedList.contains(model.getCustomerId())) {
                    countMap.put(model.getCustomerId(),amount);
                }
            }
        });
        Integer count = countMap.get(model.getCustomerId());
        // Rows with no stored count show 1, which matches the reset done on uncheck.
        amountView.setEditText(count != null ? count : 1);

    }

    /**
     * Looks up the position of the id and removes by position; passing the int id straight to
     * remove(int) would remove by index instead of by value. If the id appears more than once,
     * only its last occurrence is removed.
     */
    private void removeCheckedData(int customerId) {
        int index = -1;
        for (int i = 0; i < checkedList.size(); i++) {
            if (checkedList.get(i) == customerId) {
                index = i;
            }
        }
        if (index != -1) {
            checkedList.remove(index);
        }
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public void onItemClicked(ViewGroup parent, View view, int position) {
        super.onItemClicked(parent, view, position);
    }

    /**
     * Returns the selected users in the adapter's data order, limited to rows currently loaded in
     * getData().
     */
    public List<FollowFanBean> getCheckedData(){
        List<FollowFanBean> list = new ArrayList<>();
        for (FollowFanBean user:getData()){
            if (checkedList.contains(user.getCustomerId())){
                list.add(user);
            }
        }
        return list;
    }
    /**
     * Returns null rather than an empty list when nothing is selected. Entries follow HashMap key
     * order, not the order users were checked.
     */
    public List<UserCheckBean> getFinalCheckedData(){
        if (countMap == null||countMap.size() == 0)return null;
        List<UserCheckBean> list = new ArrayList<>();
        for (Integer id:countMap.keySet()){
            list.add(new UserCheckBean(id,countMap.get(id)));
        }
        return list;
    }
}
