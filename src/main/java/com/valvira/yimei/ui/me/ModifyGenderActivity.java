/*
 * Gender picker that marks the boy or girl option with a selected icon and tracks the choice in
 * isGender. The choice starts from the intent extra and is updated by row clicks. The Save header
 * button reads isGender, sends it as sex to the customer endpoint with a PUT, and on success hands
 * the same code back with RESULT_OK. The click handlers and the save callback share isGender, so
 * whatever was last shown as selected is what gets saved.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;

public class ModifyGenderActivity extends BaseHeaderActivity implements View.OnClickListener {

    @BindView(R.id.modify_gender_li_boy)
    LinearLayout modifyGenderLiBoy;
    @BindView(R.id.modify_gender_image_boy)
    ImageView modifyGenderImageBoy;
    @BindView(R.id.modify_gender_li_girl)
    LinearLayout modifyGenderLiGirl;
    @BindView(R.id.modify_gender_image_girl)
    ImageView modifyGenderImageGirl;

    /**
     * True means boy and false means girl; true is the default until getOnIntent reads the extra.
     */
    boolean isGender = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modifygender;
    }

    @Override
    protected void initView() {
        modifyGenderLiBoy.setOnClickListener(this);
        modifyGenderLiGirl.setOnClickListener(this);
        setHeaderTitle("选择性别");
        // The click is read at save time, so the request carries the current isGender and not its
        // value when initView ran.
        titleNavigatorBar.setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("保存中...");
                // Maps the flag to the server code: true becomes "1" and false becomes "2".
                HttpPost.doPutWithToken(ModifyGenderActivity.this,U.URL_CUSTOMER
                ,new MapHelper().params("sex",isGender?"1":"2").build()
                ,new JsonCallback<BaseResponse>(){

                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        ToastUtil.showToastSuccess(response.body().getMsg());
                        // Passes the saved code to jumpForResult under the key
                        // "ModifyNicknameActivity", together with RESULT_OK.
                        jumpForResult("ModifyNicknameActivity",isGender?"1":"2",RESULT_OK);
                    }

                    @Override
                    public void onFinish() {
                        // The loading dialog is hidden in onFinish rather than in onSuccess, so it
                        // closes when the request fails as well.
                        super.onFinish();
                        hideLoading();
                    }
                });
            }
        });
        // Runs after the listeners are set, so the screen opens showing the gender passed in.
        getOnIntent();
    }

    @Override
    public void onClick(View v) {
        // Both icons are reset to normal first, so only the clicked option ends up marked as
        // selected.
        initLayoutView();
        switch (v.getId()){
            case R.id.modify_gender_li_boy:
                isGender = true;
                modifyGenderImageBoy.setImageResource(R.drawable.beauty_advisor_selected);
                break;
            case R.id.modify_gender_li_girl:
                isGender = false;
                modifyGenderImageGirl.setImageResource(R.drawable.beauty_advisor_selected);
                break;
        }
    }

    private void initLayoutView(){
        modifyGenderImageBoy.setImageResource(R.drawable.beauty_advisor_normal);
        modifyGenderImageGirl.setImageResource(R.drawable.beauty_advisor_normal);
    }

    private void getOnIntent(){
        Intent intent = getIntent();
        if (intent != null){
            // A missing extra defaults to 1, which is boy; any other value, such as 2 or 0,
            // selects girl.
            int gender = intent.getIntExtra("ModifyGenderActivity",1);
            initRefreshView(gender);
        }
    }

    private void initRefreshView(int gender){
        initLayoutView();
        if (gender == 1){
            isGender = true;
            modifyGenderImageBoy.setImageResource(R.drawable.beauty_advisor_selected);
        }else{
            isGender = false;
            modifyGenderImageGirl.setImageResource(R.drawable.beauty_advisor_selected);
        }
    }
}
