/*
 * Hosts the app's four bottom tabs, each a fragment added into R.id.fragment the first time it is
 * shown and then switched with hide and show, so its state survives. initData reads the stored
 * user, registers the device, asks the presenter for an update check and requests phone-state and
 * location permissions; a grant starts FMAgent on a pool thread. The presenter answers through
 * onUpdateLoaded, which sets tab visibility and may offer an upgrade that leads to downloadApk.
 * Progress from UpdateManager then reaches the downloading dialog. EventBus delivers login, logout
 * and tab events on the main thread between registration in initView and unregistration in
 * onDestroy.
 */
package com.ixnelia.beauty.module.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.google.gson.Gson;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.AppFlags;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.components.payload.ClearEvent;
import com.ixnelia.beauty.components.payload.IntEvent;
import com.ixnelia.beauty.components.payload.TokenEvent;
import com.ixnelia.beauty.module.cosmetology.fragment.BeautyStageFragment;
import com.ixnelia.beauty.module.goods.fragment.GoodsFragment;
import com.ixnelia.beauty.module.home.util.upgrade.DownloadProgress;
import com.ixnelia.beauty.module.home.util.upgrade.UpdateManager;
import com.ixnelia.beauty.module.home.contract.UpdateContract;
import com.ixnelia.beauty.module.home.fragment.HomeFragment;
import com.ixnelia.beauty.module.home.fragment.MineFragment;
import com.ixnelia.beauty.module.home.presenter.MainPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.setting.dialog.DownloadingDialog;
import com.ixnelia.beauty.module.mine.setting.dialog.UpdateDialog;
import com.ixnelia.beauty.network.bean.Notice;
import com.ixnelia.beauty.network.bean.UpdataData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.AppInfoUtils;
import com.ixnelia.beauty.util.AuthRouter;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.LogUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ThreadPoolManager;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UpdateContract.HomeView so the injected MainPresenter can send update results and
 * errors back to this activity.
 */
public class MainActivity extends BaseRVActivity<MainPresenter> implements UpdateContract.HomeView {


    /**
     * Left empty, so this callback has no effect on the activity.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Bottom menu tabs. switchTab marks exactly one of them selected, and onUpdateLoaded may
     * change whether the stage and goods tabs are visible.
     */
    @BindView(R.id.layout_menu_home)
    LinearLayout mlayoutMenuHome;
    @BindView(R.id.layout_menu_stage)
    LinearLayout mlayoutMenuStage;
    @BindView(R.id.layout_menu_mine)
    LinearLayout mlayoutMenuMine;
    @BindView(R.id.layout_menu_goods)
    LinearLayout llGoods;
    @BindView(R.id.image_ad)
    ImageView mImageAd;
    /**
     * Set to this in initView; onUpdateLoaded uses it to open the login screen.
     */
    Context context;
    /**
     * Holds the transaction most recently begun by switchTab, which commits it at the end of the
     * same call.
     */
    private FragmentTransaction transaction;
    /**
     * Each tab fragment stays null until switchTab first adds it or initView recovers it from the
     * fragment manager. A non-null fragment is already in the container and only needs to be shown
     * or hidden.
     */
    private HomeFragment homeFragment;
    private BeautyStageFragment stageFragment;
    private GoodsFragment goodsFragment;
    private MineFragment mineFragment;

    /**
     * Null means logged out, and switchTab then refuses tab 1. It is set from preferences in
     * initData and on TokenEvent, and cleared on ClearEvent.
     */
    private UserBean userBean;
    /**
     * Created by the first showDownloadingDialog call and reused after that.
     */
    private DownloadingDialog downloadingDialog;

