// Stand-in for EasyPopup (com.zyyoona7.popup), written from the app's calls: builds an
// android.widget.PopupWindow from a layout id (create().setContext(..).setContentView(..)
// ...apply()), lets the OnViewListener wire the views once in apply(), and shows the popup next to
// an anchor view with showAtAnchorView(anchor, vertGravity, horizGravity, x, y).
// The app's calls ask for vertical gravity 2 (below) and horizontal gravity 4 (align right), the one
// placement done here.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private Context mContext;
    private int mLayoutId;
    private int mAnimationStyle = -1;
    private boolean mFocusAndOutsideEnable = true;
    private OnViewListener mOnViewListener;
    private PopupWindow mPopupWindow;
    private View mContentView;

    private EasyPopup() {
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        mContext = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
        return this;
    }

    /** true: the popup takes focus and a touch outside (or back) closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    /** Inflates the content, builds the PopupWindow and calls the OnViewListener once. */
    public EasyPopup apply() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null, false);
        mPopupWindow = new PopupWindow(mContentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mOnViewListener != null) {
            mOnViewListener.initViews(mContentView, this);
        }
        return this;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // both callers ask for 2 (below) and 4 (align right)
        int top = location[1] + anchor.getHeight();
        int left = location[0] + anchor.getWidth() - width;
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, left + x, top + y);
    }

    /** Closes the popup. */
    public void onDismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
