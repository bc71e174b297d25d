package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that measures to its full content height, for use inside a scrolling container.
 */

public class MallWebView extends WebView {

	public MallWebView(Context context) {
		super(context);
	}

	public MallWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MallWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private boolean isScrollToTop() {
		int scrollY = this.getScrollY();   //scrollY  is  0 to the top
		if (scrollY == 0) {
			return true;
		}
		return false;
	}

	private boolean isScrollToButtom() {
		float webViewContentHeight = getContentHeight() * getScale();   //webview content height
		int webViewHeight = this.getHeight();    //WebView Height
		int webViewCurrentScrollY = this.getScrollY();  //current  scrollY
		if (webViewContentHeight == webViewHeight + webViewCurrentScrollY) {
			return true;
		}
		return false;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The mode takes the top two bits of a MeasureSpec, so the size must fit in 30 bits.
		// MAX_VALUE >> 2 is the largest such value, letting the view grow to its whole content
		// height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

}
