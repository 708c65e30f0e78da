/*
 * Lets the user review and correct identity card fields, submit them, and then go on to the
 * liveness check. A sticky IdCardEvent fills the form and stores the bean that the confirm click
 * later edits and submits. Whenever the typed ID number changes, it is parsed again to fill in sex
 * and birthday. The confirm button turns active only when every field is filled and the number
 * parses. The presenter returns its result through showStatus. On success, the liveness license is
 * checked, and renewed if it is invalid or close to expiry, before LivenessActivity opens with the
 * same returnType.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.IdCardEvent;
import com.ixnelia.beauty.components.payload.PlaceholderEvent;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenStatusContract;
import com.ixnelia.beauty.module.mine.authen.idcard.IdCardParser;
import com.ixnelia.beauty.module.mine.authen.presenter.IdentityAuthPresenter;
import com.ixnelia.beauty.module.mine.authen.view.linkface.liveness.LivenessActivity;
import com.ixnelia.beauty.network.bean.IdCardData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.network.LFLiDownloadManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View2 of the auth contract: the presenter reports the submit outcome through
 * showStatus, onError2 and onFinish.
 */
public class IdCardModifyActivity extends BaseRVActivity<IdentityAuthPresenter> implements AuthenStatusContract.View2 {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.edit_modify_name)
    EditText mEditName;
    @BindView(R.id.text_modify_sex)
    TextView mEditSex;
    @BindView(R.id.text_modify_birthday)
    TextView mEditBirthday;
    @BindView(R.id.edit_modify_address)
    EditText mEditAddress;
    @BindView(R.id.edit_modify_card)
    EditText mEditIdCard;
    @BindView(R.id.text_next)
    TextView mTextNext;
    /**
     * Read from the stored user in initData. It stays null when no user is saved and is passed to
     * the presenter as it is.
     */
    private String userId;
    /**
     * Comes from the "returnType" extra that start puts in and is handed unchanged to
     * LivenessActivity.launch.
     */
    private String returnType;
    /**
     * Assigned only in idCardEvent. The confirm click overwrites its five edited fields and
     * submits it; every other field keeps the value from the event.
     */
    private IdCardData.DataBean dataBean;

    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static IdCardModifyActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_card_modify;
    }

    @Override
    public void initView() {
        // Registering delivers any sticky IdCardEvent at once. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        instance = this;
        mTextTitle.setText(R.string.title_auth_id_card);
        mTextNext.setText(R.string.common_confirm_msg);
        returnType = getIntent().getStringExtra("returnType");
    }

    /**
     * The button is clickable only when all five fields are non-empty and the sex field does not
     * hold the error text that the ID watcher writes for an unparseable number. For example, a
     * filled name, address and number with the sex field showing that error text keeps the button
     * gray and unclickable.
     */
    private void updateNextButton() {
        if (StringUtils.isEmpty(mEditName.getText().toString())) {
            mTextNext.setClickable(false);
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        } else if (StringUtils.isEmpty(mEditSex.getText().toString())) {
            mTextNext.setClickable(false);
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        } else if (StringUtils.isEmpty(mEditBirthday.getText().toString())) {
            mTextNext.setClickable(false);
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        } else if (StringUtils.isEmpty(mEditAddress.getText().toString())) {
            mTextNext.setClickable(false);
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        } else if (StringUtils.isEmpty(mEditIdCard.getText().toString())) {
            mTextNext.setClickable(false);
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        } else if (StringUtils.isSameString("身份证输入错误,无法识别", mEditSex.getText().toString())) {
            mTextNext.setClickable(false);
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        } else {
            mTextNext.setClickable(true);
            mTextNext.setBackgroundResource(R.drawable.round_bg_36);
        }
    }

    @Override
    public void initData() {
        UserBean userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        bindListeners();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectIdCardModifyActivity(this);
    }

    /**
     * Name and address changes only recheck the button. ID number changes also recompute sex and
     * birthday. Focus changes on the name and ID fields trigger the check as well.
     */
    private void bindListeners() {
        mEditName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                updateNextButton();
            }
        });
        TextWatcher nextButtonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        };
        mEditName.addTextChangedListener(nextButtonWatcher);
        mEditAddress.addTextChangedListener(nextButtonWatcher);
        mEditIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                updateNextButton();
            }
        });
        mEditIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number is parsed on every change, but sex and birthday are filled only when
                // CommonUtils.isValidIdCard accepts the whole text. A partly typed number
                // therefore shows the error text in both fields.
                IdCardParser idCard = new IdCardParser(s.toString());
                if (CommonUtils.isValidIdCard(s.toString())) {
                    String month = idCard.getBirthMonth() + "";
                    String day = idCard.getBirthDay() + "";
                    // Month and day are padded to two digits, so year 1990, month 3, day 7 yields
                    // "19900307".
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    String birthday = idCard.getBirthYear() + month + day;
                    mEditSex.setText(idCard.getGender());
                    mEditBirthday.setText(birthday);
                } else {
                    mEditSex.setText("身份证输入错误,无法识别");
                    mEditBirthday.setText("身份证输入错误,无法识别");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after onTextChanged has already rewritten the sex field, so the button
                // check sees the newly derived value.
                updateNextButton();
            }
        });
    }

    /**
     * The returnType travels as the "returnType" extra and is read back in initView.
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, IdCardModifyActivity.class);
        intent.putExtra("returnType",returnType);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    String name = mEditName.getText().toString();
                    String sex = mEditSex.getText().toString();
                    String birthday = mEditBirthday.getText().toString();
                    String address = mEditAddress.getText().toString();
                    String idCard = mEditIdCard.getText().toString();
                    // The form only edits the bean supplied by idCardEvent, so that event has to
                    // arrive before confirm is pressed.
                    dataBean.setName(name);
                    dataBean.setSex(sex);
                    dataBean.setDateBirth(birthday);
                    dataBean.setAddress(address);
                    dataBean.setIdCard(idCard);
                    submitIdCard(dataBean);
                    break;
            }
        }
    }

    /**
     * Loading stays visible until showStatus, onError2 or onFinish dismisses it. Sex is sent as
     * "0" when the text is "女" and as "1" for anything else, including "男". Agency, nation,
     * validity dates and card types are passed straight from the event bean.
     */
    private void submitIdCard(IdCardData.DataBean dataBean) {
        showLoading("");
        presenter.submitIdentityAuth(userId, dataBean.getName(), dataBean.getIdCard(), dataBean.getAgency(),
                dataBean.getDateBirth(), dataBean.getNation(), StringUtils.isSameString("女", dataBean.getSex()) ? "0" : "1", dataBean.getAddress(),
                dataBean.getValidDateBegin(), dataBean.getValidDateEnd(), dataBean.getCardTypeFront(), dataBean.getCardTypeBack());
    }

    @Override
    public void showStatus(BaseBean baseBean) {
        dismissLoading();
        // The success code leads to the liveness flow, the expired code sends the user to login,
        // and any other code shows the server message in a single-button dialog.
        if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
            // The PlaceholderEvent is posted before the liveness check so that subscribers hear of
            // the success even if the license step later fails.
            EventBus.getDefault().post(new PlaceholderEvent());
            ToastUtils.getInstance().showToast(IdCardModifyActivity.this, "身份证认证成功");
            checkLivenessLicense();
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            LoginActivity.start(IdCardModifyActivity.this, "3");
        } else {
            new CommonDialog.Builder(IdCardModifyActivity.this)
                    .setTitle(baseBean.getMsg())
                    .setDoubleButton(false)
                    .show();
        }
    }

    private void checkLivenessLicense() {
        // The license path is relative: "liveness_license" joined by the platform separator to the
        // license file name.
        String licPath = "liveness_license" + File.separator + "LinkfaceID.lic";
        LFLivenessSDK.getInstance(this)
                .initLicPath(licPath, "LinkfaceID.lic");
        try {
            int remainDays = LFLivenessSDK.getInstance(this).getRemainingDays();
            // A download happens when the license is invalid or fewer than 5 days remain. With 4
            // days left, the download runs; with 5 days, LivenessActivity launches directly.
            if (!LFLivenessSDK.getInstance(this).checkLicenseValid() || remainDays < 5) {
                String url = "https://cloud-license.linkface.cn/json/YOUR_LICENSE_ID.json";
                LFLiDownloadManager.getInstance(this).downLoadLic(url, new LFLiDownloadManager.DownloadListener() {
                    @Override
                    public void onDownload(boolean success, String s) {
                        // The next screen opens only after a successful download. On failure, the
                        // listener's message is shown and the user stays here.
                        if (success) {
                            LivenessActivity.launch(IdCardModifyActivity.this,returnType);
                        } else {
                            ToastUtils.getInstance().showToast(IdCardModifyActivity.this, s);
                        }
                    }
                });
            } else {
                LivenessActivity.launch(IdCardModifyActivity.this,returnType);
            }
        } catch (IllegalArgumentException e) {
            CrashReport.postCatchedException(e);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            ToastUtils.getInstance().showToast(this, e.getMessage());
        }
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * Because the subscription is sticky, it receives the most recent IdCardEvent even if that
     * event was posted before this screen registered. It runs on the main thread so it can write
     * to the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void idCardEvent(IdCardEvent event) {
        dataBean = event.data;
        // getName is preferred, with getRealName as the fallback when the name is null or empty.
        if (dataBean.getName() != null && !TextUtils.isEmpty(dataBean.getName())) {
            mEditName.setText(dataBean.getName());
        } else {
            mEditName.setText(dataBean.getRealName());
        }
        // Sex code "0" is shown as "女", "1" as "男" and "2" as blank. Any other value, such as text
        // that already reads "男", is shown verbatim.
        if ("0".equals(dataBean.getSex()) ||
                "1".equals(dataBean.getSex()) ||
                "2".equals(dataBean.getSex())) {
            if ("0".equals(dataBean.getSex())) {
                mEditSex.setText("女");
            } else if ("1".equals(dataBean.getSex())) {
                mEditSex.setText("男");
            } else {
                mEditSex.setText("");
            }
        } else {
            mEditSex.setText(dataBean.getSex());
        }
        mEditBirthday.setText(dataBean.getDateBirth());
        mEditAddress.setText(dataBean.getAddress());
        // If the ID watcher is already attached, setting this text reparses the number and
        // overwrites the sex and birthday set just above.
        mEditIdCard.setText(dataBean.getIdCard());
        // This check is called explicitly because setText on the sex and birthday views triggers
        // no watcher, and the other watchers may not be attached yet when the sticky event
        // arrives.
        updateNextButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The static handle is cleared only if it still points here, so a newer instance
        // registered in the meantime is kept.
        if (instance == this) {
            instance = null;
        }
    }

}
