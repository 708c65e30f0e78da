/*
 * Connects OperatorCertifiedActivity's title and web view fields by id and sends taps on the back
 * image, debounced, to onClick. unbind nulls those fields and removes the listener, and it may be
 * called only once.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.X5WebView;

public class OperatorCertifiedActivity_ViewBinding implements Unbinder {

    private OperatorCertifiedActivity target;
    private View leftImageView;

    public OperatorCertifiedActivity_ViewBinding(final OperatorCertifiedActivity target, View source) {
        this.target = target;

        View view;
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.web_view_operator, "field 'webview'", X5WebView.class);
        // The back image has no field of its own; it is stored only so unbind can detach its
        // listener.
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
        OperatorCertifiedActivity target = this.target;
        // The first unbind clears the target, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.webview = null;

        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
