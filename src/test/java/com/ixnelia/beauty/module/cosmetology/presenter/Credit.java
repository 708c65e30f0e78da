package com.ixnelia.beauty.module.cosmetology.presenter;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserBean;


import backend.Quota;

/**
 * Shared steps of the credit tests: a logged-in user with a granted quota, a loan order, its signing.
 */
public final class Credit {

    public static final String AUTOGRAPH = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    public final BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
    public final BackendRule backend;
    public UserBean user;
    public String cardId;

    public Credit(BackendRule backend) {
        this.backend = backend;
    }

    /** Logs in as LoginActivity does. */
    public Credit loggedIn() {
        user = backend.logIn("13800138000");
        return this;
    }

    /** Logs in and grants the quota. */
    public Credit granted() {
        loggedIn();
        cardId = Quota.grant(backend.server, user.getUserId());
        return this;
    }

    /** A 3000.00 loan in 3 periods; returns its order id. */
    public String order() {
        return api.createOrder(cardId, "3000", "3", "0.0125").toBlocking().first().getData().getOrderId();
    }

    /** Signs all agreements of the order with the SMS code. */
    public void signAll(String orderId) {
        api.sendAgreementSms(user.getUserId()).toBlocking().first();
        String code = backend.server.lastSms("13800138000");
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            api.signAgreement(orderId, AUTOGRAPH, code, type).toBlocking().first();
        }
    }
}
