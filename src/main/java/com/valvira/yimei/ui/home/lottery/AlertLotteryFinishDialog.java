/*
 * Dialog that shows a won prize's image, name and category with one action button. Callers
 * construct it, call builder() to inflate the layout and create the Dialog, chain setCenterButton
 * and setCancelable, then call show(bean). The later calls use fields that builder() fills, so
 * they must come after it. Closing is left to the caller through dismiss().
 */
package com.valvira.yimei.ui.home.lottery;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;

/**
 * 抽中奖品的弹窗：显示奖品，中间按钮领取
 */
public class AlertLotteryFinishDialog {

    private Context context;
    private Dialog dialog;
    private ImageView imageView;
    private TextView nameView;
    private TextView categoryView;
    private TextView centerButton;

    public AlertLotteryFinishDialog(Context context) {
        this.context = context;
    }

    public AlertLotteryFinishDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_lottery_finish_dialog, null);
        imageView = (ImageView) view.findViewById(R.id.view_lottery_finish_image);
        nameView = (TextView) view.findViewById(R.id.view_lottery_finish_name);
        categoryView = (TextView) view.findViewById(R.id.view_lottery_finish_category);
        centerButton = (TextView) view.findViewById(R.id.view_lottery_finish_btn);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * 领取按钮；不自动关闭弹窗（领取结果回来后由调用方关闭）
     */
    public AlertLotteryFinishDialog setCenterButton(final View.OnClickListener listener) {
        centerButton.setOnClickListener(listener);
        return this;
    }

    public AlertLotteryFinishDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show(PrizeResultBean bean) {
        // The image loads asynchronously, and the placeholder drawable is shown if loading fails;
        // the text fields are set before dialog.show(), so they never show a previous prize.
        Glide.with(context).load(bean.getPrizeImageUrl()).error(R.drawable.res_placeholder_image).into(imageView);
        nameView.setText(bean.getPrizeName());
        categoryView.setText(bean.getPrizeCategory());
        dialog.show();
    }

    /**
     * Does nothing when builder() has not run yet.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
