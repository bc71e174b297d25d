/*
 * A WebView with a thin horizontal progress bar added as a child view. The bar is driven by a
 * WebChromeClient installed during construction, which is also the only place the bar's visibility
 * and progress change. onScrollChanged moves the bar to the current scroll offset so it stays at
 * the top of what is visible. Calling setWebChromeClient later replaces that client, because a
 * WebView holds only one.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView：进度条高 3dp，随页面加载进度增长，加载完成后隐藏。
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgressBar(context);
    }

    private void initProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The ClipDrawable reveals its fill from the left in proportion to its level. The
        // ProgressBar sets that level from the progress value.
        Drawable progress = new ClipDrawable(new ColorDrawable(Color.parseColor("#FF5A8C")), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layer = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT), progress});
        // ProgressBar finds its layers by these two ids. Without the progress id, the clip layer
        // would not follow setProgress.
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layer);
        // Set to 100 because WebChromeClient reports progress on a 0 to 100 scale.
        progressBar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView lays out its children with AbsoluteLayout parameters. The bar starts at x 0, y 0
        // and spans the full width, at a height of 3dp converted to pixels.
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100. It is shown again the next time
                // progress drops below 100, for example when a new page starts loading.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可视区域顶部
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // WebView children move with the content, so placing the bar at the current scroll offset
        // (l, t) keeps it pinned to the visible top edge.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
