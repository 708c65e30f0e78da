/*
 * Number pad that inflates its keyboard layout into this LinearLayout and routes every leaf view's
 * tap to onClick, which reports to a single KeyboardListener. A TextView key sends its text as a
 * number, an ImageView key sends a delete, and taps made before a listener is set are ignored.
 */
package com.ixnelia.beauty.module.mine.bank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.StringUtils;

/**
 * 自定义支付键盘
 */

public class CustomerKeyboard extends LinearLayout implements View.OnClickListener {

    private KeyboardListener listener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first so that setItemClickListener finds the keys as children of
        // this layout.
        inflate(context, R.layout.ui_customer_keyboard, this);
        setItemClickListener(this);
    }

    /**
     * 递归给所有View添加OnClickListener
     */
    private void setItemClickListener(View view) {
        // Only leaf views get the listener. Containers are recursed into instead, so a tap on a
        // container itself never reaches onClick.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int len = vg.getChildCount();
            for (int i = 0; i < len; i++) {
                View v = vg.getChildAt(i);
                setItemClickListener(v);
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            // The label is trimmed, so a key with blank or space-only text sends no number.
            String number = ((TextView) v).getText().toString().trim();
            if (listener != null && StringUtils.hasLength(number)) {
                listener.onNumberClick(number);
            }
        }
        // TextView and ImageView are separate View subclasses, so at most one branch runs per tap,
        // and any other leaf type does nothing.
        if (v instanceof ImageView) {
            if (listener != null) {
                listener.onDelete();
            }
        }
    }

    public interface KeyboardListener {
        void onDelete();

        void onNumberClick(String number);
    }

    public void setOnCustomerKeyboardClickListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
