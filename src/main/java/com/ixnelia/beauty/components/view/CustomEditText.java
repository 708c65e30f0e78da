/*
 * AppCompatEditText subclass that adds no behaviour of its own; its two constructors only pass
 * their arguments to the parent.
 */
package com.ixnelia.beauty.components.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框控件，用于资料填写和验证码输入。
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
