/*
 * Lets the user edit their nickname. initView titles the screen, fills the edit field from a
 * string extra, and adds a header save button. Saving sends the trimmed text as customerNickName
 * in a PUT request with token to the customer URL. A loading indicator stays up until the request
 * ends. On success the server message is shown and the new nickname is handed back through
 * jumpForResult, under the same key the extra was read from.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import com.zhy.autolayout.AutoLinearLayout;

public class ModifyNicknameActivity extends BaseHeaderActivity {

    @BindView(R.id.modify_edit_nickname)
    EditText modifyEditNickname;
    @BindView(R.id.modify_li_nickname)
    AutoLinearLayout modifyLiNickname;

    @Override
    protected void initView() {
        setHeaderTitle("修改昵称");
        modifyLiNickname.setBackgroundColor(UiUtils.getColor(R.color.white));


        // The fill must run after the views are bound, because initRefreshView writes into
        // modifyEditNickname.
        getOnIntent();

        titleNavigatorBar.setRightButton("保存", new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
               // The request is sent only when the trimmed nickname has text;
               // otherwise the nickname hint string is shown as an error and nothing is sent.
               if (StringUtils.isNotEmpty(getNickname())) {
                    showLoading("保存中...");
                    // getNickname is read again here rather than cached, so the value sent is the
                    // field text at the moment of the tap.
                    HttpPost.doPutWithToken(ModifyNicknameActivity.this, U.URL_CUSTOMER, new MapHelper().params("customerNickName", getNickname()).build(), new JsonCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Response<BaseResponse> response) {
                            ToastUtil.showToastSuccess(response.body().getMsg());
                            // The result uses the key that getOnIntent reads, so a caller can pass
                            // it back in when it reopens this screen; the meaning of -1 lies in
                            // jumpForResult.
                            jumpForResult("ModifyNicknameActivity",getNickname(),-1);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after success or failure, so the indicator opened by
                            // showLoading is closed either way.
                            hideLoading();
                        }
                    });
                } else {
                    ToastUtil.showToastError(R.string.hint_information_nickname);
                }
            }
        });

    }
    private String getNickname() {
        // Trimming means a nickname of only spaces counts as empty and blocks saving; for example
        // "  Amy " is sent as "Amy".
        return modifyEditNickname.getText().toString().trim();
    }
    /**
     * 通过intent跳转获取
     */
    private void getOnIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            String id = intent.getStringExtra("ModifyNicknameActivity");
                // Leaves the field as laid out when there is no intent or the extra has no text.
                if (StringUtils.isNotEmpty(id)) {
                    initRefreshView(id);
                }

        }

    }
    private void initRefreshView(String str) {
        modifyEditNickname.setText(str);
        // The cursor goes to the trimmed length, which is the end of the text when the extra has
        // no surrounding spaces.
        modifyEditNickname.setSelection(getNickname().length());
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modifynickname;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
