/*
 * Builds a message dialog whose title, message, two buttons and divider start hidden, and records
 * in four boolean flags which parts the caller set. The setters write text and listeners straight
 * into the views, so builder must run first. show then runs setLayout, which turns the flags into
 * visibility and fills in defaults. The flags are never cleared, so a second show keeps everything
 * set before.
 */
package com.valvira.yimei.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvira.yimei.R;

/**
 * 通用提示框：标题、内容和最多两个按钮。与其他弹框一样，先 builder()，再调用各 setter，最后 show()。
 * 点击任一按钮都会先关闭弹框，再回调传入的 listener。
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private Display display;

    private LinearLayout viewAlertLayout;
    private TextView viewAlertTitle;
    private TextView viewAlertMsg;
    private TextView viewAlertBtnNeg;
    private TextView viewAlertBtnPos;
    private View viewAlertBtnLine;

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display width is read in builder to size the dialog's root layout.
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);

        // 获取自定义Dialog布局中的控件
        viewAlertLayout = (LinearLayout) view.findViewById(R.id.view_alert_layout);
        viewAlertTitle = (TextView) view.findViewById(R.id.view_alert_title);
        viewAlertMsg = (TextView) view.findViewById(R.id.view_alert_msg);
        viewAlertBtnNeg = (TextView) view.findViewById(R.id.view_alert_btn_neg);
        viewAlertBtnPos = (TextView) view.findViewById(R.id.view_alert_btn_pos);
        viewAlertBtnLine = view.findViewById(R.id.view_alert_btn_line);
        // Every part starts hidden, so only the parts a setter marks are shown later by setLayout.
        viewAlertTitle.setVisibility(View.GONE);
        viewAlertMsg.setVisibility(View.GONE);
        viewAlertBtnNeg.setVisibility(View.GONE);
        viewAlertBtnPos.setVisibility(View.GONE);
        viewAlertBtnLine.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The width set next is truncated to an int: a display 1080 px wide gives 918 px.
        dialog.setContentView(view);

        // 调整dialog背景大小：默认屏幕宽度的 85%
        viewAlertLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        // A null title becomes empty text, yet the title view is still shown because the flag is
        // set.
        viewAlertTitle.setText(title == null ? "" : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        viewAlertMsg.setText(msg == null ? "" : msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        viewAlertBtnPos.setText(text);
        viewAlertBtnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the caller's listener runs, and a null listener just
                // closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        viewAlertBtnNeg.setText(text);
        viewAlertBtnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 只显示设置过的部分；两个按钮都没设置时给出一个只关闭弹框的"确定"。
     */
    private void setLayout() {
        // With neither title nor message set, the title view shows a default text so the dialog is
        // not blank.
        if (!showTitle && !showMsg) {
            viewAlertTitle.setText("提示");
            viewAlertTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            viewAlertTitle.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            viewAlertMsg.setVisibility(View.VISIBLE);
        }
        // Example: if only setNegativeButton was called, the negative button shows alone, with no
        // default button and no divider.
        if (!showPosBtn && !showNegBtn) {
            viewAlertBtnPos.setText("确定");
            viewAlertBtnPos.setVisibility(View.VISIBLE);
            viewAlertBtnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (showPosBtn) {
            viewAlertBtnPos.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            viewAlertBtnNeg.setVisibility(View.VISIBLE);
        }
        // The divider between the buttons appears only when both are shown.
        if (showPosBtn && showNegBtn) {
            viewAlertBtnLine.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }
}