    @Override
    public void initView() {
        // Registration must happen before any TokenEvent, ClearEvent or IntEvent can reach this
        // activity.
        EventBus.getDefault().register(this);
        context = this;
        immersionBar.statusBarColor(R.color.white).statusBarView(R.id.top_view).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        immersionBar.statusBarDarkFont(false).init();

        // A recreated activity gets its tabs back from the fragment manager, so none is added twice.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            else if (fragment instanceof BeautyStageFragment) stageFragment = (BeautyStageFragment) fragment;
            else if (fragment instanceof GoodsFragment) goodsFragment = (GoodsFragment) fragment;
            else if (fragment instanceof MineFragment) mineFragment = (MineFragment) fragment;
        }
        // Home starts selected. If fragments were recovered above, this shows home and hides the
        // others.
        switchTab(0);

    }

    private boolean initialized = false;
    /**
     * Channel names for which the goods tab appears when the stage tab is hidden. The list is
     * filled in initData before checkUpdate is requested.
     */
    private List<String> channels = new ArrayList<>(16);
    /**
     * Empty while logged out. It takes the stored user's id on init and on login, and is reset on
     * logout.
     */
    private String userId = "";

    @Override
    public void initData() {
        // Only a stored user leads to device registration, to tagging crash reports with the phone
        // number and to the pending-cancel check.
        userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
            presenter.registerDevice(userId);
            CrashReport.setUserId(userBean.getPhone());
            // When StringUtils.hasLength accepts the stored id, the presenter is asked to cancel
            // that payment.
            String cancelOneId = (String) PreferenceHelper.readSerializable(this, "cancel_sell_reim_one_id");
            if (StringUtils.hasLength(cancelOneId)) {
                presenter.cancelPayment(cancelOneId);
            }
        }
        channels.add("xmzb");
        presenter.checkUpdate();

        requestPermissions();
        //升级下载
        UpdateManager.observeProgress().subscribe(progress -> updateDownloadProgress(progress));
        // The extra set by start holds a Notice as JSON. A non-empty URL opens it in MyWebView
        // with its title. Otherwise only the skip type is wrapped into a type JSON string for
        // AuthRouter.
        String notification = getIntent().getStringExtra("notification");
        if (!TextUtils.isEmpty(notification)) {
            Notice notice = new Gson().fromJson(notification, Notice.class);
            if (!TextUtils.isEmpty(notice.getUrl())) {
                MyWebView.start(this, notice.getUrl(), notice.getTitle());
            } else {
                AuthRouter.handlePushMessage(this, "{\"type\":\"" + notice.getSkipType() + "\"}");
            }
        }
    }

    /**
     * Progress is dropped while the dialog is absent or closed, and finished progress is not
     * written. Completion closes the dialog from downloadApk's subscriber instead.
     */
    private void updateDownloadProgress(DownloadProgress progress) {
        if (downloadingDialog != null && downloadingDialog.isShowing()) {
            if (progress.isNotFinished()) {
                downloadingDialog.updateProgress(progress.getCurrent(), progress.getTotal());
            }
        }
    }

    /**
     * Both permissions are asked for together.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private void requestPermissions() {
        XXPermissions
                .with(this)
                .permission(requiredPermissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is not checked, so initInBackground runs whenever this callback is
                        // called.
                        initInBackground();
                        // 进行接下来的操作，初始化黑盒等
                    }

                    // On denial nothing is started and no message is shown.
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });
    }

    /**
     * 后台初始化
     */
    private void initInBackground() {
        // Runs initBlackBox on the shared pool, which keeps FMAgent setup off the main thread.
        ThreadPoolManager.getInstance().getExecutor().execute(this::initBlackBox);
    }

    /**
     * 初始化：在后台线程中执行
     */
    private void initBlackBox() {
        // Uses the production environment. The callback only logs the string it receives.
        FMAgent.initWithCallback(this, FMAgent.ENV_PRODUCTION, (blackBox) -> {
            logBlackBox(blackBox);
        });
    }

    /**
     * 日志输出
     */
    private static void logBlackBox(String str) {
        LogUtils.logDebug("dev---------blackBox=" + str);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the component on top of the app component and injects the presenter that initData
        // and the event handlers call.
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectMainActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Presenter errors close any loading indicator and are passed on to
     * CommonUtils.handleException with their tag.
     */
    @Override
    public void onError2(String tag, Throwable e) {
        dismissLoading();
        CommonUtils.handleException(this, tag, e);
    }

    /**
     * After login the user is read again and the device is registered again. The value 2 is the
     * code switchTab gives LoginActivity when it refuses tab 1, so tab 1 opens now that userBean
     * is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(TokenEvent event) {
        userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
            presenter.registerDevice(userId);
        }
        if (StringUtils.isSameString("2", event.value)) {
            switchTab(1);
        }
    }

    @OnClick({R.id.layout_menu_home, R.id.layout_menu_stage, R.id.layout_menu_mine, R.id.layout_menu_goods})
    public void onViewClicked(View view) {
        // ClickFilter decides per view id whether a click goes through; a rejected click does
        // nothing.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.layout_menu_home:
                    switchTab(0);
                    break;
                case R.id.layout_menu_stage:
                    switchTab(1);
                    break;
                case R.id.layout_menu_mine:
                    // The mine menu maps to index 3 and goods to 2, the reverse of their order in
                    // this switch.
                    switchTab(3);
                    break;
                case R.id.layout_menu_goods:
                    switchTab(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * index	是	int	首页：0，医美：1，商城:2，我的:3
     */
    int currentTab = 0;

    private void switchTab(int index) {
        // Without a user, LoginActivity starts with code 2 and returns here before any fragment is
        // hidden, so the current tab stays on screen.
        if (index == 1 && !StringUtils.isNotNull(userBean)) {
            LoginActivity.start(this, "2");
            return;
        }
        // One transaction per switch hides every existing tab, then adds or shows the target, and
        // commits once so only one tab ends up visible.
        transaction = getSupportFragmentManager().beginTransaction();
        //先隐藏掉所有的Fragment,需要显示哪个就将它show()出来
        hideFragments(transaction);

        currentTab = index;

        switch (currentTab) {
            case 0:
                immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                mlayoutMenuHome.setSelected(true);
                mlayoutMenuStage.setSelected(false);
                llGoods.setSelected(false);
                mlayoutMenuMine.setSelected(false);
                break;
            case 1:
                // Tabs 1 and 3 use a transparent status bar, and tabs 0 and 2 use a white one.
                immersionBar.statusBarColor(R.color.transparent).init();
                if (stageFragment == null) {
                    stageFragment = BeautyStageFragment.newInstance("2");
                    transaction.add(R.id.fragment, stageFragment);
                } else {
                    transaction.show(stageFragment);
                }
                mlayoutMenuHome.setSelected(false);
                mlayoutMenuStage.setSelected(true);
                llGoods.setSelected(false);
                mlayoutMenuMine.setSelected(false);
                break;
            case 2:
                immersionBar.statusBarColor(R.color.white).init();
                if (goodsFragment == null) {
                    goodsFragment = new GoodsFragment();
                    transaction.add(R.id.fragment, goodsFragment);
                } else {
                    transaction.show(goodsFragment);
                }
                mlayoutMenuHome.setSelected(false);
                mlayoutMenuStage.setSelected(false);
                llGoods.setSelected(true);
                mlayoutMenuMine.setSelected(false);
                break;
            case 3:
                immersionBar.statusBarColor(R.color.transparent).init();
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                mlayoutMenuHome.setSelected(false);
                mlayoutMenuStage.setSelected(false);
                llGoods.setSelected(false);
                mlayoutMenuMine.setSelected(true);
                break;
            default:
                break;
        }

        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden; a null one has never been added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (stageFragment != null) {
            transaction.hide(stageFragment);
        }
        if (goodsFragment != null) {
            transaction.hide(goodsFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * The notification JSON stored here is parsed in initData. A null or empty value skips
     * notification handling.
     */
    public static void start(Context context, String notification) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("notification", notification);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(ClearEvent event) {
        userBean = null;
        userId = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(IntEvent event) {
        switchTab(event.value);
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. For example, presses at 10000 and 11500 differ by
            // 1500 and finish. A press at 12500 after one at 10000 differs by 2500 and only shows
            // the toast again with a new timestamp.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                super.onBackPressed();
            }
            // The back key is always consumed; other keys get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onUpdateLoaded(UpdataData updateData) {
        // The success code drives tab visibility and the upgrade check. The expired code opens
        // login with code 3. Any other code is ignored.
        if (StringUtils.isSameString(CommonConstants.successCode, updateData.getCode())) {
            UpdataData.DataBean bean = updateData.getData();
            if (StringUtils.isNotNull(bean)) {
                // A hidden-receive value of 1 shows the stage tab. Any other value hides it, shows
                // goods only for the listed channels, and sets AppFlags.isStageHidden to true.
                if (bean.getHiddenReceive() == 1) {//受理 1显示
                    mlayoutMenuStage.setVisibility(View.VISIBLE);
                    AppFlags.isStageHidden = false;
                } else {
                    if (channels.contains(AppInfoUtils.getChannelName())) {
                        llGoods.setVisibility(View.VISIBLE);
                    }
                    mlayoutMenuStage.setVisibility(View.GONE);
                    AppFlags.isStageHidden = true;
                }

                //版本升级
                String versionNum = bean.getVersion().replace(".", "");
                String versionOldNum = AppInfoUtils.getVersionName().replace(".", "");

                if (NumberUtils.isNumeric(versionNum) && NumberUtils.isNumeric(versionOldNum) && Integer.valueOf(versionNum) > Integer.valueOf(versionOldNum)) {
                    // Only the value 1 marks a forced upgrade, which is passed on to UpdateDialog.
                    boolean hasForcedUpgrade = StringUtils.isSameString("1", bean.getHasForcedUpgrade());
                    UpdateDialog updateDialog = new UpdateDialog(this, bean.getContent(), hasForcedUpgrade) {
                        @Override
                        public void onConfirm() {
                            // Storage permission is asked for only after the user confirms. On a
                            // grant the dialog closes, old downloads are cleared and the APK is
                            // fetched. On denial a toast explains why it is needed.
                            XXPermissions
                                    .with(MainActivity.this)
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            dismiss();
                                            clearUpdateCache();
                                            downloadApk(bean.getVersionUrl(), bean.getVersion());
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            ToastUtils.getInstance().showToast(MainActivity.this, "下载安装新版APK需要读取权限");
                                        }
                                    });
                        }
                    };
                    updateDialog.show();
                }
            }

        } else if (StringUtils.isSameString(CommonConstants.expiredCode, updateData.getCode())) {
            LoginActivity.start(context, "3");
        }
    }

    private void clearUpdateCache() {
        UpdateManager.clearDownloads();
    }

    private void downloadApk(String url, String versionName) {
        // A true result ends here with no dialog and no download.
        if (UpdateManager.installExisting(versionName, this)) {
            //本地存在直接安装
            return;
        }
        //下载
        UpdateManager
                .downloadApk(url, versionName)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onStart() {
                        // Asks for one file before opening the dialog; onNext asks for one more
                        // after each file.
                        request(1);
                        showDownloadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        hideDownloadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported to CrashReport and the dialog closes, with no
                        // message shown to the user.
                        CrashReport.postCatchedException(e);
                        hideDownloadingDialog();
                    }

                    @Override
                    public void onNext(File apkFile) {
                        request(1);
                        if (apkFile != null) {
                            UpdateManager.installApk(apkFile);
                        }
                        // The activity finishes after each emitted file, even a null one that was
                        // not installed.
                        finish();
                    }
                });
    }

    /**
     * One dialog instance is reused, so progress updates and the later dismiss reach the same
     * dialog.
     */
    protected void showDownloadingDialog() {
        if (downloadingDialog == null) {
            downloadingDialog = new DownloadingDialog(this);
        }
        downloadingDialog.show();
    }

    protected void hideDownloadingDialog() {
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
        }
    }
}
