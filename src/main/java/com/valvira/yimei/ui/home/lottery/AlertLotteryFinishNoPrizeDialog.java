/*
 * Dialog shown when a draw wins nothing, with a close icon and a center button. builder() inflates
 * the layout and creates the Dialog, and it must run before setCancel, setCenterButton or show,
 * which use the views it looks up. The close icon dismisses the dialog itself; the center button
 * does not.
 */
package com.valvira.yimei.ui.home.lottery;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.yimei.R;

/**
 * 未中奖的弹窗：关闭按钮和“邀请好友”按钮
 */
public class AlertLotteryFinishNoPrizeDialog {

    private Context context;
    private Dialog dialog;
    private ImageView cancelView;
    private TextView centerButton;

    public AlertLotteryFinishNoPrizeDialog(Context context) {
        this.context = context;
    }

    public AlertLotteryFinishNoPrizeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_lottery_finish_no_prize_dialog, null);
        cancelView = (ImageView) view.findViewById(R.id.view_lottery_no_prize_cancel);
        centerButton = (TextView) view.findViewById(R.id.view_lottery_no_prize_btn);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * 关闭按钮：先关闭弹窗再回调
     */
    public AlertLotteryFinishNoPrizeDialog setCancel(final View.OnClickListener listener) {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, so the listener sees
                // it already closed; the listener must be non-null or the click throws after
                // dismissing.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }

    public AlertLotteryFinishNoPrizeDialog setCenterButton(final View.OnClickListener listener) {
        centerButton.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before builder().
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
