/*
 * List adapter that hands every row's binding to an AdapterCoverHelper supplied at construction,
 * so the item layout comes from the caller and the row filling comes from the helper, typically
 * the owning fragment.
 */
package com.valvira.yimei.ui.base;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.ui.AdapterCoverHelper;

public class BaseProjectListAdapter<T> extends BGARecyclerViewAdapter<T> {

    private AdapterCoverHelper<T> mHelper;
    /**
     * A flag kept only for callers: setNeedKm writes it and needKm reads it, and nothing inside
     * this adapter uses it.
     */
    private boolean isNeedKm=false;

    public BaseProjectListAdapter(RecyclerView recyclerView, int layoutId, AdapterCoverHelper<T> coverHelper) {
        super(recyclerView, layoutId);
        mHelper = coverHelper;
    }

    public void setNeedKm(boolean needKm) {
        isNeedKm = needKm;
    }

    public boolean needKm() {
        return isNeedKm;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        // Each bind passes the row's view helper, position and model straight to the cover helper.
        mHelper.itemCover(helper, position, model);
    }
}
