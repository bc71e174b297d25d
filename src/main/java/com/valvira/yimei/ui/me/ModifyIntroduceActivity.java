/*
 * Edit screen for the user's introduction. It prefills the editor from the intent extra keyed by
 * its own simple name and keeps a live character counter against 30. Saving sends the trimmed text
 * as "userIntroduce" in a PUT and then returns the text to the caller. The loading indicator
 * covers the request until onFinish.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.lzy.okgo.model.Response;

public class ModifyIntroduceActivity extends BaseHeaderActivity implements TextWatcher {

    @BindView(R.id.introduce_editor_content)
    EditText introduceEditorContent;
    @BindView(R.id.introduce_editor_font_count)
    TextView introduceEditorFontCount;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modifyintroduce;
    }

    @Override
    protected void initView() {
        setHeaderTitle("修改简介");
        // The watcher is added before the prefill, so setting the incoming text also updates the
        // counter.
        introduceEditorContent.addTextChangedListener(this);
        getOnIntent();
        titleNavigatorBar.setRightButton("保存",new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                showLoading("保存中...");
                // Saves the trimmed text, while the counter shows the untrimmed length.
                HttpPost.doPutWithToken(ModifyIntroduceActivity.this, U.URL_CUSTOMER, new MapHelper().params("userIntroduce",getIntroduce()).build(), new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // onSuccess shows the server's message and returns without reading the
                        // status field.
                        ToastUtil.showToastSuccess(response.body().getMsg());
                        // ModifyInformationActivity does not read this extra; on an OK result with
                        // request code 2 it refetches the record.
                        jumpForResult(ModifyNicknameActivity.class.getSimpleName(),getIntroduce(),-1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    /**
     * Trimmed editor text, used both for the saved value and for the cursor position.
     */
    private String getIntroduce(){
        return introduceEditorContent.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the untrimmed length, so 12 typed characters show "12/30". Clearing the field
        // shows "0/30" in another colour.
        if (s.length() != 0){
            introduceEditorFontCount.setText(s.length()+"/30");
            introduceEditorFontCount.setTextColor(UiUtils.getColor(R.color.theme_blue));
        } else {
            introduceEditorFontCount.setText("0/30");
            introduceEditorFontCount.setTextColor(UiUtils.getColor(R.color.color_name));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A missing intent or an empty extra leaves the editor empty and the counter untouched.
     */
    private void getOnIntent(){
            Intent intent = getIntent();
            if (intent !=null){
            String introduce = intent.getStringExtra(ModifyIntroduceActivity.class.getSimpleName());
            if (StringUtils.isNotEmpty(introduce)){
                initRefreshView(introduce);
            }

        }
    }

    private void initRefreshView(String introduce){
        // The check reads the editor's current text, which is still empty when called from
        // getOnIntent, so the length is 0 and the prefill goes through.
        if (getIntroduce().length()<=30){
        introduceEditorContent.setText(introduce);
        // Moves the cursor to the trimmed length. For "abc  " the text keeps both trailing spaces
        // but the cursor sits after "abc", at 3.
        introduceEditorContent.setSelection(getIntroduce().length());
    }
    }

}
