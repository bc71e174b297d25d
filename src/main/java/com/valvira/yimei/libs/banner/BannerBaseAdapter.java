/*
 * PagerAdapter that repeats its data to form a looping banner. setData copies the list and
 * notifies observers. getCount multiplies the size by LOOP_TIMES when there are two or more items,
 * and instantiateItem maps each page back to an item by modulo. Each page is inflated from
 * getLayoutResID, filled by convert, and wired to OnPageTouchListener for press, release and
 * click.
 */
package com.valvira.yimei.libs.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * BannerView 的循环适配器：多于一张时页数为真实数量的 LOOP_TIMES 倍，第 n 页显示第 n % 真实数量 张。
 * 子类给出每页的布局（getLayoutResID）并填充（convert）。按下、抬起、点击通过 OnPageTouchListener 回调。
 */
public abstract class BannerBaseAdapter<T> extends PagerAdapter {
    /**
     * With 3 items this gives 600 pages, so starting from the middle leaves hundreds of pages to
     * swipe in either direction.
     */
    static final int LOOP_TIMES = 200;

    protected Context mContext;
    private final List<T> mData = new ArrayList<>();
    private OnPageTouchListener<T> mOnPageTouchListener;

    public BannerBaseAdapter(Context context) {
        mContext = context;
    }

    public interface OnPageTouchListener<T> {
        void onPageClick(int position, T model);

        void onPageDown();

        void onPageUp();
    }

    public void setOnPageTouchListener(OnPageTouchListener<T> listener) {
        mOnPageTouchListener = listener;
    }

    /**
     * 替换全部数据（复制一份）并刷新
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return mData.size();
    }

    @Override
    public int getCount() {
        // With 0 or 1 item there is no looping (0 pages or a single page); for example, 3 items
        // give 600 pages.
        return mData.size() > 1 ? mData.size() * LOOP_TIMES : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据替换后重建所有页
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // mData is non-empty here, since an empty list gives getCount 0 and no page is requested.
        // For example, page 301 with 3 items shows item 1.
        final int realPosition = position % mData.size();
        final T model = mData.get(realPosition);
        View view = LayoutInflater.from(mContext).inflate(getLayoutResID(), container, false);
        convert(view, model);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnPageTouchListener != null) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            mOnPageTouchListener.onPageDown();
                            break;
                        case MotionEvent.ACTION_UP:
                        // A cancelled gesture, such as a swipe taken over by the pager, counts as
                        // a release so the listener can resume.
                        case MotionEvent.ACTION_CANCEL:
                            mOnPageTouchListener.onPageUp();
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageTouchListener != null) {
                    // Passes the real index, not the pager position.
                    mOnPageTouchListener.onPageClick(realPosition, model);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 每页的布局
     */
    protected abstract int getLayoutResID();

    /**
     * 用数据填充一页
     */
    protected abstract void convert(View view, T data);
}
