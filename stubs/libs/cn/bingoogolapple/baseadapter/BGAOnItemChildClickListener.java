// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written from the app's calls:
// a tap on a child view registered with BGAViewHolderHelper.setItemChildClickListener(int).
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    /** position is the data position of the row holding childView. */
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
