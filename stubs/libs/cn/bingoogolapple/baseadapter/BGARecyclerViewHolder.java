// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written from the app's calls:
// the RecyclerView holder used by BGARecyclerViewAdapter; it owns the row's BGAViewHolderHelper.
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGAViewHolderHelper mViewHolderHelper;

    BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(recyclerView, this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    /** Data position of this row: the adapter position minus the header rows. */
    int getDataPosition() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = getLayoutPosition();
        }
        return position - mAdapter.getHeadersCount();
    }

    BGARecyclerViewAdapter<?> getAdapter() {
        return mAdapter;
    }
}
