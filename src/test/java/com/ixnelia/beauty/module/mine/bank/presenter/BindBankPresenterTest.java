/*
 * Drives BindBankPresenter against the test backend and checks what it hands to its view. It
 * covers four cases: the bank name looked up from a card number, the SMS-code step before binding,
 * the bound card appearing in the card list, and the list of supported banks. setUp logs a user
 * in, builds the presenter over the application's API service and attaches a view whose callbacks
 * only store the latest result in a field. Each test calls the presenter and then waits on the
 * main looper until that field turns non-null, because answers arrive asynchronously. onError2
 * throws, so any network or server error fails the test.
 */
package com.ixnelia.beauty.module.mine.bank.presenter;

import static org.junit.Assert.assertEquals;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.mine.bank.contract.BankBindContract;
import com.ixnelia.beauty.module.mine.bank.contract.BankCardContract;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UserStaticData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindBankPresenterTest {

    /**
     * The login phone, and also where the server sends the bind code, which the test reads back by
     * this number.
     */
    private static final String PHONE = "13800138000";
    /**
     * A card number whose prefix the seeded bank list maps to 中国工商银行, as the assertions expect.
     */
    private static final String ICBC_CARD = "6222020000000000001";

    @Rule
    public BackendRule backend = new BackendRule();

    private BeautyApi api;
    private String userId;
    private BindBankPresenter presenter;
    private BankNameData bankName;
    private BaseBean smsResult;
    private BindBankData bindResult;
    private SupportBankData banks;

    @Before
    public void setUp() {
        api = BaseApplication.getInstance().getApiClient().getApiService();
        // The userId from this login is what every presenter call sends, so all results belong to
        // this one user.
        userId = backend.logIn(PHONE).getUserId();
        presenter = new BindBankPresenter(api);
        presenter.attachView(new BankBindContract.BankBindView() {
            @Override
            public void showUserStatic(UserStaticData userStaticData) {
            }

            @Override
            public void showSupportBanks(SupportBankData supportBankData) {
                banks = supportBankData;
            }

            @Override
            public void showBankNames(BankNameData bankNamedata) {
                bankName = bankNamedata;
            }

            @Override
            public void showBindResult(BindBankData bindBankData) {
                bindResult = bindBankData;
            }

            @Override
            public void onBaseResult(BaseBean baseBean) {
                smsResult = baseBean;
            }

            @Override
            public void onError2(String model, Throwable e) {
                // Turning a reported error into an AssertionError makes the failure visible
                // instead of leaving the wait below to hang.
                throw new AssertionError(model, e);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private BankNameData queryBankName(String cardNo) {
        // Cleared first, so the wait ends on this query's answer and not on a value left by an
        // earlier one.
        bankName = null;
        presenter.queryBankName(cardNo, userId);
        MainLooper.idleUntil(() -> bankName != null);
        return bankName;
    }

    @Test
    public void bankNameByCardPrefix() {
        assertEquals("中国工商银行", queryBankName(ICBC_CARD).getData());
        // No seeded bank has this prefix, so the server refuses it; the refusal comes back through
        // showBankNames with a message and null data rather than through onError2.
        BankNameData unknown = queryBankName("6000000000000000001");
        assertEquals("暂不支持该银行卡", unknown.getMsg());
        assertEquals(null, unknown.getData());
    }

    private BindBankData bind(String code) {
        // Same reset as in queryBankName, since bind is called twice in a row.
        bindResult = null;
        presenter.bindBank(userId, ICBC_CARD, code);
        MainLooper.idleUntil(() -> bindResult != null);
        return bindResult;
    }

    @Test
    public void smsCodeBindsCardIntoList() {
        // The answer to the SMS request arrives through onBaseResult, which stores it in
        // smsResult.
        presenter.requestBindSms(userId, ICBC_CARD);
        MainLooper.idleUntil(() -> smsResult != null);
        assertEquals(CommonConstants.successCode, smsResult.getCode());
        // The bind code is delivered to the user's phone, so it is looked up by PHONE and not by
        // card number.
        String code = backend.server.lastSms(PHONE);

        // The wrong code is tried first; BackendServer.checkCode removes a code only when it
        // matches, so the real code still binds on the next call.
        assertEquals("验证码错误", bind("x" + code).getMsg());
        assertEquals(CommonConstants.successCode, bind(code).getCode());

        // A one-element array lets the anonymous view store the result, since a local captured by
        // it must stay effectively final.
        BankCardListData[] list = new BankCardListData[1];
        BankCardListPresenter listPresenter = new BankCardListPresenter(api);
        listPresenter.attachView(new BankCardContract.BankCardView() {
            @Override
            public void showBankCards(BankCardListData listData) {
                list[0] = listData;
            }

            @Override
            public void onError2(String model, Throwable e) {
                throw new AssertionError(model, e);
            }

            @Override
            public void onFinish() {
            }
        });
        listPresenter.getBankCardList(userId);
        MainLooper.idleUntil(() -> list[0] != null);
        // Exactly one card: the refused attempt added nothing, and the successful one added this
        // card.
        assertEquals(1, list[0].getData().size());
        assertEquals(ICBC_CARD, list[0].getData().get(0).getCardNumber());
        assertEquals("中国工商银行", list[0].getData().get(0).getBankName());
    }

    @Test
    public void supportedBanksListed() {
        presenter.getSupportBanks();
        MainLooper.idleUntil(() -> banks != null);
        // The expected count comes from the seed's banks array, so the test follows whatever banks
        // the seed lists.
        assertEquals(backend.server.seed().getJSONArray("banks").size(), banks.getData().size());
        // Relies on the seed listing this bank first and on the server keeping seed order.
        assertEquals("中国工商银行", banks.getData().get(0).getBankName());
    }
}
