/*
 * Shows a popup, built from the popup_protocol layout, that lists three agreements and opens the
 * tapped one in MyWebView using a URL given to the constructor. The constructor stores the context
 * and the three URLs, then binds through ButterKnife, which uses AgreementPopup_ViewBinding to
 * send taps on the three rows to onClick. onClick lets a tap through only when ClickFilter allows
 * its view id, then picks the URL from the row id. The show and dismiss animations are loaded from
 * the application instance.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.components.view.MyWebView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 签约约定popup
 */

public class AgreementPopup extends BasePopupWindow {
    /**
     * The caller's context, used both to start MyWebView and to show toasts.
     */
    private Context context;

    private String transferUrl; //债权转让通知书
    private String personalLoanUrl; //个人借款合同
    private String collectionAccountUrl; //收款账户确认函

    /**
     * Each row opens its own agreement in a web view. If that row's URL is null or empty, a toast
     * is shown and dismiss() is not called.
     */
    @OnClick({R.id.ll_person_borrow, R.id.ll_collection_account, R.id.ll_transfer})
    public void onClick(View v) {
        // A tap that ClickFilter refuses falls through with no page, no toast and no dismiss.
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.ll_person_borrow:
                    if (StringUtils.hasLength(personalLoanUrl)) {
                        MyWebView.start(context, personalLoanUrl, "个人借款合同");
                        // dismiss() runs only after a page has been opened.
                        dismiss();
                    } else {
                        ToastUtils.getInstance().showToast(context, "协议暂时无法查看");
                    }
                    break;
                case R.id.ll_collection_account:
                    if (StringUtils.hasLength(collectionAccountUrl)) {
                        MyWebView.start(context, collectionAccountUrl, "收款账户确认函");
                        dismiss();
                    } else {
                        ToastUtils.getInstance().showToast(context, "协议暂时无法查看");
                    }
                    break;
                case R.id.ll_transfer:
                    if (StringUtils.hasLength(transferUrl)) {
                        MyWebView.start(context, transferUrl, "债权转让通知书");
                        dismiss();
                    } else {
                        ToastUtils.getInstance().showToast(context, "协议暂时无法查看");
                    }
                    break;

            }
        }
    }

    /**
     * The parameters come in the order personal loan, collection account, transfer, which is not
     * the order the fields are declared in. Swapping two arguments would open the wrong agreement
     * from a row.
     */
    public AgreementPopup(Context context, String personalLoanUrl, String collectionAccountUrl, String transferUrl) {
        super(context);
        this.context = context;
        this.personalLoanUrl = personalLoanUrl;
        this.collectionAccountUrl = collectionAccountUrl;
        this.transferUrl = transferUrl;
        // No row has a click listener until this bind runs, so the fields above are already set
        // before any tap can reach onClick.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_protocol);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.popup_show);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.popup_dismiss);
    }
}
