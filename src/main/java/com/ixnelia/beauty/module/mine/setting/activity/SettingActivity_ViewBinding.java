/*
 * Generated ButterKnife binding for SettingActivity. The constructor looks up the title, logout
 * and version views in source, assigns them to the activity's fields, and routes clicks on the
 * logout text and the back image to SettingActivity.onClick. It keeps both clickable views so that
 * unbind can detach their listeners and null the activity's fields, which releases the references
 * once the screen is gone.
 */
package com.ixnelia.beauty.module.mine.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View textNextView;
    private View leftImageView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw IllegalStateException naming the field when the layout
        // lacks that id, so the layout and the annotations must agree.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
        textNextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.text_setting_version, "field 'mTextVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        leftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.mTextNext = null;
        target.mTextVersion = null;

        textNextView.setOnClickListener(null);
        textNextView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
