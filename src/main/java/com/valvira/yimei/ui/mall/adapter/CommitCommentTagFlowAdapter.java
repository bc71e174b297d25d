/*
 * Supplies evaluation label chips to a TagFlowLayout, one inflated view per label, with the label
 * name as its text. When the base class reports a selection change, the chip's text color and
 * background switch between the checked and normal styles.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.ui.mall.bean.MallDetailBean;
import com.valvira.yimei.utils.UiUtils;

import java.util.List;

public class CommitCommentTagFlowAdapter extends TagAdapter<MallDetailBean.EvaluateLabelListBean> {


    private Context mContext;


    public CommitCommentTagFlowAdapter(List<MallDetailBean.EvaluateLabelListBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base behavior runs first, then the style is applied. The cast requires each chip
        // view to be a TextView.
        super.onSelected(position, view);
        ((TextView) view).setTextColor(UiUtils.getColor(R.color.theme_blue));
        ((TextView) view).setBackgroundResource(R.drawable.bg_commit_comment_flow_checked);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ((TextView) view).setTextColor(UiUtils.getColor(R.color.color_name));
        ((TextView) view).setBackgroundResource(R.drawable.bg_commit_comment_flow_normal);

    }

    @Override
    public View getView(FlowLayout parent, int position, MallDetailBean.EvaluateLabelListBean s) {


        // Inflated with a null parent, so no layout params from the flow layout are applied to the
        // chip.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_commit_comment_flow, null);


        ((TextView) inflate.findViewById(R.id.item_flow_tv_name)).setText(s.getLabelName());

        return inflate;
    }


}
