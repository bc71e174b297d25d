/*
 * Click listener that checks the app-wide login flag on every click: a logged-in user reaches the
 * subclass's OnClick, otherwise the clicked view's context goes to SystemUtil.toUserLogin instead.
 */
package com.valvira.yimei.view.viewutil;

import android.view.View;

import com.valvira.yimei.app.App;
import com.valvira.yimei.utils.SystemUtil;

public abstract class loginOnClickListener implements  View.OnClickListener {

    OnLoginClickListener onLoginClickListener;


    private void setOnSingleClickListener(OnLoginClickListener onSingleClickListener){

        this.onLoginClickListener =onSingleClickListener;
    }


    @Override
    public void onClick(View v) {
        if( App.getInstance().getIsLogin()){
            OnClick(v);
        }
        else{
            SystemUtil.toUserLogin(v.getContext());

        }

    }

    public abstract void OnClick(View v);
}
