/*
 * Builder-style wrapper around a Dialog with a message, an optional remarks line and up to two
 * buttons. Callers construct it, call builder() before any setter, because the setters use the
 * views and the Dialog that builder() creates, then chain setters and finish with show(). Setters
 * fill a part and record it in a flag. show() runs setLayout, which hides every part that was not
 * set and adds a default left button when no button was set. Each button dismisses the dialog
 * before it runs the caller's listener.
 */
package com.valvira.yimei.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class AlertFlowerVipDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Used only in builder(), to size the container from the screen width.
     */
    private Display display;

    @BindView(R.id.view_tv_msg)
    TextView viewTvMsg;
    @BindView(R.id.view_tv_remarks)
    TextView viewTvRemarks;

    @BindView(R.id.view_btn_left)
    TextView viewBtnLeft;
    @BindView(R.id.view_btn_right)
    TextView viewBtnRight;
    @BindView(R.id.view_flower_li_layout)
    AutoLinearLayout viewFlowerLiLayout;

    /**
     * Set by the setters and read by setLayout during show(). Nothing resets them to false, so a
     * second show() keeps the earlier choices.
     */
    private boolean showRemarks = false;
    private boolean showLeftBtn = false;
    private boolean showRightBtn = false;

    public AlertFlowerVipDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Binds the annotated fields through ButterKnife, which looks each view up by id in the
     * inflated layout. Until this runs, the view fields and the dialog are null.
     */
    public AlertFlowerVipDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alert_flower_dialog, null);
        ButterKnife.bind(this, view);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);


        // The width is 75% of the display width, truncated by the cast: a 1080 px display gives
        // 810 px. The height wraps the content.
        viewFlowerLiLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertFlowerVipDialog setMsg(String msg) {
        // When StringUtils.isNotEmpty rejects msg, placeholder text is shown instead.
        if(StringUtils.isNotEmpty(msg)){
            viewTvMsg.setText(msg);
        }else{
            viewTvMsg.setText("内容");
        }

        return this;
    }

    public AlertFlowerVipDialog setMsg(@StringRes int msgId) {
        // Id 0 is not a resource, so it selects the placeholder text instead of a string lookup.
        if (msgId == 0) {
            viewTvMsg.setText("内容");
        } else {
            viewTvMsg.setText(UiUtils.getString(msgId));
        }
        return this;
    }

    public AlertFlowerVipDialog setRemarks(String remarks) {
        // The remarks line is shown even when the input is empty, and then carries the placeholder
        // text.
        showRemarks = true;
        if(StringUtils.isNotEmpty(remarks)){
            viewTvRemarks.setText(remarks);
        }else{
            viewTvRemarks.setText("内容");
        }

        return this;
    }

    public AlertFlowerVipDialog setRemarks(@StringRes int remarksId) {
        showRemarks = true;
        if (remarksId == 0) {
            viewTvRemarks.setText("内容");
        } else {
            viewTvRemarks.setText(UiUtils.getString(remarksId));
        }
        return this;
    }

    public AlertFlowerVipDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertFlowerVipDialog setLeftColor(@ColorInt int bgColor, @ColorInt int text) {
        viewBtnLeft.setBackgroundColor(bgColor);
        viewBtnLeft.setTextColor(text);
        return this;
    }

    public AlertFlowerVipDialog setRightColor(@ColorInt int bgColor, @ColorInt int text) {
        viewBtnRight.setBackgroundColor(bgColor);
        viewBtnRight.setTextColor(text);
        return this;
    }

    /**
     * Shows the left button with the given text, or a default label, and makes it only close the
     * dialog.
     */
    public AlertFlowerVipDialog setLeftText(String text) {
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

    public AlertFlowerVipDialog setLeftButton(String text, final View.OnClickListener listener) {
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

    public AlertFlowerVipDialog setRightButton(String text, final View.OnClickListener listener) {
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



    private void setLayout() {
        if (!showRemarks) {
            viewTvRemarks.setVisibility(View.GONE);
        }
        // This step runs before the visibility checks below. Setting showLeftBtn here keeps the
        // default button from being hidden: with no button setter called, the left button shows
        // "确定" and only dismisses, and the right button is set to GONE.
        if (!showLeftBtn && !showRightBtn) {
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
        // setLayout must run first, so that the flags collected from the setters decide what is
        // hidden before the dialog appears.
        setLayout();
        dialog.show();
    }
}
