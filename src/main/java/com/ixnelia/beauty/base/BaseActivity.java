/*
 * Base for the app's screens. onCreate registers the activity in ActivityStack and sets the
 * layout. It creates the subscription set, turns on left-edge swipe-back and, by default, the
 * immersion bar. It binds views, emits CREATE, then calls the subclass hooks in a fixed order:
 * inject, setupPresenter, initView, initData. Later lifecycle callbacks push matching events into
 * lifecycleSubject and report resume and pause to MobclickAgent. onDestroy reverses the setup. A
 * single loading dialog is managed here, and BaseFragment reaches it through its host.
 */
package com.ixnelia.beauty.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.ixnelia.beauty.util.ActivityStack;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.components.view.dialog.LoadingDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import com.gyf.barlibrary.ImmersionBar;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends SwipeBackActivity {
    /// Lifecycle
    private final BehaviorSubject<com.trello.rxlifecycle.android.ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * 加载弹框
     */
    protected LoadingDialog loadingDialog;

    /**
     * Filled in onCreate from getSwipeBackLayout and set to track the left edge only.
     */
    private SwipeBackLayout swipeBackLayout;

    /**
     * 状态栏管理对象
     */
    public ImmersionBar immersionBar;

    /**
     * Created in onCreate and unsubscribed in onDestroy, so subscriptions added by subclasses end
     * with the activity.
     */
    protected CompositeSubscription subscriptions;
    /**
     * startTime is set at the end of onCreate and endTime in onDestroy; getStayDuration needs
     * both.
     */
    private Date startTime;
    private Date endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);

        // A subclass returning 0 or a negative id gets no content view from this class.
        if (getLayoutId() >= 1) {
            setContentView(getLayoutId());
        }

        subscriptions = new CompositeSubscription();

        if (savedInstanceState != null) {
            // 重建时清空回退栈（flags 1 = 包含指定项）
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // 设置可侧划返回
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.setEdgeSize(200);
        // When isImmersionEnabled is overridden to return false, immersionBar stays null, which is
        // why onDestroy null-checks it.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        // Binding happens before the hooks below, so fields bound by ButterKnife are ready in
        // initView and initData.
        ButterKnife.bind(this);

        // BehaviorSubject keeps the latest event, so a subscriber that joins during the hooks
        // still sees CREATE.
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.CREATE);
        // inject must run before setupPresenter: BaseRVActivity attaches its presenter only if
        // injection has already set it.
        inject(BaseApplication.getInstance().getApiClient());
        setupPresenter();
        initView();
        initData();
        // Taken after all hooks have returned, so the measured stay leaves out setup time.
        startTime = new Date(System.currentTimeMillis());
    }

    /**
     * 获取状态栏高度，获取不到时返回-1
     */
    public int getStatusBarHeight() {
        // getIdentifier returns 0 when no such resource exists, so the result stays -1.
        int result = -1;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Any previous dialog is dismissed and replaced, so at most one is referenced. No dialog is
     * shown once the activity is finishing. Exceptions are reported to CrashReport instead of
     * being thrown.
     */
    public void showLoading(String message) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog(this, message);
            if (!this.isFinishing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * The reference is kept; the next showLoading dismisses it again before creating a new one.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.START);
    }


    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.RESUME);
        // Paired with MobclickAgent.onPause in onPause, so each resume has a matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the push in onCreate.
        ActivityStack.getInstance().remove(this);
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.DESTROY);
        // endTime is set before getStayDuration, which reads it.
        endTime = new Date(System.currentTimeMillis());
        getStayDuration();
        // Unsubscribing ends every subscription in the set.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

    /**
     * 获取当前activity停留时间 单位秒
     */
    protected int getStayDuration() {
        // The long difference is cast to int before the integer division. For example, start 10000
        // ms and end 12500 ms gives 2500, then 2 seconds, with the fraction dropped. Both times
        // must be set, which holds from onDestroy on.
        return (int) (endTime.getTime() - startTime.getTime()) / 1000;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar = ImmersionBar.with(this);
        // The bar created here is released in onDestroy.
        immersionBar.init();
    }


    /**
     * Values below 1 skip setContentView in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionEnabled() {
        // Subclasses return false to skip initImmersionBar.
        return true;
    }


    public abstract void initView();

    public abstract void initData();

    /**
     * Called first among the hooks, with the component from BaseApplication.
     */
    protected abstract void inject(AppComponent appComponent);

    public abstract void setupPresenter();
}
