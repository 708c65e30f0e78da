/*
 * Lists projects grouped by initial letter, using SectionIndexer lookups so the first row of each
 * letter shows a title. On each bind, CharacterParser turns the name into sort letters and the
 * result is stored back on the bean. The row's section, its first sort character, is then compared
 * with the first list position whose sort letters start with that character. Tapping a name
 * notifies OnProjectSelectListener and opens ProjectSecondActivity for that bean, but only when a
 * listener is set.
 */
package com.ixnelia.beauty.module.mine.authen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectSecondActivity;
import com.ixnelia.beauty.module.mine.authen.view.sort.CharacterParser;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目adapter
 */

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * The capacity of 16 only sizes the backing array; setDataBeans replaces the contents and
     * refreshes every row.
     */
    private List<Project.DataBean> dataBeans = new ArrayList<>(16);
    private Context context;
    private CharacterParser characterParser = new CharacterParser();

    public ProjectAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<Project.DataBean> dataBeans) {
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        Project.DataBean dataBean = dataBeans.get(position);
        // Writes the parsed sort letters back onto the bean, so both section lookups below read
        // this row's value from the bean.
        dataBean.setSortLetters(characterParser.getSortLetters(dataBean.getName()));
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // For example, with sort letters A, A, B, positions 0 and 2 are the first of their
            // sections and show the letter as a title. Position 1 hides the title and shows llView
            // instead.
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.llView.setVisibility(View.GONE);
            viewHolder.tvTitle.setText(dataBean.getSortLetters());
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.llView.setVisibility(View.VISIBLE);
        }
        viewHolder.tvName.setText(dataBean.getName());
        // The lambda captures this row's bean, so a tap reports the bean that was bound at that
        // moment.
        viewHolder.tvName.setOnClickListener((v) -> onNameClick(dataBean, v));
    }

    private void onNameClick(Project.DataBean dataBean, View view) {
        // When no listener is set, both the callback and the screen launch are skipped.
        if (StringUtils.isNotNull(listener)) {
            listener.onProjectSelected(dataBean.getName());
            ProjectSecondActivity.start(context, dataBean);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort character as its char code, so 'A' gives 65; empty sort letters
        // would make charAt throw.
        return dataBeans.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so the first bean whose upper-cased first sort letter equals
        // the section wins; it returns -1 when no bean matches.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_initials)
        TextView tvTitle;
        @BindView(R.id.tv_project_name)
        TextView tvName;
        @BindView(R.id.ll_view)
        LinearLayout llView;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is optional: while it is null, taps on names do nothing.
     */
    private OnProjectSelectListener listener;

    public interface OnProjectSelectListener {
        void onProjectSelected(String name);
    }

    public void setOnProjectSelectListener(OnProjectSelectListener listener) {
        this.listener = listener;
    }
}
