/*
 * Inflates a row layout once and stores the holder as the row view's tag. Child views found by id
 * are cached in a SparseArray, so a recycled row keeps both its holder and its looked-up views.
 * The setters return the holder so calls can be chained.
 */
package com.valvira.yimei.view.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * CommonAdapter 的行缓存：按 id 缓存查找过的子控件，随 convertView 复用。
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recognises this row on reuse; without it, every call would inflate a
        // new row.
        convertView.setTag(this);
    }

    /**
     * convertView 为空（或不是由 ViewHolder 创建）时新建一行，否则复用
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only ids with no stored view walk the view tree; later calls for the same id return
            // the cached view.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getViewById(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getViewById(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getViewById(viewId);
        tv.setTextColor(textColor);
        return this;
    }
}
