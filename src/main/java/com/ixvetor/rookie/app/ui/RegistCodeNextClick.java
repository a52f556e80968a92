/*
 * Reads the code field with surrounding spaces trimmed; an empty code shows a toast and focuses
 * the field, otherwise RegistInputCodeActivity.submitCode receives the trimmed code.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Submits the typed code (registration step 2).
 */
final class RegistCodeNextClick implements View.OnClickListener {
    final RegistInputCodeActivity activity;

    RegistCodeNextClick(RegistInputCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Trimming first turns a field of only spaces into an empty string before the check.
        String code = this.activity.codeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtil.show(this.activity, "请输入验证码", 1000);
            this.activity.codeEdit.requestFocus();
            return;
        }
        RegistInputCodeActivity.submitCode(this.activity, code);
    }
}
