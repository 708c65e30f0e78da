/*
 * Collects a drawn signature and submits it for an order's agreement. start passes type,
 * tagSendSms and orderId. On confirm, an empty pad is refused. When tagSendSms is "1" an SMS check
 * popup opens and submission waits for a StringEvent on the EventBus; otherwise the signature is
 * sent at once with an empty code. SignAgreementPresenter answers through showAgreement or
 * onError2. The EventBus registration made in initView is undone in onDestroy, so events are
 * received only while this screen exists.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.StringEvent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.contract.AgreementContract;
import com.ixnelia.beauty.module.cosmetology.presenter.SignAgreementPresenter;
import com.ixnelia.beauty.module.cosmetology.view.AutographView;
import com.ixnelia.beauty.module.cosmetology.view.MsgCheckPopup;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.AgreementMsgData;
import com.ixnelia.beauty.util.ActivityStack;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.DensityUtil;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutographActivity extends BaseRVActivity<SignAgreementPresenter> implements AgreementContract
        .AgreementView {
    private String type, smsTag, orderId;
    @BindView(R.id.center_text)
    TextView tvTitle;
    @BindView(R.id.view_autograph)
    AutographView autographView;
    @BindView(R.id.text_next)
    TextView tvNext;

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectAutographActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy; without it agreementMsgEvent
        // would never receive the code event.
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        setSwipeBackEnable(false);
        tvTitle.setText(R.string.title_autograph);
        tvNext.setText(R.string.common_confirm_two);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        smsTag = getIntent().getStringExtra("tagSendSms");
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({R.id.left_image, R.id.tv_autograph_clear, R.id.text_next})
    public void onClick(View view) {
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.tv_autograph_clear:
                    // After clearing, the pad gets its background color again, along with a stroke
                    // width of 4dp converted to pixels for this screen's density and the pen
                    // color.
                    autographView.clear();
                    autographView.setBackColor(getResources().getColor(R.color.F6F6F6));
                    autographView.setPaintWidth(DensityUtil.dp2px(this, 4.0f));
                    autographView.setPenColor(getResources().getColor(R.color.c_222222));
                    break;
                case R.id.text_next:
                    // getTouched blocks submitting a blank pad; with no stroke a toast is shown
                    // and nothing is sent.
                    if (autographView.getTouched()) {
                        // SMS verification is required before the signature is submitted
                        if (StringUtils.isSameString("1", smsTag)) {
                            new MsgCheckPopup(this).showPopupWindow();
                        } else {
                            showLoading();
                            // This path sends no SMS code, so the third argument is empty;
                            // agreementMsgEvent fills the same argument from the event instead.
                            presenter.signAgreement(orderId, autographView.getBitmapBase64(), "", type);
                        }
                    } else {
                        ToastUtils.getInstance().showToast(this, "您没有签名");
                    }
                    break;

            }
        }
    }

    @Override
    public void showAgreement(AgreementMsgData bean) {
        dismissLoading();
        // On success a toast is shown. Then, if data is present, order status "3" opens
        // BorrowSuccessActivity with the order id and "2", and any other status closes the screens
        // above ContractListActivity. With null data nothing further happens.
        if (CommonConstants.successCode.equals(bean.getCode())) {
            ToastUtils.getInstance().showToast(this, "签名成功");
            if (StringUtils.isNotNull(bean.getData())) {
                if (StringUtils.isSameString(bean.getData().getOrderStatus(), "3")) {
                    BorrowSuccessActivity.start(this, "", orderId,"2");
                } else {
                    ActivityStack.getInstance().finishAboveClass(ContractListActivity.class);
                }
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, bean.getCode())) {
            // The expired code sends the user to LoginActivity with "3"; every other code shows
            // the server message.
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, bean.getMsg());
        }
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(AutographActivity.this, msg, throwable);
    }

    /**
     * Empty-message overload used before each signAgreement call.
     */
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onFinish() {
    }

    public static void start(Context context, String type, String smsTag, String orderId) {
        Intent intent = new Intent(context, AutographActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tagSendSms", smsTag);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super matches the register in initView, so the bus no longer holds
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any StringEvent posted while registered. An empty or missing
     * value is ignored; otherwise the value is sent as the third signAgreement argument along with
     * the current pad bitmap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreementMsgEvent(StringEvent stringEvent) {
        // Submits the signature together with the code carried by the event
        if (StringUtils.hasLength(stringEvent.value)) {
            showLoading();
            presenter.signAgreement(orderId, autographView.getBitmapBase64(), stringEvent.value, type);
        }
    }

}
