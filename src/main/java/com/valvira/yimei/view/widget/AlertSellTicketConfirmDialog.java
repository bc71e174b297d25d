/*
 * Confirmation dialog that shows a message, a list of FollowFanBean rows and up to two buttons.
 * Like the other alert builders, builder() must run before any setter, because it binds the views
 * through ButterKnife and creates the Dialog. setList fills the RecyclerView with one row per
 * bean, showing a name, a circular avatar and a count. Button setters record flags that setLayout
 * applies when show() is called, and every button dismisses the dialog before it runs the caller's
 * listener.
 */
package com.valvira.yimei.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class AlertSellTicketConfirmDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    /**
     * These fields are filled by ButterKnife.bind in builder() and are null until then.
     */
    @BindView(R.id.view_tv_msg)
    TextView viewTvMsg;
    @BindView(R.id.view_btn_left)
    TextView viewBtnLeft;
    @BindView(R.id.view_btn_right)
    TextView viewBtnRight;
    @BindView(R.id.view_flower_li_layout)
    AutoLinearLayout viewFlowerLiLayout;
    @BindView(R.id.alert_sell_ticket_list)
    RecyclerView alertSellTicketList;

    /**
     * Read in setLayout during show(). Nothing resets them to false, so a second show() keeps the
     * earlier choices.
     */
    private boolean showLeftBtn = false;
    private boolean showRightBtn = false;

    public AlertSellTicketConfirmDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertSellTicketConfirmDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alert_sell_ticket_confirm_dialog, null);
        ButterKnife.bind(this, view);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);


        // The width is 75% of the display width, truncated by the cast: a 720 px display gives 540
        // px. The height wraps the content.
        viewFlowerLiLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertSellTicketConfirmDialog setMsg(String msg) {
        // When StringUtils.isNotEmpty rejects msg, the default confirmation text is shown.
        if(StringUtils.isNotEmpty(msg)){
            viewTvMsg.setText(msg);
        }else{
            viewTvMsg.setText("确认派发");
        }

        return this;
    }

    public AlertSellTicketConfirmDialog setMsg(@StringRes int msgId) {
        // Id 0 is not a resource, so it selects the default confirmation text.
        if (msgId == 0) {
            viewTvMsg.setText("确认派发");
        } else {
            viewTvMsg.setText(UiUtils.getString(msgId));
        }
        return this;
    }

    public AlertSellTicketConfirmDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Each call installs a new LinearLayoutManager and a new adapter, so a later call replaces the
     * earlier rows rather than adding to them.
     */
    public AlertSellTicketConfirmDialog setList(List<FollowFanBean> list) {

        alertSellTicketList.setLayoutManager(new LinearLayoutManager(context));
        BGARecyclerViewAdapter<FollowFanBean> alertSellTicketListAdapter = new BGARecyclerViewAdapter<FollowFanBean>(alertSellTicketList, R.layout.layout_fragment_user_check_dialog) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, FollowFanBean model) {
                helper.setText(R.id.user_check_list_name,model.getCustomerNickName());
                ImageView userCheckListAvatar =(ImageView) helper.getView(R.id.user_check_list_avatar);
                Glide.with(context).load(model.getImageUrl())
                        .error(R.drawable.head_default_girl)
                        .placeholder(R.drawable.head_default_girl)
                        .transform(new GlideCircleTransform(context))
                        .into(userCheckListAvatar);
                helper.setText(R.id.user_check_list_count,model.getSellNum()+"张");
            }
        };
        alertSellTicketList.setAdapter(alertSellTicketListAdapter);
        // The data is set after the adapter is attached, so the rows are bound from this list.
        alertSellTicketListAdapter.setData(list);

        return this;
    }

    public AlertSellTicketConfirmDialog setLeftColor(@ColorInt int bgColor, @ColorInt int text) {
        viewBtnLeft.setBackgroundColor(bgColor);
        viewBtnLeft.setTextColor(text);
        return this;
    }

    public AlertSellTicketConfirmDialog setRightColor(@ColorInt int bgColor, @ColorInt int text) {
        viewBtnRight.setBackgroundColor(bgColor);
        viewBtnRight.setTextColor(text);
        return this;
    }

    /**
     * Shows the left button with the given text, or a default label, and makes it only close the
     * dialog.
     */
    public AlertSellTicketConfirmDialog setLeftText(String text) {
        showLeftBtn = true;
        if(StringUtils.isNotEmpty(text)){
            viewBtnLeft.setText(text);
        }
        else{
            viewBtnLeft.setText("取消");
        }
        viewBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertSellTicketConfirmDialog setLeftButton(String text, final View.OnClickListener listener) {
        showLeftBtn = true;
        if(StringUtils.isNotEmpty(text)){
            viewBtnLeft.setText(text);
        }
        else{
            viewBtnLeft.setText("取消");
        }

        // The listener runs after the dialog has been dismissed, with the clicked button as its
        // argument.
        viewBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }

    public AlertSellTicketConfirmDialog setRightButton(String text, final View.OnClickListener listener) {
        showRightBtn = true;
        // The fallback label is the same text that the left button uses.
        if(StringUtils.isNotEmpty(text)){
            viewBtnRight.setText(text);
        }else{
            viewBtnRight.setText("取消");
        }

        viewBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }



    /**
     * Button visibility follows the flags set before show(). A button whose setter was not called
     * is set to GONE here, except that a default left button is shown when neither was called.
     */
    private void setLayout() {
        if (!showLeftBtn && !showRightBtn) {
            // The flag is set before the GONE checks below, which keeps this default button
            // visible.
            showLeftBtn = true;
            viewBtnLeft.setText("确定");
            viewBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        if (!showLeftBtn) {
            viewBtnLeft.setVisibility(View.GONE);
        }
        if (!showRightBtn) {
            viewBtnRight.setVisibility(View.GONE);
        }
    }

    public void show() {
        // setLayout must run before the dialog appears, so that the button flags decide what is
        // hidden.
        setLayout();
        dialog.show();
    }
}
