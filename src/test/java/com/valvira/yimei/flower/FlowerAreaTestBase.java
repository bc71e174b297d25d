/*
 * Gives the flower-area tests two ways to read a screen. text() returns the text of the view with
 * an id, or null when no view has that id or the view is not a TextView. shows() searches a view
 * tree depth-first for any TextView containing a substring.
 */
package com.valvira.yimei.flower;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvira.yimei.RobolectricTestBase;

/** Helpers of the flower-card, flash-sale, points and lottery tests. */
public abstract class FlowerAreaTestBase extends RobolectricTestBase {

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** True when a TextView under root shows text. */
    static boolean shows(View root, String text) {
        // Substring match, so a label such as 明日 is also found inside a longer text.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
