/*
 * Detects the soft keyboard from layout changes. Each layout pass compares the view's bottom edge
 * with the largest bottom seen so far. A smaller bottom means the keyboard is showing, and getting
 * back to the largest means it is hidden. The listener hears each state only when it changes, plus
 * one initial event on the first layout.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出/收起的布局：窗口按 adjustResize 缩放时，高度比记录到的最大高度小即认为键盘弹出，
 * 恢复到最大高度即认为键盘收起。状态只在变化时回调。
 */
public class KeyboardLayout extends FrameLayout {
    /**
     * 初始状态
     */
    public static final int KEYBOARD_STATE_INIT = -1;
    /**
     * 键盘收起
     */
    public static final int KEYBOARD_STATE_HIDE = -2;
    /**
     * 键盘弹出
     */
    public static final int KEYBOARD_STATE_SHOW = -3;

    /**
     * mHeight holds the largest bottom coordinate seen so far. mHasKeyboard holds the last state
     * that was reported, so the same state is never reported twice in a row.
     */
    private boolean mHasInit = false;
    private boolean mHasKeyboard = false;
    private int mHeight;
    private onKeyboaddsChangeListener mListener;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A listener set after the first layout never receives KEYBOARD_STATE_INIT.
     */
    public void setOnkbdStateListener(onKeyboaddsChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mHasInit) {
            mHasInit = true;
            // The first layout is taken as the keyboard-hidden size. Example: b is 1800 here. If
            // the keyboard later shrinks the window so that b is 1000, SHOW is sent once. When b
            // returns to 1800, HIDE is sent.
            mHeight = b;
            if (mListener != null) {
                mListener.onKeyBoardStateChange(KEYBOARD_STATE_INIT);
            }
        } else {
            // Only ever grows, so a later, taller layout becomes the new keyboard-hidden height.
            mHeight = mHeight < b ? b : mHeight;
        }
        if (mHeight > b) {
            if (!mHasKeyboard) {
                mHasKeyboard = true;
                if (mListener != null) {
                    mListener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
                }
            }
        } else if (mHasKeyboard) {
            mHasKeyboard = false;
            if (mListener != null) {
                mListener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
            }
        }
    }

    public interface onKeyboaddsChangeListener {
        void onKeyBoardStateChange(int state);
    }
}
