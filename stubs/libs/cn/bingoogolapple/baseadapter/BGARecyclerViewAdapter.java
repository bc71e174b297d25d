// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), written from the app's calls:
// a support RecyclerView.Adapter over a List<M> with one item layout, optional header views at
// the top, and row click / long-click / child-click listeners. Subclasses fill each row in
// fillData(helper, position, model); positions handed to them and to the listeners are data
// positions (header rows are not counted).
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_ITEM = 0;

    protected Context mContext;
    protected List<M> mData = new ArrayList<>();

    private final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private final List<View> mHeaderViews = new ArrayList<>();

    private BGAOnRVItemClickListener mOnRVItemClickListener;
    private BGAOnRVItemLongClickListener mOnRVItemLongClickListener;
    private BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    /** Fills one row. position is the data position, model is mData.get(position). */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        return TYPE_ITEM;
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < mHeaderViews.size()) {
            View header = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BGARecyclerViewHolder(this, mRecyclerView, header);
        }
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        final BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this, mRecyclerView, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRVItemClickListener != null) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, holder.getDataPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnRVItemLongClickListener != null
                        && mOnRVItemLongClickListener.onRVItemLongClick(mRecyclerView, v, holder.getDataPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return;
        }
        int dataPosition = position - headers;
        fillData(holder.getViewHolderHelper(), dataPosition, getItem(dataPosition));
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /** Keeps the given list itself (no copy); null empties the adapter. */
    public void setData(List<M> data) {
        if (data != null) {
            mData = data;
        } else {
            mData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = getItemCount();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position + mHeaderViews.size());
    }

    /**
     * Header rows are kept inside this adapter and counted in getItemCount() here, whereas the
     * library keeps them in a separate wrapping adapter obtained from getHeaderAndFooterAdapter(),
     * which the RecyclerView must be given.
     */
    public void addHeaderView(View headerView) {
        mHeaderViews.add(headerView);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    int getHeadersCount() {
        return mHeaderViews.size();
    }

    public void notifyDataSetChangedWrapper() {
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mOnRVItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    BGAOnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }
}
