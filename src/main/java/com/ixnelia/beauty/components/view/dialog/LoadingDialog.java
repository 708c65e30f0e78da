/*
 * A loading dialog whose only content is a message line. The line is filled once in onCreate after
 * ButterKnife binds it, and a touch outside does not close the dialog.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;

public class LoadingDialog extends Dialog {

    @BindView(R.id.tv_dialog)
    TextView tvTitle;

    private String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.MyDialogStyleTop1);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // A null or empty message is replaced with a built-in default text, which is also stored
        // back into message.
        if (TextUtils.isEmpty(message))
            message = "正在加载中...";
        tvTitle.setText(message);
    }
}
