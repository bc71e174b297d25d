/*
 * Edits an agent remark with a live character counter, prefilled from the "AgentRemarksActivity"
 * intent extra. The header's right "保存" button passes the trimmed text on through jumpForResult
 * with request code 13. In initView the text watcher is registered before getOnIntent runs, so
 * prefilling through setText also fires onTextChanged and the counter already matches the
 * prefilled text.
 */
package com.valvira.yimei.ui.mall;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.UiUtils;

/**
 * 代理商--备注
 */
public class AgentRemarksActivity extends BaseHeaderActivity implements TextWatcher {

    /**
     * Assigned by AgentRemarksActivity_ViewBinding; the counter view below is filled by
     * onTextChanged.
     */
    @BindView(R.id.introduce_editor_content)
    EditText introduceEditorContent;
    @BindView(R.id.introduce_editor_font_count)
    TextView introduceEditorFontCount;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_agent_remarks;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("备注");
        titleNavigatorBar.setRightTextColor(UiUtils.getColor(R.color.theme_blue));
        introduceEditorContent.addTextChangedListener(this);
        getOnIntent();
        titleNavigatorBar.setRightButton("保存", new View.OnClickListener() {
            public void onClick(View v) {
                // The trimmed remark goes out under the same "AgentRemarksActivity" key that
                // getOnIntent reads, so the value can come back in on a later visit.
                jumpForResult("AgentRemarksActivity", getIntroduce(), 13);
            }
        });
    }

    /**
     * Leading and trailing whitespace is dropped, so a remark made only of spaces is passed on as
     * an empty string.
     */
    private String getIntroduce() {
        return introduceEditorContent.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() != 0) {
            // The count is the untrimmed length, so spaces count too: 12 typed characters show
            // "12/30".
            introduceEditorFontCount.setText(s.length() + "/" + 30);
            introduceEditorFontCount.setTextColor(UiUtils.getColor(R.color.theme_blue));
        } else {
            // When the text is cleared, the counter shows zero and its color changes.
            introduceEditorFontCount.setText(s.length() + "/" + 30);
            introduceEditorFontCount.setTextColor(UiUtils.getColor(R.color.color_name));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //----------------------- private method --------------------------
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String agentRemarksActivity = intent.getStringExtra("AgentRemarksActivity");
            // A missing or empty extra leaves the editor as laid out and the counter untouched.
            if (StringUtils.isNotEmpty(agentRemarksActivity)) {
                initRefreshView(agentRemarksActivity);
            }
        }
    }

    private void initRefreshView(String agentRemarksActivity) {
        if (getIntroduce().length() <= 30) {
            introduceEditorContent.setText(agentRemarksActivity);
            // The cursor goes to the end of the trimmed text, so with an extra of "abc  " the text
            // has length 5 and the cursor sits at 3.
            introduceEditorContent.setSelection(getIntroduce().length());
        }
    }
}
