/*
 * Binds each project category to a grid cell of item_malls_project_recycler. Glide loads the
 * category icon from its URL into the cell's image view, and the category name goes into its text
 * view.
 */
package com.valvira.yimei.view.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.mall.bean.ProjectListBean;

/**
 * 商城-项目分类宫格：分类图标和名称。
 */
public class MallsProjectRecyclerAdapter extends BGARecyclerViewAdapter<ProjectListBean> {

    public MallsProjectRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_malls_project_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ProjectListBean model) {
        Glide.with(mContext).load(model.getClassIconUrl()).into(helper.getImageView(R.id.item_malls_project_icon));
        helper.setText(R.id.item_malls_project_name, model.getClassName());
    }
}
