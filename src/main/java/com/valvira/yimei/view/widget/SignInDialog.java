/*
 * A centred dialog that shows either a layout resource or a single image. Both showDialog
 * overloads call setContentView each time they run, replacing whatever was shown before. Both then
 * go through showAt to set the window position and show the dialog. The image variant reads a
 * bitmap stored earlier by setImageBitmap.
 */
package com.valvira.yimei.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valvira.yimei.R;

/**
 * 居中弹框：showDialog(layoutId, x, y) 显示给定布局（如签到成功）；showDialog(x, y) 显示一张图片
 * （先用 setImageBitmap 设置，如二维码），点击图片关闭。x、y 为相对屏幕中心的偏移。
 */
public class SignInDialog extends Dialog {
    /**
     * Read only when showDialog(x, y) runs, so it must be set before that call.
     */
    private Bitmap mBitmap;

    public SignInDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    /**
     * 设置 showDialog(x, y) 要显示的图片
     */
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * 显示图片弹框
     */
    public void showDialog(int x, int y) {
        setContentView(R.layout.view_sign_in_image_dialog);
        ImageView imageView = (ImageView) findViewById(R.id.view_sign_in_image);
        // With no bitmap set, the image view keeps whatever the layout defines.
        if (mBitmap != null) {
            imageView.setImageBitmap(mBitmap);
        }
        // Tapping the image closes the dialog. Tapping outside it also closes it, through showAt.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAt(x, y);
    }

    /**
     * 显示指定布局的弹框
     */
    public void showDialog(int layoutResID, int x, int y) {
        setContentView(layoutResID);
        showAt(x, y);
    }

    private void showAt(int x, int y) {
        Window window = getWindow();
        // If there is no window, the offset is skipped but the dialog is still shown.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // With CENTER gravity, x and y shift the dialog away from the centre of the screen.
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        show();
    }
}
