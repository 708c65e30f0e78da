/*
 * Runs the phone-and-code login screen. initView makes two ranges of the agreement text open web
 * pages, and onViewClicked validates input and asks the injected presenter for a code or a login.
 * The presenter's answers arrive through onValidateCodeResult, onLoginResult, onFinish or
 * onError2. A returnType extra set by start is read in initData; for "3" the screen first signs
 * the user out, and start allows only one such screen through AppFlags.isLoginOpen, which
 * onDestroy resets. On success the user is saved, a TokenEvent carrying returnType is posted and
 * the screen closes.
 */
package com.ixnelia.beauty.module.login.activity;

import am.widget.multiactiontextview.MultiActionTextView;
import am.widget.multiactiontextview.MultiActionClickableSpan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.AppFlags;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.config.WebUrls;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.ClearEvent;
import com.ixnelia.beauty.components.payload.IntEvent;
import com.ixnelia.beauty.components.payload.TokenEvent;
import com.ixnelia.beauty.components.view.ClearEditText;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.module.login.contract.LoginContract;
import com.ixnelia.beauty.module.login.countdown.CodeCountDownTimer;
import com.ixnelia.beauty.module.login.presenter.LoginPresenter;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserData;
import com.ixnelia.beauty.network.bean.ValidateCodeData;
import com.ixnelia.beauty.util.ActivityStack;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.KeyboardUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseRVActivity<LoginPresenter> implements LoginContract.View2 {
  /**
   * Read from the launching intent in initData and passed back in the TokenEvent posted after a
   * successful login. It is null when the intent carried no such extra.
   */
  private String returnType;
  @BindView(R.id.image_login_select)
  ImageView mImageSelecat;
  @BindView(R.id.text_login_agreement)
  MultiActionTextView mTextAgreement;
  @BindView(R.id.text_login_code)
  ClearEditText mTextCode;
  @BindView(R.id.text_login_get_code)
  TextView mTextGetCode;
  @BindView(R.id.text_login_phone)
  ClearEditText mTextLogin;
  @BindView(R.id.view_title)
  View mViewTitle;
  /**
   * Starts true, so the agreement counts as accepted until the user taps its row; login is refused
   * while this is false.
   */
  private boolean agreementChecked = true;

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  public void initView() {
    immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    // 8 is View.GONE, so the title view is hidden and takes no layout space.
    mViewTitle.setVisibility(8);
    LoginActivity activity = this;
    // Clickable character ranges of the agreement text
    MultiActionClickableSpan firstAction = new MultiActionClickableSpan(7, 15, Color.parseColor("#27C789"), false, true,
            (view, action) -> activity.openUserAgreement(view, action));

    MultiActionClickableSpan secondAction = new MultiActionClickableSpan(16, 24, Color.parseColor("#27C789"), false, true,
            (view, action) -> activity.openInfoAuthAgreement(view, action));

    // Both spans index into the login_agreement string resource, so that text must keep the
    // clickable words at exactly these character positions.
    mTextAgreement.setText(R.string.login_agreement, new MultiActionClickableSpan[]{firstAction, secondAction});
  }

  private void openUserAgreement(View view, MultiActionClickableSpan action) {
    MyWebView.start(this, WebUrls.USER_AGREEMENT_URL, "用户服务协议");
  }

  private void openInfoAuthAgreement(View view, MultiActionClickableSpan action) {
    MyWebView.start(this, WebUrls.INFO_AUTH_AGREEMENT_URL, "信息授权协议");
  }

  @Override
  public void initData() {
    returnType = getIntent().getStringExtra("returnType");
    // Any other returnType skips this block. For "3" the screen acts as a sign-out: it posts
    // IntEvent(0), calls ActivityStack.finishAllExcept with this class, ends the analytics
    // profile, clears the stored "UserData" preferences and posts ClearEvent.
    if (StringUtils.isSameString("3", returnType)) {
      EventBus.getDefault().post(new IntEvent(0));
      ActivityStack.getInstance().finishAllExcept(this.getClass());
      MobclickAgent.onProfileSignOff();
      PreferenceHelper.clearUserData("UserData", this);
      EventBus.getDefault().post(new ClearEvent());
    }

  }

  @Override
  protected void inject(AppComponent appComponent) {
    DaggerBeautyComponent.builder().initialize(appComponent).build().injectLoginActivity(this);
  }

  @OnClick({R.id.text_login_get_code, R.id.left_image, R.id.tv_login, R.id.layout_login_agreement})
  public void onViewClicked(View view) {
    // The keyboard is hidden before the ClickFilter check, so even a click that is filtered out
    // closes it.
    KeyboardUtils.hideKeyboard(this);
    if (ClickFilter.isClickAllowed(view.getId())) {
      switch (view.getId()) {
        case R.id.layout_login_agreement:
          // The drawable is chosen from the old value before the flip. Tapping while checked shows
          // login_select and sets the flag to false; tapping again shows login_selected and sets
          // it back to true.
          mImageSelecat.setBackgroundResource(agreementChecked ? R.drawable.login_select : R.drawable.login_selected);
          agreementChecked = !agreementChecked;
          break;
        case R.id.left_image:
          KeyboardUtils.hideKeyboard(this);
          finish();
          break;
        case R.id.text_login_get_code:
          String credential = mTextLogin.getText().toString();
          String credential1 = "1";
          // Checks run in order and stop at the first failure with one toast. A code request goes
          // out only for a non-empty phone that CommonUtils.isMobilePhone accepts, always with "1"
          // as the second argument.
          if (credential.isEmpty()) {
            ToastUtils.getInstance().showToast(this, "请输入手机号");
          } else if (!CommonUtils.isMobilePhone(credential)) {
            ToastUtils.getInstance().showToast(this, "手机号格式不正确");
          } else {
            presenter.requestValidateCode(credential, credential1);
          }
          break;
        case R.id.tv_login:
          String phone = mTextLogin.getText().toString();
          if (phone.isEmpty()) {
            ToastUtils.getInstance().showToast(this, "请输入手机号码");
          } else if (!CommonUtils.isMobilePhone(phone)) {
            ToastUtils.getInstance().showToast(this, "手机号格式不正确");
          } else if (StringUtils.isEmpty(mTextCode.getText().toString())) {
            ToastUtils.getInstance().showToast(this, "请输入验证码");
          } else if (!agreementChecked) {
            ToastUtils.getInstance().showToast(this, "请同意相关协议");
          } else {
              showLoading("正在登录");
              presenter.login(phone, mTextCode.getText().toString(), "1");
          }
      }

    }
  }

  @Override
  public void onFinish() {
    dismissLoading();
  }

  @Override
  public void onError2(String msg, Throwable e) {
    dismissLoading();
    CommonUtils.handleException(this, msg, e);
  }

  @Override
  public void onLoginResult(UserData data) {
    // Only a code equal to CommonConstants.successCode counts as success. Any other code shows the
    // server message and records a failure event, and the screen stays open.
    if (data.getCode().equals(CommonConstants.successCode)) {
      UserBean user = data.getData();
      MobclickAgent.onProfileSignIn(user.getUserId());
      Map<String, String> params = new HashMap<>();
      params.put("手机号", mTextLogin.getText().toString());

      // The phone typed into the field, not a value from the response, becomes the crash-report
      // user id and is copied onto the UserBean that gets saved.
      CrashReport.setUserId(mTextLogin.getText().toString());
      user.setPhone(mTextLogin.getText().toString());
      MobclickAgent.onEvent(this, "loginPsdSuccess", params);
      ToastUtils.getInstance().showToast(this, "登录成功");
      dismissLoading();
      // The user is stored before TokenEvent is posted and before finish, so the saved data exists
      // by the time the event goes out.
      PreferenceHelper.saveUser(this, user);
      EventBus.getDefault().post(new TokenEvent(returnType));
      finish();
    } else {
      ToastUtils.getInstance().showToast(this, data.getMsg());
      Map<String, String> params = new HashMap<>();
      params.put("手机号", mTextLogin.getText().toString());
      params.put("失败原因", data.getMsg());
      MobclickAgent.onEvent(this, "loginPsdFail", params);
    }

  }

  @Override
  public void onValidateCodeResult(ValidateCodeData data) {
      // The server message is shown whether or not the request succeeded.
      ToastUtils.getInstance().showToast(this, data.getMsg());
    if (data.getCode().equals(CommonConstants.successCode)) {
      (new CodeCountDownTimer(mTextGetCode, 60000L, 1000L, "#27C789")).start();
      MobclickAgent.onEvent(this, "loginFastMsgSuccess");
    } else {
      Map<String, String> params = new HashMap<>();
      params.put("手机号", mTextLogin.getText().toString());
      params.put("失败原因", data.getMsg());
      MobclickAgent.onEvent(this, "loginFastMsgFail", params);
    }

  }

  public static void start(Context context, String returnType) {
    // Only one login screen of return type "3" may be open at a time
    if (StringUtils.isSameString("3", returnType)) {
      // Return types other than "3" neither check nor set the flag, so they always launch.
      if (AppFlags.isLoginOpen) {
        return;
      }
      AppFlags.isLoginOpen = true;

    }
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("returnType", returnType);
    context.startActivity(intent);

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is handled here by hiding the keyboard and finishing. Returning true keeps the default
    // back handling from running as well.
    if(keyCode == KeyEvent.KEYCODE_BACK){
      KeyboardUtils.hideKeyboard(this);
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The flag is cleared whenever any login screen is destroyed, so the next start call with "3"
    // goes through.
    AppFlags.isLoginOpen = false;

  }

}
