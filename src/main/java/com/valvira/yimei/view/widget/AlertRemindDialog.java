/*
 * Builder-style dialog with a top image, a message, a close image and two image buttons. builder()
 * must be called first: it inflates the layout, finds each view by id and creates the Dialog that
 * all setters and show() use. Each setter fills one part and sets its flag. show() runs setLayout,
 * which gives every unset part a default image, text or dismiss-only click handler, and then shows
 * the dialog. dismiss() may be called at any time and does nothing before builder() has run.
 */
package com.valvira.yimei.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.zhy.autolayout.AutoFrameLayout;

public class AlertRemindDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    private ImageView viewRemindImageTopBg;
    private ImageView viewRemindImageCancel;
    private TextView viewRemindTvMsg;

    private ImageView viewRemindImageLeft;
    private ImageView viewRemindImageRight;
    private AutoFrameLayout viewRemindLiLayout;

    /**
     * One flag per part. setLayout reads them to decide which parts still need their defaults.
     */
    private boolean showImageBg = false;
    private boolean showMsg = false;
    private boolean showPosRight = false;
    private boolean showNegLeft = false;
    private boolean showCancel = false;


    public AlertRemindDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertRemindDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alert_remind_dialog, null);

        // 获取自定义Dialog布局中的控件
        viewRemindLiLayout = (AutoFrameLayout) view.findViewById(R.id.view_remind_li_layout);
        // The casts assume the view types in the layout; a mismatch fails here at runtime.
        viewRemindImageTopBg = (ImageView) view.findViewById(R.id.view_remind_image_top_bg);
        viewRemindImageCancel = (ImageView) view.findViewById(R.id.view_remind_image_cancel);
        viewRemindTvMsg = (TextView) view.findViewById(R.id.view_remind_tv_msg);
        viewRemindImageLeft = (ImageView) view.findViewById(R.id.view_remind_image_left);
        viewRemindImageRight = (ImageView) view.findViewById(R.id.view_remind_image_right);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);


        // The width is 78% of the display width, truncated by the cast: a 1080 px display gives
        // 842 px (842.4 truncated).
        viewRemindLiLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.78), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertRemindDialog setTopImageBg(@DrawableRes int imageId) {
        showImageBg = true;
        // Id 0 is not a resource, so it selects the default top image.
        if (imageId != 0) {
            viewRemindImageTopBg.setImageResource(imageId);
        } else {
            viewRemindImageTopBg.setImageResource(R.mipmap.icon_remind_top_bg);
        }
        return this;
    }

    public AlertRemindDialog setTopImageBg(String url) {
        showImageBg = true;
        // Only the exact empty string gets the default image. Any other value is passed to Glide,
        // which loads it asynchronously and fits it centered in the image view.
        if ("".equals(url)) {
            viewRemindImageTopBg.setImageResource(R.mipmap.icon_remind_top_bg);
        } else {
            Glide.with(context).load(url).fitCenter()
                    .into(viewRemindImageTopBg);
        }
        return this;
    }

    public AlertRemindDialog setMsg(String msg) {
        showMsg = true;
        // This checks only for the exact empty string, not for empty-or-null as the other dialogs
        // do, before it falls back to the default prompt.
        if ("".equals(msg)) {
            viewRemindTvMsg.setText("请选择联系方式");
        } else {
            viewRemindTvMsg.setText(msg);
        }
        return this;
    }

    /**
     * The close image dismisses the dialog and then runs the listener with the clicked view.
     */
    public AlertRemindDialog setCancel(final View.OnClickListener listener) {
        showCancel = true;
        viewRemindImageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }

    public AlertRemindDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertRemindDialog setPositiveRight(@DrawableRes int imageId, final  View.OnClickListener listener){
        showPosRight = true;
        // Id 0 selects the default chat icon. The click handler dismisses the dialog first and
        // then calls the listener.
        if(imageId != 0){
            viewRemindImageRight.setImageResource(imageId);
        }else{
            viewRemindImageRight.setImageResource(R.mipmap.icon_remind_chat);
        }
        viewRemindImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }

    public AlertRemindDialog setNegativeLeft(@DrawableRes int imageId, final  View.OnClickListener listener) {
        showNegLeft = true;
        // Id 0 selects the default call icon. The click handler dismisses first, like the right
        // button.
        if(imageId != 0){
            viewRemindImageLeft.setImageResource(imageId);
        }else{
            viewRemindImageLeft.setImageResource(R.mipmap.icon_remind_call);
        }

        viewRemindImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }



    /**
     * Unlike the other dialogs, nothing is hidden here. An unset button still shows its default
     * icon but only closes the dialog, and an unset image or message gets its default content.
     */
    private void setLayout() {
        if (!showImageBg) {
            viewRemindImageTopBg.setImageResource(R.mipmap.icon_remind_top_bg);
        }
        if (!showMsg) {
            viewRemindTvMsg.setText("请选择联系方式");
        }

        if(!showPosRight){
            viewRemindImageRight.setImageResource(R.mipmap.icon_remind_chat);
            viewRemindImageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (!showNegLeft) {
            viewRemindImageLeft.setImageResource(R.mipmap.icon_remind_call);
            viewRemindImageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }

        // Without setCancel, the close image still closes the dialog but calls nothing else.
        if (!showCancel) {
            viewRemindImageCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        // The null check lets dismiss() be called before builder() has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
