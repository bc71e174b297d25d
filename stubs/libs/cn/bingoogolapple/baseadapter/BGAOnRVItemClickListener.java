// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written from the app's calls:
// a tap on a row of a BGARecyclerViewAdapter.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    /** position is the data position (header rows are not counted). */
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
