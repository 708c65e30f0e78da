/*
 * Assigns the top view, name text, selection mark and clickable row layout of one specific-project
 * row to the holder, and nulls all four on unbind. Unbind may run once only, since it clears the
 * target first and throws if the target is already cleared.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnelia.beauty.R;

public class ProjectSpecificAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private ProjectSpecificAdapter.ProjectViewHolder target;

    public ProjectSpecificAdapter$ProjectViewHolder_ViewBinding(ProjectSpecificAdapter.ProjectViewHolder target, View source) {
        this.target = target;

        // viewTop is looked up as a plain View with no class check. The other three fields must
        // match their declared widget classes, or the lookup throws naming the field.
        target.viewTop = Utils.findRequiredView(source, R.id.view_project_specific, "field 'viewTop'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_project_specific, "field 'tvName'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_project_select, "field 'ivSelect'", ImageView.class);
        target.llSpecific = Utils.findRequiredViewAsType(source, R.id.ll_project_specific, "field 'llSpecific'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProjectSpecificAdapter.ProjectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.tvName = null;
        target.ivSelect = null;
        target.llSpecific = null;
    }
}
