/*
 * Binds ProjectFirstActivity's four annotated view fields, including the QuickLocationBar index
 * bar and its letter TextView. It also routes taps on the left_image view to onClick through a
 * DebouncingOnClickListener. The constructor looks up every view at once and throws if one is
 * missing or has the wrong type. unbind nulls those fields and detaches the listener.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.components.view.projectsort.QuickLocationBar;

public class ProjectFirstActivity_ViewBinding implements Unbinder {
    private ProjectFirstActivity target;

    public ProjectFirstActivity_ViewBinding(ProjectFirstActivity target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle_project, "field 'recycle'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_project, "field 'sideBar'", QuickLocationBar.class);
        target.tvSidebar = Utils.findRequiredViewAsType(source, R.id.tv_sidebar, "field 'tvSidebar'", TextView.class);
        View view;
        // The tapped view is remembered in view_ so that unbind can remove its listener.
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
        ProjectFirstActivity target = this.target;
        // target is cleared on the first call, so calling unbind twice throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.recycle = null;
        target.sideBar = null;
        target.tvSidebar = null;

        view_.setOnClickListener(null);
        view_ = null;
    }

    private View view_;
}
