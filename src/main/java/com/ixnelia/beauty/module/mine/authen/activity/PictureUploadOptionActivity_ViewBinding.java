/*
 * Binds PictureUploadOptionActivity's three annotated view fields and routes taps on the
 * left_image view to its onClick through a DebouncingOnClickListener. The constructor performs
 * every lookup at once, and a missing view or a view of the wrong type throws. unbind clears the
 * fields and the listener.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class PictureUploadOptionActivity_ViewBinding implements Unbinder {
    private PictureUploadOptionActivity target;

    public PictureUploadOptionActivity_ViewBinding(PictureUploadOptionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_option, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'llNoData'", LinearLayout.class);
        View view;
        // The view is kept in view_ so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        view_ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PictureUploadOptionActivity target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.llNoData = null;

        view_.setOnClickListener(null);
        view_ = null;
    }

    private View view_;
}
