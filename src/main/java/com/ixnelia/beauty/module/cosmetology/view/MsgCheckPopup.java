/*
 * Shows a popup, built from popup_msg_check, where the user requests an SMS code for the stored
 * user and then enters it. The constructor binds the fields through ButterKnife, reads the saved
 * user from PreferenceHelper and shows the phone number. Tapping the get-code view calls
 * sendAgreementSms on an io thread and handles the reply on the main thread; on success it starts
 * a 60-second CodeCountDownTimer on tvGetCode. Confirming hands the entered code to other screens
 * through an EventBus StringEvent rather than a return value.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.components.payload.StringEvent;
import com.ixnelia.beauty.components.view.CustomEditText;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserBean;

import rx.Subscriber;

import razerdp.basepopup.BasePopupWindow;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 短信验证码
 */
public class MsgCheckPopup extends BasePopupWindow {
    @BindView(R.id.tv_msg_phone)
    TextView tvPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_msg_check_code)
    CustomEditText etMsgCode;

    /**
     * Set from the saved user in the constructor. It stays null when no user is stored and is then
     * still passed to the SMS request.
     */
    private String userId;
    private Context context;

    public MsgCheckPopup(Context context) {
        super(context);
        // Binding has to come before the tvPhone.setText call below, because the @BindView fields
        // are null until it runs.
        ButterKnife.bind(this, getContentView());
        this.context = context;
        // Touches outside the popup do not close it. Within this class it closes only through the
        // close view or a confirmed code.
        setAllowDismissWhenTouchOutside(false);
        UserBean user = PreferenceHelper.getUser(context);
        if (StringUtils.isNotNull(user)) {
            userId = user.getUserId();
            tvPhone.setText(user.getPhone());
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_msg_check_confirm, R.id.tv_popup_close})
    public void onClick(View v) {
        // Each tap goes through ClickFilter by view id after ButterKnife's own debouncing, and a
        // refused tap does nothing.
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.tv_get_code:
                    // On the success code a countdown is started on tvGetCode. The expired code
                    // opens login with "3", and any other code shows the server message. onError
                    // shows a toast, so a failed request is reported to the user.
                    BeautyApi.getInstance().sendAgreementSms(userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.getInstance().showToast(context, "获取验证码失败，请稍后重试");
                                }

                                @Override
                                public void onNext(BaseBean baseBean) {
                                    handleResponse(baseBean);
                                }

                                public void handleResponse(BaseBean baseBean) {
                                    if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
                                        // 60000 ms with a 1000 ms step counts down once a second.
                                        // A new timer is created on every successful request.
                                        CodeCountDownTimer countDownTimer = new CodeCountDownTimer(context, tvGetCode, 60000, 1000);
                                        countDownTimer.start();
                                    }else if (StringUtils.isSameString(CommonConstants.expiredCode,baseBean.getCode())){
                                        LoginActivity.start(context,"3");
                                    }else {
                                        ToastUtils.getInstance().showToast(context, baseBean.getMsg());
                                    }

                                }
                            });
                    break;
                case R.id.tv_msg_check_confirm:
                    // Trimming means input made only of spaces counts as empty.
                    String code = etMsgCode.getText().toString().trim();
                    // The trimmed code is posted as a StringEvent after dismiss(). Empty input only
                    // shows a toast and posts nothing.
                    if (StringUtils.hasLength(code)) {
                        dismiss();
                        EventBus.getDefault().post(new StringEvent(code));
                    } else {
                        ToastUtils.getInstance().showToast(context, "请输入短信验证码");
                    }
                    break;
                case R.id.tv_popup_close:
                    // Closing dismisses the popup without posting any StringEvent.
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_msg_check);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Uses the same show and dismiss animations as the other popups here, loaded from the
        // application instance.
        return AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.popup_show);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.popup_dismiss);
    }
}
