/*
 * Shows the specific items of one project category passed in by start, lets the user pick one, and
 * hands the pick back through EventBus. initData fills the adapter from the intent's bean, and the
 * adapter reports each pick through onSpecificSelected, which stores the name and code and enables
 * the button. Tapping the button posts a PairEvent with those two values and closes the screen.
 * The button starts grey and not clickable until a pick arrives.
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
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.PairEvent;
import com.ixnelia.beauty.module.mine.authen.adapter.ProjectSpecificAdapter;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ProjectSecondActivity extends BaseActivity implements ProjectSpecificAdapter.OnSpecificSelectListener {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycle_project_specific)
    RecyclerView recycle;
    @BindView(R.id.text_next)
    TextView tvNext;

    private ProjectSpecificAdapter projectAdapter;
    /**
     * Filled by onSpecificSelected; a later pick overwrites both values.
     */
    private String selectedProjectCode;
    private String selectedProjectName;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectProjectSecondActivity(this);
    }

    @Override
    public void onSpecificSelected(int position, String code, String name, int specificCode) {
        // A position below 0 is ignored, leaving the button state and any earlier pick as they
        // were; the int code is turned into the String form that the event carries.
        if (position > -1) {
            setNextEnabled(true);
            selectedProjectName = name;
            selectedProjectCode = NumberUtils.intToString(specificCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_specific;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        tvNext.setText("选择");
        setNextEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        projectAdapter = new ProjectSpecificAdapter(this);
        projectAdapter.setOnSpecificSelectListener(this);
        recycle.setAdapter(projectAdapter);
    }

    @Override
    public void setupPresenter() {
    }

    @Override
    public void initData() {
        Project.DataBean bean = (Project.DataBean) getIntent().getSerializableExtra("bean");
        // Without a bean, the title and the list stay empty.
        if (StringUtils.isNotNull(bean)) {
            centerText.setText(bean.getName());
            projectAdapter.setProjectBeans(bean.getProjectInfos());
        }
    }

    /**
     * Clickability and background change together, so a grey button is also one that ignores taps.
     */
    public void setNextEnabled(boolean hasSelected) {
        tvNext.setClickable(hasSelected);
        tvNext.setBackgroundResource(hasSelected ? R.drawable.round_bg_36 : R.drawable.round_bg_gray_36);

    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View v) {
        // Taps pass through ClickFilter by view id; a rejected tap does nothing.
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    // The event carries the name first, then the code; the result goes out on the
                    // bus rather than as an activity result.
                    EventBus.getDefault().post(new PairEvent(selectedProjectName, selectedProjectCode));
                    finish();
                    break;
            }
        }
    }

    /**
     * The bean goes in as a serializable extra under "bean", the key initData reads back with a
     * cast to Project.DataBean.
     */
    public static void start(Context context, Project.DataBean bean) {
        Intent intent = new Intent(context, ProjectSecondActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }
}
