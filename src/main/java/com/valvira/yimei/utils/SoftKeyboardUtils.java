/*
 * Helpers for the soft keyboard: a height-based guess of whether it is showing, a hit test for
 * touches outside an EditText, and calls to show it for a view or hide it for the activity's
 * window.
 */
package com.valvira.yimei.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class SoftKeyboardUtils {

    /**
     * 软键盘是否弹出：可见区域比窗口矮出四分之一以上即认为键盘在显示
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getHeight();
        if (screenHeight == 0) {
            return false;
        }
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // With a decor height of 2000 and a visible bottom of 1200, 800 exceeds 500, so the
        // keyboard counts as shown.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    /**
     * 触点在当前输入框之外时返回 true（应隐藏键盘）
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // Edges are strict, so with left 100 and width 300, x = 400 is outside; the view's
            // window position is compared with the event's own X and Y.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static void showSoftKeyboard(Context context, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Focus is taken first because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window token needed to hide
            // the keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
