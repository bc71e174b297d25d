// Stand-in for SlideAdapter (com.wyh.slideAdapter), written from the app's calls: fills one row.
package com.wyh.slideAdapter;

public interface ItemBind<T> {
    void onBind(ItemView view, T data, int position);
}
