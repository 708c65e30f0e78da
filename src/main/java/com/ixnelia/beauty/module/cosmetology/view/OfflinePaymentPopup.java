/*
 * Shows a popup, built from popup_offline_payment, whose web view loads the page that
 * CommonUtils.buildRepaymentUrl builds from the argument "2" as soon as the popup is constructed.
 * It uses the same show and dismiss animations as the other popups.
 */
package com.ixnelia.beauty.module.cosmetology.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.components.view.X5WebView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 线下还款
 */

public class OfflinePaymentPopup extends BasePopupWindow {
    public OfflinePaymentPopup(Context context) {
        super(context);
        // This id must resolve to an X5WebView in the popup's content, or the cast or the loadUrl
        // call fails.
        X5WebView webView = (X5WebView) findViewById(R.id.web_view_offline);
        webView.loadUrl(CommonUtils.buildRepaymentUrl("2"));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_offline_payment);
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
