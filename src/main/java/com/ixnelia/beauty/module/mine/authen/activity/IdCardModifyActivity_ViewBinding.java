/*
 * Connects IdCardModifyActivity's annotated fields to their views by id and sends both the back
 * image and the confirm button to the activity's onClick. unbind reverses this: it nulls the
 * fields and removes the listeners, and it may be called only once per binding.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class IdCardModifyActivity_ViewBinding implements Unbinder {

    private IdCardModifyActivity target;
    private View leftImageView;
    private View textNextView;

    public IdCardModifyActivity_ViewBinding(final IdCardModifyActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_modify_name, "field 'mEditName'", EditText.class);
        target.mEditSex = Utils.findRequiredViewAsType(source, R.id.text_modify_sex, "field 'mEditSex'", TextView.class);
        target.mEditBirthday = Utils.findRequiredViewAsType(source, R.id.text_modify_birthday, "field 'mEditBirthday'", TextView.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_modify_address, "field 'mEditAddress'", EditText.class);
        target.mEditIdCard = Utils.findRequiredViewAsType(source, R.id.edit_modify_card, "field 'mEditIdCard'", EditText.class);
        // The confirm view is looked up once and serves as both the mTextNext field and a click
        // source, so it is also kept in textNextView for unbind.
        view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
        textNextView = view;
        // DebouncingOnClickListener swallows rapid repeat taps before forwarding the view to
        // target.onClick, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        leftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IdCardModifyActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mEditName = null;
        target.mEditSex = null;
        target.mEditBirthday = null;
        target.mEditAddress = null;
        target.mEditIdCard = null;
        target.mTextNext = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        textNextView.setOnClickListener(null);
        textNextView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
