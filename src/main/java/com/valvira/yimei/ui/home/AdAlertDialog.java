/*
 * Wraps an Android Dialog that shows one advertisement image with a close button. Callers must
 * call builder() first, because it inflates the layout and creates the dialog and the views that
 * the setters and show() use. The setters return this, so calls can be chained. show() starts
 * loading the image URL with Glide and then displays the dialog.
 */
package com.valvira.yimei.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.zhy.autolayout.AutoFrameLayout;

public class AdAlertDialog {
    private Context context;
    private Dialog dialog;
    private AutoFrameLayout viewRemindLiLayout;
    private ImageView cancel;
    private ImageView adImage;
    private Display display;

    public AdAlertDialog(Context context) {
        this.context = context;
        // The display is read once here so builder() can size the dialog from the screen width.
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public AdAlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_ad_dialog, null);

        // 获取自定义Dialog布局中的控件
        viewRemindLiLayout = (AutoFrameLayout) view.findViewById(R.id.view_remind_li_layout);
        cancel = (ImageView) view.findViewById(R.id.alert_lottery_get_ticket_btn);
        adImage = (ImageView) view.findViewById(R.id.alert_ad_image);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        viewRemindLiLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.78), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AdAlertDialog setCancel(final View.OnClickListener listener) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the caller's listener runs, so the listener already
                // sees it dismissed.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }

    public AdAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    public AdAlertDialog setAdListener(final View.OnClickListener listener){
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the order is reversed: the caller's listener runs first, then the dialog is
                // dismissed.
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }
    public void show(String picUrl) {
        //显示广告图片
        Glide.with(context).load(picUrl).into(adImage);
        dialog.show();
    }

    public void dismiss(){
        // The null check lets dismiss() be called even if builder() never ran.
        if (null != dialog){
            dialog.dismiss();
        }
    }
}
