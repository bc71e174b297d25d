/*
 * Shows an institution's doctors as a horizontal strip nested inside one row of an outer list.
 * Each bind gives the row's inner RecyclerView a fresh horizontal LinearLayoutManager and a fresh
 * InstitutionInfoDoctorAdapter filled from the bean's doctor list. A tap on a doctor then opens
 * DoctorDetailActivity with that doctor's id.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.home.adapter.InstitutionInfoDoctorAdapter;
import com.valvira.yimei.ui.home.bean.InstitutionDoctorListBean;

import me.drakeet.multitype.ItemViewBinder;

public class InstitutionInfoDoctorBinder extends ItemViewBinder<InstitutionDoctorListBean, InstitutionInfoDoctorBinder.InstitutionInfoDoctorViewHolder> {

    private Context mContext;

    public InstitutionInfoDoctorBinder(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    protected InstitutionInfoDoctorViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_institution_info_doctor_list, parent, false);
        return new InstitutionInfoDoctorViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull InstitutionInfoDoctorViewHolder holder, @NonNull final InstitutionDoctorListBean item) {
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // keeps the previous bean's doctors or click handler.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.itemInstitutionInfoDoctorRv.setLayoutManager(layoutManager);
        InstitutionInfoDoctorAdapter adapter = new InstitutionInfoDoctorAdapter(holder.itemInstitutionInfoDoctorRv);
        adapter.setData(item.getDoctorListBeans());
        holder.itemInstitutionInfoDoctorRv.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes the same list handed to setData, so tapping the third card
                // (position 2) opens the doctor at index 2 of getDoctorListBeans().
                DoctorDetailActivity.start(mContext, item.getDoctorListBeans().get(position).getDoctorId());
            }
        });
    }

    class InstitutionInfoDoctorViewHolder extends BaseViewHolder {
        @BindView(R.id.item_institution_info_doctor_rv)
        RecyclerView itemInstitutionInfoDoctorRv;

        public InstitutionInfoDoctorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
