/*
 * Filter panel that lets the user pick institution types and a price range, then hands the choice
 * to whoever hosts it. initBGARefresh() fills two tag layouts with fixed options through
 * initLayout() and attaches the button listener. Tag selections in the first layout are copied
 * into typeArray as ids. On commit, onClick() joins those ids with commas, parses and checks the
 * two price fields, and reports the result through FilterSelectCallback on the parent fragment or,
 * failing that, the context. Reset clears the ids and rebuilds the layouts.
 */
package com.valvira.yimei.ui.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.ui.home.FilterSelectCallback;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The fragment is its own click listener for both buttons, and onClick() tells them apart by view
 * id.
 */
public class MallDetailFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Options shown in the institution tag layout. Positions in a selection set index into this
     * list, so it must not change while a selection is live.
     */
    private List<TestItem> outfitData = new ArrayList<>();
    /**
     * Options shown in the second tag layout. Its selections are not read anywhere in this class.
     */
    private List<TestItem> diaryData = new ArrayList<>();

    /**
     * Ids of the currently selected institution tags, rebuilt on every selection change and joined
     * into the callback's first argument.
     */
    private List<String> typeArray = new ArrayList<>();

    /**
     * Appears only in the commit log line and is never reassigned in this class, so it logs as
     * empty.
     */
    private String hasDir = "";

    @BindView(R.id.mall_detail_filter_outfit)
    TagFlowLayout mallDetailFilterOutfit;
    @BindView(R.id.mall_detail_filter_diary_type)
    TagFlowLayout mallDetailFilterDiaryType;
    @BindView(R.id.mall_detail_filter_min_price_edt)
    EditText mallDetailFilterMinPriceEdt;
    @BindView(R.id.mall_detail_filter_max_price_edt)
    EditText mallDetailFilterMaxPriceEdt;
    @BindView(R.id.mall_detail_filter_reset_btn)
    Button mallDetailFilterResetBtn;
    @BindView(R.id.mall_detail_filter_commit_btn)
    Button mallDetailFilterCommitBtn;


    @Override
    protected void initView() {

    }

    /**
     * Builds the option lists and attaches the click listener. The bound view fields are
     * dereferenced here, so this must run after binding.
     */
    @Override
    public void initBGARefresh() {
        super.initBGARefresh();

        initLayout();
        mallDetailFilterCommitBtn.setOnClickListener(this);
        mallDetailFilterResetBtn.setOnClickListener(this);

    }

    /**
     * Clears and refills both option lists and installs fresh adapters. Calling it again therefore
     * drops any tag selection shown on screen, which is how the reset button restores the
     * defaults.
     */
    private void initLayout() {
        //医疗机构选择
        outfitData.clear();
        outfitData.add(new TestItem("民营医院", "1"));
        outfitData.add(new TestItem("公立医院", "2"));
        outfitData.add(new TestItem("生活美容机构", "4"));
        // Each tag is inflated from the item layout as a TextView showing the option's name.
        // attachToRoot is false because the flow layout adds the view itself.
        mallDetailFilterOutfit.setAdapter(new TagAdapter<TestItem>(outfitData) {
            @Override
            public View getView(FlowLayout parent, int position, TestItem o) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_mall_detail_filter_layout, mallDetailFilterOutfit, false);
                tv.setText(o.getName());
                return tv;
            }
        });
        //医疗机构选择
        mallDetailFilterOutfit.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Rebuilds the list from scratch on each change rather than toggling entries, so
                // it always equals the current selection. For example, positions {0, 2} give ["1",
                // "4"].
                typeArray.clear();
                for (Integer integer : selectPosSet) {
                    typeArray.add(outfitData.get(integer).getId());//获取id
                }
            }
        });

        //日记类型选择
        diaryData.clear();
        // Single option. Its id is defined but not collected by any listener in this class.
        diaryData.add(new TestItem("有案例", "5"));
        mallDetailFilterDiaryType.setAdapter(new TagAdapter<TestItem>(diaryData) {
            @Override
            public View getView(FlowLayout parent, int position, TestItem o) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_mall_detail_filter_layout, mallDetailFilterDiaryType, false);
                tv.setText(o.getName());
                return tv;
            }
        });

        mallDetailFilterDiaryType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        //最低/最高价格
        mallDetailFilterMinPriceEdt.setText("");
        mallDetailFilterMaxPriceEdt.setText("");

    }

    /**
     * Commit validates and reports the filter, and reset restores the defaults. Any other id falls
     * through without effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_detail_filter_commit_btn:
                LogUtils.i("filterLogs", typeArray.toString() + "---" + hasDir);
                // Empty when nothing is selected. Otherwise, for ["1", "4"], the loop builds
                // "1,4," and the substring call cuts the trailing comma to give "1,4".
                String outFit = "";
                //机构类型id,以逗号分隔
                if (typeArray.size() > 0) {
                    for (String s : typeArray) {
                        outFit += s + ",";
                    }
                    outFit = outFit.substring(0, outFit.length() - 1);
                }
                //最低价格
                int min = -1;
                if (StringUtils.isNotEmpty(mallDetailFilterMinPriceEdt.getText().toString())) {
                    min = Integer.parseInt(mallDetailFilterMinPriceEdt.getText().toString());
                }
                //最高价格
                int max = -1;
                if (StringUtils.isNotEmpty(mallDetailFilterMaxPriceEdt.getText().toString())) {
                    max = Integer.parseInt(mallDetailFilterMaxPriceEdt.getText().toString());
                }
                //判断最低/最高价格是否相同
                if (min == max && min != -1) {
                    ToastUtil.showToastError("不能输入两个相同的价格哦");
                } else if ((min == -1 && max != -1) || (max == -1 && min != -1)) {
                    ToastUtil.showToastError("必须填入两个价格哦");
                } else if (min > max) {
                    ToastUtil.showToastError("最大值必须小于最小值");
                } else {
                    String minStr = Integer.toString(min);
                    String maxStr = Integer.toString(max);

                    // The parent fragment takes precedence over the host context. If neither
                    // implements FilterSelectCallback, a valid commit does nothing beyond the log
                    // line.
                    if (getParentFragment() instanceof FilterSelectCallback) {
                        ((FilterSelectCallback) getParentFragment()).onFilterDetailCallback(outFit, minStr, maxStr);
                    }else if (getContext() instanceof FilterSelectCallback){
                        ((FilterSelectCallback) getContext()).onFilterDetailCallback(outFit, minStr, maxStr);
                    }
                }

                break;
            case R.id.mall_detail_filter_reset_btn:
                // Clears the collected ids before rebuilding, because the new adapters show no
                // selection and would not trigger the listener to empty the list.
                typeArray.clear();
                initLayout();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mall_detail_filter;
    }


    /**
     * Pairs a display label with the id sent in the filter. As a non-static inner class, each
     * instance holds a reference to the fragment.
     */
    class TestItem {
        private String name;
        private String id;

        TestItem(String name, String id) {
            setName(name);
            setId(id);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
