// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written from the app's calls:
// a long press on a row of a BGARecyclerViewAdapter.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    /** position is the data position; returns whether the press was consumed. */
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
