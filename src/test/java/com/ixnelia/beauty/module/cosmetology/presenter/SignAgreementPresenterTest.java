/*
 * Signs the five agreements of a new order through SignAgreementPresenter, first with a wrong SMS
 * code and then with the right one. Every answer, refused or not, reaches showAgreement and is
 * appended to the list, so the list size counts the calls answered so far. Any onError2 fails the
 * test.
 */
package com.ixnelia.beauty.module.cosmetology.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.contract.AgreementContract;
import com.ixnelia.beauty.network.bean.AgreementMsgData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignAgreementPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void signsWithSmsCodeAndRefusesWrongOne() {
        Credit credit = new Credit(backend).granted();
        String orderId = credit.order();
        List<AgreementMsgData> got = new ArrayList<>();
        SignAgreementPresenter presenter = new SignAgreementPresenter(credit.api);
        presenter.attachView(new AgreementContract.AgreementView() {
            public void showAgreement(AgreementMsgData data) { got.add(data); }
            public void onError2(String model, Throwable e) { throw new AssertionError(e); }
            public void onFinish() { }
        });
        // as MsgCheckPopup sends the code, then AutographActivity signs each agreement
        credit.api.sendAgreementSms(credit.user.getUserId()).toBlocking().first();
        String code = backend.server.lastSms("13800138000");
        // The prefix "x" makes the code wrong. The refusal comes back as an answer with a message,
        // not through onError2.
        presenter.signAgreement(orderId, Credit.AUTOGRAPH, "x" + code, "1");
        MainLooper.idleUntil(() -> got.size() == 1);
        assertEquals("短信验证码错误", got.get(0).getMsg());
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            presenter.signAgreement(orderId, Credit.AUTOGRAPH, code, type);
            // The refusal sits at index 0, so the answer for type n lands at index n, and the wait
            // for size n + 1 holds until it arrives. For example, type "3" waits for 4 answers.
            MainLooper.idleUntil(() -> got.size() == Integer.parseInt(type) + 1);
            assertEquals(CommonConstants.successCode, got.get(got.size() - 1).getCode());
        }
        // all signed: the loan goes to disbursal
        assertEquals("3", got.get(5).getData().getOrderStatus());
    }
}
