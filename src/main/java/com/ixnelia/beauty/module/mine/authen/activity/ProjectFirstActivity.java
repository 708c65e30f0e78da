/*
 * Lets the user pick a project category. It loads the project list, sorts it by the letter key
 * that CharacterParser derives from each name, and shows it with a side index bar for jumping to a
 * letter. Picking a first-level item through the adapter only records its name in firstProject.
 * When a PairEvent arrives, the screen posts a ProjectSelectedEvent combining that name with the
 * event's two values and then finishes. ProjectMessageActivity starts this screen and subscribes
 * to that event.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.PairEvent;
import com.ixnelia.beauty.components.payload.ProjectSelectedEvent;
import com.ixnelia.beauty.components.view.projectsort.QuickLocationBar;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.adapter.ProjectAdapter;
import com.ixnelia.beauty.module.mine.authen.contract.ProjectContract;
import com.ixnelia.beauty.module.mine.authen.presenter.ProjectPresenter;
import com.ixnelia.beauty.module.mine.authen.view.sort.CharacterParser;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectFirstActivity extends BaseRVActivity<ProjectPresenter> implements ProjectContract.View2, ProjectAdapter.OnProjectSelectListener {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycle_project)
    RecyclerView recycle;
    @BindView(R.id.side_project)
    QuickLocationBar sideBar;
    @BindView(R.id.tv_sidebar)
    TextView tvSidebar;


    private ProjectAdapter adapter;
    /**
     * Stays null until the adapter reports a selection, and each later selection overwrites it.
     */
    private String firstProject;
    /**
     * Used by the comparator to derive each item's sort letter from its name.
     */
    private CharacterParser characterParser = new CharacterParser();


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        centerText.setText(R.string.title_select_project);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new ProjectAdapter(this);
        adapter.setOnProjectSelectListener(this);
        recycle.setAdapter(adapter);


        // The index bar uses tvSidebar to display the letter currently being touched.
        sideBar.setTextDialog(tvSidebar);

    }

    @Override
    public void initData() {
        showProgress();
        presenter.loadProjects();
    }

    @Override
    public void showProject(Project project) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, project.getCode())) {
            // With empty data nothing changes and no message is shown.
            if (StringUtils.isNotEmpty(project.getData())) {
                List<Project.DataBean> list = project.getData();
                // The response's own list is sorted in place before it reaches the adapter, so the
                // adapter's section lookups follow this order.
                Collections.sort(list, new PinyinComparator());
                adapter.setDataBeans(list);
                // The index-bar listener is attached only after a successful non-empty load.
                sideBar.setOnTouchLitterChangedListener(s -> scrollToSection(s));
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, project.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, project.getMsg());
        }

    }


    private void scrollToSection(String section) {
        // Only the first character of the touched label is looked up. A result of -1 means no
        // section matched, and the list stays where it is.
        int position = adapter.getPositionForSection(section.charAt(0));
        if (position != -1 && StringUtils.isNotNull(recycle.getLayoutManager())) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycle.getLayoutManager();
            // An offset of 0 puts the section's first item at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onProjectSelected(String firstProject) {
        this.firstProject = firstProject;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectProjectFirstActivity(this);
    }

    @OnClick
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId())) return;
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    public void showProgress() {
        showLoading("");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String message, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, message, throwable);
    }


    /**
     * Each comparison recomputes the sort letters of both items and stores them, so after sorting
     * every item also carries its sort key.
     */
    public class PinyinComparator implements Comparator<Project.DataBean> {
        @Override
        public int compare(Project.DataBean lhs, Project.DataBean rhs) {
            return compareByPinyin(lhs, rhs);
        }

        public int compareByPinyin(Project.DataBean data1, Project.DataBean data2) {
            data1.setSortLetters(characterParser.getSortLetters(data1.getName()));
            data2.setSortLetters(characterParser.getSortLetters(data2.getName()));

            // "@" 排在最前，"#" 排在最后
            if (data1.getSortLetters().equals(data2.getSortLetters())) {
                // Equal keys fall back to name order; for example, two items both keyed "A" are
                // ordered by String.compareTo on their full names.
                return data1.getName().compareTo(data2.getName());
            }
            // When one key is "@" and the other is "#", both branch orders agree: data1 "@" with
            // data2 "#" returns -1 here, and the reverse pair returns 1 below.
            if ("@".equals(data1.getSortLetters()) || "#".equals(data2.getSortLetters())) {
                return -1;
            } else if ("#".equals(data1.getSortLetters()) || "@".equals(data2.getSortLetters())) {
                return 1;
            } else {
                if (data1.getSortLetters().equals(data2.getSortLetters())) {
                    return data1.getName().compareTo(data2.getName());
                }
                // Otherwise keys compare as plain strings, so "B" sorts before "C".
                return data1.getSortLetters().compareTo(data2.getSortLetters());
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void projectSecondEvent(PairEvent pairEvent) {
        // With MAIN mode and a post from the main thread, EventBus delivers the event to
        // subscribers before finish runs.
        EventBus.getDefault().post(new ProjectSelectedEvent(firstProject, pairEvent.first, pairEvent.second));
        finish();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ProjectFirstActivity.class);
        context.startActivity(intent);
    }

}
