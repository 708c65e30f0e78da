/*
 * A dialog anchored to the bottom of the window, with two option rows and a cancel row. onCreate
 * binds the views, shows firstText and secondText when they are non-empty, and sets the window's
 * gravity and the Animation_Bottom_Dialog style. Each click must pass ClickFilter and then goes to
 * a per-button method, which by default dismisses the dialog; subclasses can override these
 * methods.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.StringUtils;

public class CommonIOSDialog extends Dialog {
    @BindView(R.id.text_ios_first)
    TextView mTextFirst;
    @BindView(R.id.text_ios_second)
    TextView mTextSecond;

    private String firstText;
    private String secondText;

    public CommonIOSDialog(Context context) {
        super(context, R.style.bottom_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios);
        ButterKnife.bind(this);
        // Null or empty text keeps the layout's own label.
        if (!TextUtils.isEmpty(firstText))
            mTextFirst.setText(firstText);
        if (!TextUtils.isEmpty(secondText))
            mTextSecond.setText(secondText);
        Window window = getWindow();
        // getWindow can return null, so the gravity and animation are set only when a window
        // exists.
        if (StringUtils.isNotNull(window)) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        }
    }

    @OnClick({R.id.text_ios_first, R.id.text_ios_second, R.id.text_ios_cancel})
    public void onClick(View view) {
        // A click that ClickFilter rejects for this view's ID is dropped, and no button method
        // runs.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_ios_first:
                onFirstButtonClick();
                break;
            case R.id.text_ios_second:
                onSecondButtonClick();
                break;
            case R.id.text_ios_cancel:
                onCancelButtonClick();
                break;
            default:
                break;
        }
    }

    /**
     * 第一个按钮被点击
     */
    public void onFirstButtonClick() {
        dismiss();
    }

    /**
     * 第二个按钮被点击
     */
    public void onSecondButtonClick() {
        dismiss();
    }

    /**
     * 取消按钮被点击
     */
    public void onCancelButtonClick() {
        dismiss();
    }
}
