/*
 * Reports changes in its window's visibility to an optional listener as a single flag and logs
 * when it leaves its window. The view draws nothing itself, so it acts as a marker whose window
 * state other code can watch.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valvira.yimei.utils.LogUtils;

public class PlaceholderView extends View {
	private OnPlaceholderViewVisibilityListener listener;

	public PlaceholderView(Context context) {
		super(context);
	}

	public PlaceholderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnVisibilityChanged(OnPlaceholderViewVisibilityListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// INVISIBLE counts as visible here; only GONE reports false, and nothing is sent while no
		// listener is set.
		switch (visibility) {
		case INVISIBLE:
		case VISIBLE:
			if(listener != null)
				listener.onVisibilityChanged(true);
			break;
		case GONE:
			if(listener != null)
				listener.onVisibilityChanged(false);
			break;
		}
	}

	public interface OnPlaceholderViewVisibilityListener {
		void onVisibilityChanged(boolean isVisible);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching only writes a log line and does not notify the listener.
		LogUtils.i("PlaceholderView", "i am not in view");
	}
}
