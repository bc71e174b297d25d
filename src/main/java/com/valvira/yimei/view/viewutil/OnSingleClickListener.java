package com.valvira.yimei.view.viewutil;

import android.view.View;

/**
 * Click callback with the same signature as View.OnClickListener, kept as its own type.
 */
public interface OnSingleClickListener{
    /**
     * Called when the view has been clicked.
     *
     * @param v The view that was clicked.
     */
     void onClick(View v);
}
