/*
 * Splits payment into presenter calls and view callbacks. The presenter loads a user's default
 * card, sends a verification code for a plan, amount, card, repayment type and order, and confirms
 * a payment. The view receives pay details, the confirmation, the status, the result with a repay
 * flag and the default card.
 */
package com.ixnelia.beauty.module.cosmetology.contract;

import com.ixnelia.beauty.base.BaseContract;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.ConfirmPayData;
import com.ixnelia.beauty.network.bean.PayMsgData;
import com.ixnelia.beauty.network.bean.PayStatusData;

public interface PayContract {
    interface PayPresenter<T> extends BaseContract.Presenter<T> {
        void loadBankCardDefault(String userId);
        void sendVerificationCode(String repaymentPlanId, String amount, String bankCardId, String repaymentType, String orderId);
        /**
         * Unlike sendVerificationCode, this takes no card or order id.
         */
        void confirmPay(String repaymentPlanId, String amount, String repaymentType);
    }

    interface PayView extends BaseContract.ErrorCallback {
        void showPayMsg(PayMsgData payMsgData);
        void showConfirmPay(ConfirmPayData data);
        void showPayStatus(PayStatusData data);
        void showPayResult(BaseBean bean, boolean isRepay);
        void showPayBankCard(BankCardDefaultData data);
    }
}
