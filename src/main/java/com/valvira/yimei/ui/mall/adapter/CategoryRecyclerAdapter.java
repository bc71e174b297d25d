/*
 * Binds each category to a row that shows its show name, or its class name when the show name is
 * empty, plus a tag strip of its child categories. Clicks on the parent area go through the base
 * adapter's item-child click mechanism. Tapping a child tag first notifies a host that implements
 * GoToCategoryListCallback, then opens MallCategoryDetailListActivity for that child's class id.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.libs.flowlayout.TagView;
import com.valvira.yimei.ui.mall.MallCategoryDetailListActivity;
import com.valvira.yimei.ui.mall.bean.CategoryBean;
import com.valvira.yimei.ui.mall.callback.GoToCategoryListCallback;
import com.valvira.yimei.utils.StringUtils;

import java.util.List;

public class CategoryRecyclerAdapter extends BGARecyclerViewAdapter<CategoryBean> {
    private String tag;

    public CategoryRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_categorychild);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final CategoryBean model) {
        helper.setText(R.id.item_category_child_parent_name, StringUtils.isNotEmpty(model.getShowName()) ? model.getShowName() : model.getClassName());
        // Registers the parent layout for item-child clicks, so the listener attached to the
        // adapter gets these taps together with the row position.
        helper.setItemChildClickListener(R.id.item_category_child_parent_layout);

        final TagFlowLayout childItemLayout = helper.getView(R.id.item_category_child_child_layout);
        // The child strip shows only when the child list is non-empty and the show name is not the
        // literal 查看全部. In every other case it is set GONE, so a recycled row does not keep the
        // previous category's strip.
        if (model.getChildren() != null && model.getChildren().size() > 0 && !"查看全部".equals(model.getShowName())) {
            final List<CategoryBean> childItems = model.getChildren();
            childItemLayout.setVisibility(View.VISIBLE);
            childItemLayout.setAdapter(new TagAdapter<CategoryBean>(childItems) {

                @Override
                public View getView(FlowLayout parent, int position, CategoryBean bean) {
                    // Inflates against childItemLayout with attachToRoot false, so the parent's
                    // layout params apply while the flow layout adds the view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_mall_detail_filter_layout, childItemLayout, false);
                    tv.setText(bean.getClassName());
                    return tv;
                }
            });

            childItemLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                    // Navigation runs only when the context is a BaseActivity. The callback, when
                    // the context also implements it, fires before the new activity starts.
                    if (mContext instanceof BaseActivity) {
                        if (mContext instanceof GoToCategoryListCallback) {
                            ((GoToCategoryListCallback) mContext).onGoToPage();
                        }
                        MallCategoryDetailListActivity.start(mContext, childItems.get(position).getClassId(), 11);

                    }
                    return false;
                }
            });
        } else {
            childItemLayout.setVisibility(View.GONE);
        }
    }
}
