/*
 * Shows a single-choice list of project options and marks the chosen row with an icon. Tapping a
 * row reports its position, id, name and price to OnSpecificSelectListener. It then stores the
 * position in selectedIndex and rebinds all rows so the mark moves. With no listener set, a tap
 * changes nothing.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目adapter
 */

public class ProjectSpecificAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Project.ProjectBean> projectBeans = new ArrayList<>(16);
    private Context context;
    /**
     * A value of -1 means nothing is chosen, so no row shows the mark until a tap. setProjectBeans
     * leaves this value unchanged.
     */
    private int selectedIndex = -1;

    public ProjectSpecificAdapter(Context context) {
        this.context = context;
    }

    public void setProjectBeans(List<Project.ProjectBean> projectBeans) {
        this.projectBeans.clear();
        this.projectBeans.addAll(projectBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_specific, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        Project.ProjectBean dataBean = projectBeans.get(position);
        // The first row hides viewTop and every later row shows it.
        viewHolder.viewTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvName.setText(dataBean.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout stays the same
        // whether or not the row is chosen.
        viewHolder.ivSelect.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        viewHolder.llSpecific.setOnClickListener((v) -> onProjectClick(position, dataBean, v));
    }

    private void onProjectClick(int position, Project.ProjectBean dataBean, View view) {
        if (StringUtils.isNotNull(listener)) {
            listener.onSpecificSelected(position, dataBean.getId(), dataBean.getName(), dataBean.getPrice());
            // The listener runs before the index changes. notifyDataSetChanged then rebinds every
            // row, so moving from row 2 to row 5 clears the mark on 2 and shows it on 5.
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return projectBeans.size();
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_project_specific)
        View viewTop;
        @BindView(R.id.tv_project_specific)
        TextView tvName;
        @BindView(R.id.iv_project_select)
        ImageView ivSelect;
        @BindView(R.id.ll_project_specific)
        LinearLayout llSpecific;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnSpecificSelectListener listener;

    public interface OnSpecificSelectListener {
        void onSpecificSelected(int position, String projectId, String title, int price);
    }

    public void setOnSpecificSelectListener(OnSpecificSelectListener listener) {
        this.listener = listener;
    }
}
