/*
 * Shows a Snackbar anchored to the given view, long with show and short with showShort, with no
 * action button.
 */
package com.valvira.yimei.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void show(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
