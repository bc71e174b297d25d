// Stand-in for SlideAdapter (com.wyh.slideAdapter), written from the app's calls: one row of a
// SlideAdapter (item layout plus its menu layouts); views are found by id anywhere in the row.
package com.wyh.slideAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ItemView {

    private final View mRow;
    private final SparseArray<View> mViews = new SparseArray<>();

    ItemView(View row) {
        mRow = row;
    }

    private View find(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRow.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public ItemView setText(int id, String text) {
        ((TextView) find(id)).setText(text);
        return this;
    }

    public ItemView setOnClickListener(int id, View.OnClickListener listener) {
        find(id).setOnClickListener(listener);
        return this;
    }
}
