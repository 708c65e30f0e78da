/*
 * Shows a title and message given to the constructor, with one confirm button that closes the
 * dialog. onCreate binds the views, fills them in and turns off closing by a touch outside. A
 * confirm click must pass ClickFilter before dismissDialog runs.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.ClickFilter;

public class DebugErrorDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    private String title;
    private String message;

    public DebugErrorDialog(Context context, String title, String message) {
        super(context, R.style.MyDialogStyleTop);
        this.title = title;
        this.message = message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_debug_error);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The texts are applied once, when the dialog is first created.
        tvTitle.setText(title);
        tvTishi.setText(message);
    }

    @OnClick({R.id.tv_queding})
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_queding:
                dismissDialog();
                break;
        }
    }

    /**
     * Public, so callers can close the dialog the same way the confirm button does.
     */
    public void dismissDialog() {
        dismiss();
    }
}
