/*
 * Hosts the list of doctors belonging to one institution, under a header with a caller-given
 * title. start() packs the institution id and title into the intent. initView() reads them back
 * and hands the id to AllDoctorOfInstitutionListFragment through its arguments, under the same
 * key.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;

public class AllDoctorListActivity extends BaseHeaderActivity {

    private int institutionId = 1;

    @Override
    protected void initView() {

        setHeaderTitle(getIntent().getStringExtra("title"));
        // A missing extra falls back to institution id 1.
        institutionId = getIntent().getIntExtra("EXTRA_INSTITUTION_ID", 1);
        AllDoctorOfInstitutionListFragment doctorListFragment = new AllDoctorOfInstitutionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_INSTITUTION_ID", institutionId);
        doctorListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.all_doctor_list_container,doctorListFragment).commit();

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_all_doctor_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    public static void start(Context context,int institutionId,String title) {
        Intent intent = new Intent(context,AllDoctorListActivity.class);
        intent.putExtra("EXTRA_INSTITUTION_ID",institutionId);
        intent.putExtra("title",title);
        context.startActivity(intent);
        // The slide-in transition is applied only when the caller is an AppCompatActivity; other
        // contexts get the default animation.
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity,R.anim.move_left_out_activity);
        }
    }
}
