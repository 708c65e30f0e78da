/*
 * Assigns the initial-letter title, project name and ll_view layout of one project row to the
 * holder, and nulls all three on unbind. A second unbind throws, because the target reference is
 * already gone.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ProjectAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private ProjectAdapter.ProjectViewHolder target;

    public ProjectAdapter$ProjectViewHolder_ViewBinding(ProjectAdapter.ProjectViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw, naming the field in
        // the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_initials, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvName'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProjectAdapter.ProjectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.llView = null;
    }
}
