/*
 * Binds each daily task row: name, points, progress and an action button whose label and enabled
 * state follow the task's completion flag. Button taps go to the adapter's child-click listener.
 */
package com.valvira.yimei.ui.me.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.PersonMissionCenterBean;

/**
 * 任务中心的每日任务行：名称、积分、完成进度；"去完成"按钮交给 setOnItemChildClickListener
 */
public class TaskCenterAdapter extends BGARecyclerViewAdapter<PersonMissionCenterBean.ListBean> {

    public TaskCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_task_center);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PersonMissionCenterBean.ListBean model) {
        helper.setText(R.id.item_task_center_name_tv, model.getMissionName());
        // For 10 points the text reads "+10积分".
        helper.setText(R.id.item_task_center_point_tv, "+" + model.getPoint() + "积分");
        // Shows completed over limit, for example 1/3 for one task done out of three.
        helper.setText(R.id.item_task_center_progress_tv, model.getCompleteNum() + "/" + model.getLimitNum());
        helper.setText(R.id.item_task_center_btn, model.isIsComplete() ? "已完成" : "去完成");
        // A disabled view receives no clicks, so only unfinished tasks reach the child-click
        // listener.
        helper.getView(R.id.item_task_center_btn).setEnabled(!model.isIsComplete());
        // Registers the button for child clicks on every bind, so recycled rows keep working.
        helper.setItemChildClickListener(R.id.item_task_center_btn);
    }
}
