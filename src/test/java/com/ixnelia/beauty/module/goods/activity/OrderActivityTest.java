/*
 * Drives OrderActivity for spec S1021 of goods G102 with a logged-in user, then the
 * ConfirmPayShopActivity it opens. The first test grants a quota and submits basic information
 * with a home address before opening the order, so the order page has an address and the payment
 * page has a card to show. The second test leaves out the address and expects submit to stop with
 * a toast and start nothing. Texts are read with GoodsDetailActivityTest.text, and results are
 * awaited with MainLooper.idleUntil.
 */
package com.ixnelia.beauty.module.goods.activity;

import static com.ixnelia.beauty.module.goods.activity.GoodsDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.module.mine.bank.view.CodeKeys;
import com.ixnelia.beauty.module.mine.bank.view.InputMsgCodeDialog;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Quota;

/**
 * Order confirmation of spec 单次 of G102, then the payment confirmation it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void orderShowsQuoteAndSubmitEndsAtPayment() throws Exception {
        BeautyApi api = BaseApplication.getInstance().getApiClient().getApiService();
        UserBean user = backend.logIn("13800138000");
        // The grant gives the user the card that the payment page lists. The basic information
        // submitted next supplies the home address as its third argument.
        Quota.grant(backend.server, user.getUserId());
        // the delivery address is the home address of the basic information
        api.submitContactInfo("1", user.getUserId(), "广东省深圳市南山区科技园1号", "广东省深圳市南山区", "未婚", "", "", "", "", "",
                "租赁", "5000-10000", "无", "工资收入", "自由职业者", "", "", "a@b.com").toBlocking().first();

        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.start(detail, "S1021", "G102");
        Activity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Both the total and the address must be filled before the checks, because either may
        // arrive after the other.
        MainLooper.idleUntil(() -> !text(order, R.id.tv_heji).isEmpty() && !text(order, R.id.text_address).isEmpty());
        assertEquals("张三", text(order, R.id.text_name));
        assertEquals("13800138000", text(order, R.id.text_phone));
        assertEquals("广东省深圳市南山区科技园1号", text(order, R.id.text_address));
        assertEquals("单次", text(order, R.id.tv_guige));
        assertEquals("小气泡清洁", text(order, R.id.tv_goods_name));
        // The detail page's 168.00 shows here as "168", and the total matches it.
        assertEquals("168", text(order, R.id.tv_money));
        assertEquals("168", text(order, R.id.tv_heji));
        assertEquals("直接购买", text(order, R.id.tv_pay));

        MainLooper.pause();
        order.findViewById(R.id.text_submit).performClick();
        assertEquals("添加订单成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(order).getNextStartedActivity();
        // The payment page is built from the Intent that OrderActivity started, and it shows the
        // same 168.
        ConfirmPayShopActivity pay = Robolectric.buildActivity(ConfirmPayShopActivity.class, next).setup().get();
        assertEquals("168", text(pay, R.id.tv_payMoney));
        RecyclerView cards = pay.findViewById(R.id.recycle);
        // The bank cards load after setup, and exactly one is listed: the card that came from the
        // grant.
        MainLooper.idleUntil(() -> cards.getAdapter().getItemCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());
        pay.findViewById(R.id.text_next).performClick();
        MainLooper.idleUntil(() -> CodeKeys.dialog(pay) != null);
        InputMsgCodeDialog dialog = CodeKeys.dialog(pay);
        // CodeKeys.type enters a six-digit code into the SMS dialog. The payment is then refused
        // with the toast checked next, so the flow ends at that message.
        CodeKeys.type(dialog, "123456");
        assertEquals("支付服务正在升级，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAddressSubmitAsksForOne() throws Exception {
        // With no basic information submitted, the order page shows the add-address entry instead
        // of an address.
        backend.logIn("13800138000");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.start(detail, "S1021", "G102");
        Activity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        MainLooper.idleUntil(() -> !text(order, R.id.tv_heji).isEmpty()
                && order.findViewById(R.id.text_address_add).getVisibility() == View.VISIBLE);
        MainLooper.pause();
        order.findViewById(R.id.text_submit).performClick();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        // The refused submit starts no activity, so no Intent is waiting.
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
