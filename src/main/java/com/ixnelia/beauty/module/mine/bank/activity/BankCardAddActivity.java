/*
 * Binds a bank card to the signed-in user. It loads the user's phone and real name, accepts a card
 * number that is typed or scanned with the camera, and looks up the bank name once the number
 * field loses focus. It then requests an SMS code and binds the card with the code typed into a
 * dialog. Presenter replies and view events share two fields: bankNumber, which the text watcher
 * keeps current for the next button and the dialog callbacks, and binding, which keeps a late
 * bank-name reply from closing the binding loading. Each reply branches on its response code:
 * success updates the screen, the expired code opens login, and any other code shows the server
 * message as a toast.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.BankCardRefreshEvent;
import com.ixnelia.beauty.components.payload.NameEvent;
import com.ixnelia.beauty.components.view.ClearEditText;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.config.WebUrls;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.view.linkface.bean.LFBankCardViewData;
import com.ixnelia.beauty.module.mine.authen.view.linkface.presenter.LinkfaceBankCardPresenter;
import com.ixnelia.beauty.module.mine.bank.contract.BankBindContract;
import com.ixnelia.beauty.module.mine.bank.presenter.BindBankPresenter;
import com.ixnelia.beauty.module.mine.bank.view.InputMsgCodeDialog;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.AppInfoUtils;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.KeyboardUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.linkface.bankcard.BankCardActivity;
import com.linkface.network.LFLicDownloadManager;
import com.linkface.ocr.bankcard.BankCard;
import com.linkface.ocr.bankcard.LFBankCardScan;
import com.linkface.utils.LFIntentTransportData;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * The presenter field comes from the base class and is filled through inject(). As its
 * BankBindView, this activity receives showBankNames, onBaseResult for the SMS request,
 * showBindResult, showUserStatic and onError2.
 */
