// Stands in for AutoLayout's com.zhy.autolayout.AutoLinearLayout, which Maven Central does not serve.
// Written here from the app's calls: a LinearLayout, and its LayoutParams
// (new AutoLinearLayout.LayoutParams(int, int) is called). No screen-size scaling is done.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
