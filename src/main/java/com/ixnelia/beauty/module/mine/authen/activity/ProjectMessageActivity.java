/*
 * Collects a project and an amount as part of the user's basic information and submits them
 * through the presenter. The project is chosen on ProjectFirstActivity and comes back as a
 * ProjectSelectedEvent, which fills the project text and projectId. The Next button becomes
 * clickable only when both the project text and the amount text are non-empty, rechecked on every
 * amount edit and every selection. After a successful save it posts PlaceholderEvent, finishes,
 * and opens UrgentContactActivity unless the stored kinsfolk status is 1 or 2.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.PlaceholderEvent;
import com.ixnelia.beauty.components.payload.ProjectSelectedEvent;
import com.ixnelia.beauty.components.view.CustomEditText;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenSubmitContract;
import com.ixnelia.beauty.module.mine.authen.presenter.BasicInfoPresenter;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.KeyboardUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectMessageActivity extends BaseRVActivity<BasicInfoPresenter> implements AuthenSubmitContract.View2 {


    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.et_amount)
    CustomEditText etAmount;
    @BindView(R.id.text_next)
    TextView mTextNext;


    /**
     * Read from the launching intent and passed unchanged to UrgentContactActivity.
     */
    private String returnType;
    /**
     * Stays "" when no user is stored in preferences.
     */
    private String userId = "";
    /**
     * Null until the first ProjectSelectedEvent arrives.
     */
    private String projectId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_message;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).init();
        mTextTitle.setText(R.string.title_project_msg);
        mTextNext.setText(R.string.common_next);
        // Both inputs start empty, so Next begins disabled.
        setNextDisabled();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only amount edits are watched here; project changes reach refreshNextState
                // through projectFirstEvent.
                refreshNextState();
            }
        });
    }

    @Override
    public void initData() {
        UserBean userBean = PreferenceHelper.getUser(this);
        if (userBean != null) userId = userBean.getUserId();
        returnType = getIntent().getStringExtra("returnType");
    }

    @OnClick
    public void onClick(View view) {
        // The keyboard is hidden before the click filter, so even rejected taps close it.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(view.getId())) return;
        switch (view.getId()) {
            case R.id.text_next:
                showProgress();
                // The project label is sent with its spaces removed and the amount trimmed,
                // together with projectId from the last selection.
                presenter.saveBasicInfo("2", userId, StringUtils.removeSpaces(tvProject.getText().toString()),
                        etAmount.getText().toString().trim(), projectId);
                break;
            case R.id.ll_select_project:
                // The chosen project comes back as a ProjectSelectedEvent rather than as an
                // activity result.
                ProjectFirstActivity.start(this);
                break;

            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSubmit(BaseBean baseBean) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
            UserStaticBean userStaticBean = PreferenceHelper.getUserStatic(this);
            EventBus.getDefault().post(new PlaceholderEvent());
            finish();
            // A status of 1 or 2 skips the contact step, and any other value, such as 0, opens it
            // with the same returnType. finish only schedules the close, so this context can still
            // start the next screen.
            if (userStaticBean.getKinsfolkStatus() != 1 && userStaticBean.getKinsfolkStatus() != 2) {
                UrgentContactActivity.start(this, returnType);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, baseBean.getMsg());
        }
    }


    private void refreshNextState() {
        // The project is checked first, and either empty field restores the disabled look and
        // blocks clicks.
        if (StringUtils.isEmpty(tvProject.getText().toString())) {
            setNextDisabled();
            return;
        }
        if (StringUtils.isEmpty(etAmount.getText().toString())) {
            setNextDisabled();
            return;
        }
        // Both fields are non-empty, so the button switches to the active background.
        mTextNext.setBackgroundResource(R.drawable.round_bg_36);
        mTextNext.setClickable(true);
    }


    private void setNextDisabled() {
        mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        mTextNext.setClickable(false);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectProjectMessageActivity(this);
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void projectFirstEvent(ProjectSelectedEvent projectSelectedEvent) {
        // The label is shown as parent/child, so a parent "A" with a child "B" reads "A/B".
        tvProject.setText(projectSelectedEvent.parentName + "/" + projectSelectedEvent.childName);
        // Multi-line labels align to the start, and single-line labels align to the end.
        if (tvProject.getLineCount() > 1) {
            tvProject.setGravity(Gravity.START);
        } else {
            tvProject.setGravity(Gravity.END);
        }
        // Each new selection replaces projectId, so the submit uses the latest choice.
        projectId = projectSelectedEvent.projectId;
        refreshNextState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * initData reads the returnType back under the same key.
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, ProjectMessageActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }


}