public class BankCardAddActivity extends BaseRVActivity<BindBankPresenter> implements BankBindContract.BankBindView {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_bank_add_name)
    TextView mTextUserName;
    @BindView(R.id.text_bank_add_phone)
    TextView mTextPhone;
    @BindView(R.id.edit_bank_add_number)
    ClearEditText mEditBank;
    @BindView(R.id.text_bank_name)
    TextView mTextBankName;
    @BindView(R.id.text_next)
    TextView mTextNext;
    /**
     * Trimmed card number, rewritten on every text change and again on focus loss. The next button
     * and the dialog callbacks read it at the moment they run, so they use whatever number the
     * field holds then.
     */
    private String bankNumber = "";
    /**
     * Taken from the launching intent in initView and returned inside NameEvent after a successful
     * bind. It is null when the intent has no such extra.
     */
    private String returnType;
    @BindView(R.id.layout_top)
    LinearLayout mLayoutTop;
    @BindView(R.id.layout_bank_name)
    LinearLayout mLayoutBankName;
    @BindView(R.id.view_bank_type)
    View mViewBankType;
    @BindView(R.id.iv_bank_select)
    ImageView ivSelect;
    @BindView(R.id.tv_bank_agreement)
    MultiActionTextView tvBankAgreement;
    @BindView(R.id.right_text)
    TextView tvRight;
    /**
     * onActivityResult handles a scan result only when it carries this code.
     */
    private final int scanRequestCode = 2000;
    /**
     * True while an SMS request is outstanding. It stops a late bank-name reply from dismissing
     * the "正在绑定中" loading. onBaseResult or onError2 resets it.
     */
    private boolean binding = false;
    /**
     * Set only in initData, and only when a saved user exists; every presenter call takes it.
     */
    private String userId;
    /**
     * Saved user. It also supplies the token and user id that go into the agreement page URL.
     */
    private UserBean userBean;
    /**
     * Created on the first successful SMS request and reused afterwards; a later success resets it
     * while it is visible.
     */
    private InputMsgCodeDialog msgCodeDialog;
    /**
     * Starts checked. The select icon toggles it, and next refuses to send the SMS request while
     * it is false.
     */
    private boolean agreementChecked = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_add;
    }

    /**
     * Reads returnType before setupViews and turns the right-hand title text into the entry to the
     * supported-banks list.
     */
    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_bank_card_add);
        returnType = getIntent().getStringExtra("returnType");
        setupViews();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.bank_check_support);
        tvRight.setTextColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    public void initData() {
        // With no saved user, nothing is loaded and userId stays null.
        userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
            mTextPhone.setText(userBean.getPhone());
            // Either showUserStatic or onError2 closes this loading.
            showLoading();
            presenter.getUserStatus(userId);
        }
    }

    /**
     * Next starts unclickable and grey. Its clickable state and background change together so that
     * they always match.
     */
    private void setupViews() {
        mTextNext.setClickable(false);
        mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);

        mEditBank.setOnFocusChangeListener((v, hasFocus) -> {
            onBankNumberFocusChanged(v, hasFocus);
        });

        mEditBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is trimmed before it is measured, so outer spaces don't count. Fifteen
                // characters enable next, while 14 keep it grey.
                bankNumber = s.toString().trim();
                if (StringUtils.hasLength(bankNumber)) {
                    if (bankNumber.length() < 15) {
                        mTextNext.setClickable(false);
                        mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
                    } else {
                        mTextNext.setClickable(true);
                        mTextNext.setBackgroundResource(R.drawable.round_bg_36);
                    }
                } else {
                    // An empty field also hides the bank-name row, so no stale bank name stays on
                    // screen.
                    mLayoutBankName.setVisibility(View.GONE);
                    mViewBankType.setVisibility(View.GONE);
                    mTextNext.setClickable(false);
                    mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
                }
            }
        });

        //监听布局状态是否变化
        mEditBank.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutChanged());

        // Makes part of the agreement text a clickable span; a tap on it goes to onAgreementClick.
        am.widget.multiactiontextview.MultiActionClickableSpan
        agreement = new am.widget.multiactiontextview.MultiActionClickableSpan(7, 16, Color.parseColor("#27C789"),
                false, true, (tv, action) -> onAgreementClick(tv, action));
        tvBankAgreement.setText(R.string.bank_add_agreement, new am.widget.multiactiontextview.MultiActionClickableSpan[]{agreement});
    }

    /**
     * The bank-name query runs only on focus loss, and only for trimmed numbers longer than 15
     * characters: 16 digits trigger it, 15 do not.
     */
    private void onBankNumberFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {//失去焦点,通过后台接口获取银行卡开户行、卡种名称
            bankNumber = mEditBank.getText().toString().trim();
            if (StringUtils.hasLength(bankNumber) && bankNumber.length() > 15) {
                // showBankNames closes this loading unless a bind is in progress.
                showLoading();
                presenter.queryBankName(bankNumber, userId);
            }
        }
    }

    /**
     * Runs on every global layout pass of the number field's view tree, so both keyboard show and
     * keyboard hide reach adjustForKeyboard.
     */
    private void onLayoutChanged() {
        adjustForKeyboard(mLayoutTop);
    }

    /**
     * With a saved user, the token, user id and Android ID are appended as query parameters;
     * without one, the bare URL opens.
     */
    private void onAgreementClick(View textView, am.widget.multiactiontextview.MultiActionClickableSpan action) {
        String url = WebUrls.withholdUrl;
        MyWebView.start(this, StringUtils.isNotNull(userBean) ? url + "?token=" + userBean.getToken() + "&userId="
                + userBean.getUserId() + "&deviceId=" + AppInfoUtils.getAndroidId() : url, "授权扣款委托书");
    }

    /**
     * @Description: 根据后台接口获取银行卡开户行、卡种名称
     */
    @Override
    public void showBankNames(BankNameData data) {
        // During an SMS request the loading belongs to that request, so this reply leaves it open.
        // Otherwise it closes the loading opened by the lookup.
        if (!binding) {
            dismissLoading();
        }
        // On success the bank-name row and divider become visible with the returned name.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            mLayoutBankName.setVisibility(View.VISIBLE);
            mViewBankType.setVisibility(View.VISIBLE);
            mTextBankName.setText(data.getData());
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    @Override
    public void showSupportBanks(SupportBankData data) {

    }

    /**
     * Builds the component on top of the app component and injects this activity.
     */
    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBankCardAddActivity(this);
    }

    /**
     * The keyboard is hidden on every tap, before the click filter. A tap that ClickFilter rejects
     * for the view id therefore still closes the keyboard but does nothing else.
     */
    @OnClick({R.id.iv_bank_select, R.id.layout_bank_camera, R.id.left_image, R.id.text_next, R.id.right_text})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.right_text:
                    SupportBankActivity.start(this);
                    break;
                case R.id.iv_bank_select:
                    // The flag and the icon flip together, so the icon always shows the state that
                    // next checks.
                    agreementChecked = !agreementChecked;
                    ivSelect.setImageResource(agreementChecked ? R.drawable.login_selected : R.drawable.login_select);
                    break;
                case R.id.layout_bank_camera:
                    // The scan starts only when camera and both storage permissions are all
                    // granted. A partial grant and a denial both lead to the same failure toast.
                    XXPermissions.with(this)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        startBankCardScan();
                                    } else {
                                        ToastUtils.getInstance().showToast(BankCardAddActivity.this, "权限获取失败");
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.getInstance().showToast(BankCardAddActivity.this, "权限获取失败");
                                }
                            });
                    break;
                case R.id.text_next:
                    //检测绑定参数是否合法
                    if (StringUtils.isEmpty(bankNumber)) {
                        ToastUtils.getInstance().showToast(this, "请输入银行卡号");
                    } else if (!agreementChecked) {
                        ToastUtils.getInstance().showToast(this, "请同意相关协议");
                    } else {
                        // binding is set before the request is sent, so a bank-name reply arriving
                        // in the meantime leaves this loading open for onBaseResult or onError2.
                        showLoading("正在绑定中...");
                        binding = true;
                        presenter.requestBindSms(userId, bankNumber);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the reply to requestBindSms, whether it came from the next button or from the
     * dialog's resend.
     */
    @Override
    public void onBaseResult(BaseBean bean) {
        dismissLoading();
        // Clearing binding here lets later bank-name replies close their own loading again.
        binding = false;
        if (StringUtils.isSameString(CommonConstants.successCode, bean.getCode())) {
            // A dialog already on screen is reset instead of stacking a second one on it;
            // otherwise a new dialog is created and shown.
            if (StringUtils.isNotNull(msgCodeDialog) && msgCodeDialog.isVisible()) {
                msgCodeDialog.reset();
            } else {
                msgCodeDialog = InputMsgCodeDialog.newInstance();
                msgCodeDialog.show(getSupportFragmentManager(), "");
                // The listener is attached after show(). Its callbacks read bankNumber and userId
                // at call time.
                msgCodeDialog.setListener(new InputMsgCodeDialog.DialogListener() {
                    @Override
                    public void onComplete(String code) {
                        showLoading("正在绑定中...");
                        // The SMS code and the card number go to bindBank, and showBindResult
                        // handles the reply.
                        presenter.bindBank(userId, bankNumber, code);
                    }

                    @Override
                    public void onResend() {
                        // Resend sets binding again, so a bank-name reply cannot close this
                        // loading before onBaseResult runs.
                        binding = true;
                        showLoading();
                        presenter.requestBindSms(userId, bankNumber);
                    }

                    @Override
                    public void onClose() {
                        // Closing the dialog only shows a toast; the card number and the agreement
                        // flag stay as they were.
                        ToastUtils.getInstance().showToast(BankCardAddActivity.this, "绑卡失败");
                    }
                });
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, bean.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, bean.getMsg());
        }
    }

    @Override
    public void showBindResult(BindBankData data) {
        dismissLoading();
        // The dialog is dismissed for every reply code, so a failed bind needs a new SMS request
        // to try again.
        msgCodeDialog.dismiss();
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            // On success the refresh event and a NameEvent carrying returnType are both posted
            // before the server message is shown and the screen finishes.
            EventBus.getDefault().post(new BankCardRefreshEvent());
            EventBus.getDefault().post(new NameEvent(returnType));
            ToastUtils.getInstance().showToast(this, data.getMsg());
            finish();
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    /**
     * Handles the reply to getUserStatus from initData. It shows the real name and saves the
     * static data to preferences; a success that carries no data shows a failure toast.
     */
    @Override
    public void showUserStatic(UserStaticData data) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())) {
            UserStaticBean staticBean = data.getData();
            if (StringUtils.isNotNull(staticBean)) {
                mTextUserName.setText(staticBean.getRealName());
                PreferenceHelper.saveUserStatic(this, staticBean);
            } else {
                ToastUtils.getInstance().showToast(this, "信息获取失败");
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, data.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    /**
     * Common error path for presenter calls. It closes any loading, clears binding so lookups
     * close their own loading again, and passes the message and throwable to
     * CommonUtils.handleException.
     */
    @Override
    public void onError2(String message, Throwable e) {
        dismissLoading();
        binding = false;
        CommonUtils.handleException(this, message, e);
    }

    /**
     * Loading without a message, used for the user-status load, the bank-name lookups and resend.
     */
    public void showLoading() {
        showLoading("");
    }

    /**
     * 打开添加银行卡页面，returnType 会随绑卡成功事件一起发送
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, BankCardAddActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

    /**
     * The back key finishes the screen directly and consumes the event; other keys go to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request with result code 1 is handled. The card is taken from the scan
        // library's transport store by key and then recognized through callbacks.
        if (requestCode == scanRequestCode && resultCode == 1) {
            BankCard bankCard = (BankCard) getTransportData("com.linkface.card.scanResult");
            if (StringUtils.isNotNull(bankCard)) {
                // A local presenter used only for recognition, separate from the injected bind
                // presenter. That is why the lookup below names
                // BankCardAddActivity.this.presenter.
                LinkfaceBankCardPresenter
                        presenter = new LinkfaceBankCardPresenter();
                presenter.recognize(bankCard, new LinkfaceBankCardPresenter.ScanCallback() {
                    @Override
                    public void onSuccess(LFBankCardViewData cardViewData) {
                        // Both callbacks post their view work with runOnUiThread, which runs it at
                        // once when already on the main thread.
                        runOnUiThread(() -> fillBankCard(cardViewData));
                    }

                    private void fillBankCard(LFBankCardViewData cardViewData) {
                        // Setting the text runs the text watcher, which updates bankNumber and
                        // enables next for 15 or more characters.
                        mEditBank.setText(cardViewData.getNumber());
                        if (StringUtils.hasLength(cardViewData.getBankName())) {
                            mLayoutBankName.setVisibility(View.VISIBLE);
                            mViewBankType.setVisibility(View.VISIBLE);
                            mTextBankName.setText(cardViewData.getBankName());
                        } else {
                            // When the scan gives no bank name, the server lookup fills the row
                            // through showBankNames instead.
                            showLoading();
                            BankCardAddActivity.this.presenter.queryBankName(cardViewData.getNumber(), userId);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        runOnUiThread(() -> showParseError());
                    }

                    private void showParseError() {
                        ToastUtils.getInstance().showToast(BankCardAddActivity.this, "解析数据失败");
                    }
                });
            }
        }
    }

    /**
     * Reads the entry and then removes it, so each scan result is used once and a later read of
     * the same key gets nothing left over.
     */
    private Object getTransportData(String action) {
        Object data = LFIntentTransportData.getInstance().getData(action);
        LFIntentTransportData.getInstance().removeData(action);
        return data;
    }

    /**
     * Points the scan library at its license file. The scanner opens at once when the license is
     * valid and has at least 5 days left, so 5 days launch directly while 4 download first.
     * Otherwise a new license is downloaded first, and the scanner opens only if the download
     * succeeds, with the failure message shown as a toast if it doesn't.
     */
    private void startBankCardScan() {
        String licensePath = File.separator + "lfOCRBankLicense"
                + File.separator + "LinkfaceID.lic";
        LFBankCardScan.getInstance().initLicensePath(this, licensePath, "LinkfaceID.lic");
        try {
            int remaindays = LFBankCardScan.getInstance().getRemainingDays(this);
            if (!LFBankCardScan.getInstance().checkLicenseValid(this) || remaindays < 5) {
                LFLicDownloadManager.getInstance().downLoadLic(this, "https://cloud-license.linkface.cn/json/YOUR_LICENSE_ID.json",
                        LFBankCardScan.getInstance().getLicPath(), new LFLicDownloadManager.DownloadListener() {
                            @Override
                            public void onDownload(boolean success, String message) {
                                if (success) {
                                    launchScanner();
                                } else {
                                    ToastUtils.getInstance().showToast(BankCardAddActivity.this, message);
                                }
                            }
                        });
            } else {
                launchScanner();
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is only reported to crash reporting. Any other exception is
            // reported and its message is also shown to the user.
            CrashReport.postCatchedException(e);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, e.getMessage());
        }
    }

    private void launchScanner() {
        // The scan result comes back to onActivityResult under scanRequestCode.
        startActivityForResult(buildScanIntent(), scanRequestCode);
    }

    private Intent buildScanIntent() {
        // The extras configure the scan screen: title, back and orientation-switch icons, guide
        // colour, image options, orientation, tip text, scan line, timeout and autofocus.
        Intent intent = new Intent(this, BankCardActivity.class);
        intent.putExtra("com.linkface.card.title", "请拍摄银行卡");
        intent.putExtra("com.linkface.card.backDrawable", R.mipmap.icon_scan_back);
        intent.putExtra("com.linkface.card.title.right.to.vertical", R.mipmap.icon_scan_bank_switch_to_vertical);
        intent.putExtra("com.linkface.card.title.right.to.horizontal", R.mipmap.icon_scan_bank_switch_to_horizontical);
        intent.putExtra("com.linkface.card.guideColor", Color.parseColor("#78FFFFFF"));
        intent.putExtra("com.linkface.card.rectifiedImage", true);
        intent.putExtra("com.linkface.card.image", true);
        intent.putExtra("com.linkface.card.orientation", 1);
        intent.putExtra("com.linkface.card.scanTips", "请将银行卡放入扫描框内");
        intent.putExtra("com.linkface.card.scan.line.status", true);
        intent.putExtra("com.linkface.card.scan.time.out", 30);
        intent.putExtra("com.linkface.card.scan.auto.focus", true);
        return intent;
    }

    //点击输入框以外的区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a press outside the focused EditText, the keyboard is hidden and the field loses
        // focus, which starts the bank-name lookup in onBankNumberFocusChanged. The press itself
        // is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mEditBank.clearFocus();
                }

            }
            return super.dispatchTouchEvent(ev);

        }
        //非按下事件交给窗口处理，未消费时由 onTouchEvent 处理。
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * @param v  当前有焦点的控件
     * @param ev 事件
     * @Description: 判断触摸点是否在输入框之外
     */
    public boolean isOutsideEditText(View v, MotionEvent ev) {
        // The comparisons are strict, so a touch exactly on an edge counts as outside: for a field
        // whose left edge is at 40, x = 40 is outside. When focus is on anything other than an
        // EditText, or nothing has focus, the method returns false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);

            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            boolean isInView = ev.getX() > left && ev.getX() < right &&
                    ev.getY() > top && ev.getY() < bottom;

            return !isInView;
        }
        return false;
    }

    /**
     * @param topLayout 界面上方的布局
     * @Description: 软键盘弹出时把布局上移键盘高度，收起时复位并隐藏
     */
    private void adjustForKeyboard(final LinearLayout topLayout) {
        // For example, a window height of 2000 and a visible bottom of 1200 give 800. That is over
        // 2000 / 3 = 666, so the keyboard counts as open and the layout moves up by 800.
        int phoneHeight = getWindow().getDecorView().getHeight();//窗口整体高度
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);//获取当前窗口可视区域位置大小
        int keyboardHeight = phoneHeight - rect.bottom;//窗口高度与可视区域底部的差值
        //差值超过窗口高度的三分之一时视为键盘已弹出
        boolean isOpenKeyboard = keyboardHeight > phoneHeight / 3;
        // The top layout is visible only while the keyboard is open. When the keyboard closes, its
        // translation is reset and it is hidden again.
        if (isOpenKeyboard) {
            topLayout.setVisibility(View.VISIBLE);
            topLayout.animate()
                    .translationY(-keyboardHeight)
                    .setDuration(0)
                    .start();
        } else {
            topLayout.animate()
                    .translationY(0)
                    .setDuration(0)
                    .start();
            topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The code dialog is closed with the screen so it does not outlive it, before
        // super.onDestroy() takes it from its fragment manager.
        if (msgCodeDialog != null) {
            msgCodeDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

}
