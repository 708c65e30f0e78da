/*
 * Exercises each verification step's presenter against the backend from BackendRule under
 * Robolectric, with a user logged in before every test. Each test attaches a view whose callbacks
 * append every delivered result to the shared got list and turn any error into an AssertionError,
 * then calls the presenter and waits through answer for the next entry. Results from all
 * presenters in one test land in that one list in arrival order, so the index given to answer
 * counts across presenters. After a step the test reads the user's or the credit application's
 * status back with a blocking API call and expects the matching flag to be 1. The risk and photo
 * tests first open a credit application through creditId, and the last test calls the liveness
 * screen's requestVerify directly instead of a presenter.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.ixnelia.beauty.BackendRule;
import com.ixnelia.beauty.BaseApplication;
import com.ixnelia.beauty.MainLooper;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenCommitContract;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenResultContract;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenStatusContract;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenSubmitContract;
import com.ixnelia.beauty.module.mine.authen.contract.PhotoListContract;
import com.ixnelia.beauty.module.mine.authen.contract.ProjectContract;
import com.ixnelia.beauty.module.mine.authen.contract.RiskQuestionContract;
import com.ixnelia.beauty.module.mine.authen.view.linkface.liveness.LivenessActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.PhotoList;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.network.bean.RiskCheckItem;
import com.ixnelia.beauty.network.bean.RiskQuestion;
import com.ixnelia.beauty.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.linkface.liveness.util.LFProtoBufUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each step of the verification, through the presenter its screen uses, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenPresentersTest {

    /**
     * Passed wherever a presenter or API call takes a photo string; these tests only forward it
     * and never inspect it.
     */
    static final String JPEG = "/9j/4AAQSkZJRgABAQ==";

    /**
     * Supplies the backend: logIn creates the session whose user id is used here, and server gives
     * the seed data that creditId reads.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Taken from the application's client, so the presenters and the direct status reads go
     * through the same service.
     */
    private BeautyApi api;
    private String userId;
    /**
     * Every callback of every attached view appends here in arrival order; JUnit creates a new
     * instance per test, so the list starts empty in each.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void logIn() {
        api = BaseApplication.getInstance().getApiClient().getApiService();
        userId = logIn(api, backend, "13800138000");
    }

    static String logIn(BeautyApi api, BackendRule backend, String phone) {
        return backend.logIn(phone).getUserId();
    }

    /** waits for the n-th answer and gives it */
    private <T> T answer(int n) {
        // Waits on MainLooper until got holds at least n entries; n counts from 1, so answer(1)
        // returns got.get(0).
        MainLooper.idleUntil(() -> got.size() >= n);
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // uses the value, not here.
        @SuppressWarnings("unchecked") T t = (T) got.get(n - 1);
        return t;
    }

    private void fail(String model, Throwable e) {
        // The model string becomes the message and the presenter's throwable the cause, so a
        // failing request ends the test with its own error.
        throw new AssertionError(model, e);
    }

    /** as UrgentContactActivity.toContactJson builds one contact */
    static String contact(String relation, String name, String phone) {
        // fluentPut returns the object itself, which lets the three keys relation, name and phone
        // be chained before toJSONString serialises them.
        return new JSONObject().fluentPut("relation", relation).fluentPut("name", name).fluentPut("phone", phone).toJSONString();
    }

    @Test
    public void submitsIdData() {
        IdentityAuthPresenter presenter = new IdentityAuthPresenter(api);
        presenter.attachView(new AuthenStatusContract.View2() {
            public void showStatus(BaseBean baseBean) { got.add(baseBean); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // as IdCardModifyActivity.submitIdCard: 女 → "0", otherwise "1"
        presenter.submitIdentityAuth(userId, "张三", "440305199003151236", "深圳市公安局南山分局", "19900315", "汉",
                "1", "广东省深圳市南山区科技园1号", "20150101", "20350101", JPEG, JPEG);
        // answer(1) is the first result any view delivered in this test, here the status response
        // of the submit.
        assertEquals(CommonConstants.successCode, this.<BaseBean>answer(1).getCode());
        // The autonym status read straight from the API must be 1 once the ID data is accepted.
        assertEquals(1, api.getUserStatic(userId).toBlocking().first().getData().getAutonymStatus());
    }

    @Test
    public void submitsBasicInfo() {
        UserInfoPresenter presenter = new UserInfoPresenter(api);
        presenter.attachView(new AuthenResultContract.View2() {
            public void showResult(BaseBean baseBean) { got.add(baseBean); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // in BaseMessageActivity's order
        presenter.submitUserInfo("1", userId, "广东省深圳市南山区科技园1号", "广东省深圳市南山区", "已婚",
                "李四", "", "13900139000", "某公司", "职员", "租赁", "5000-10000", "无", "工资收入",
                "普通工薪", "某科技公司", "深圳市南山区", "a@b.com");
        // Entry 1 is the submit result; afterwards the user status read from the API must be 1.
        assertEquals(CommonConstants.successCode, this.<BaseBean>answer(1).getCode());
        assertEquals(1, api.getUserStatic(userId).toBlocking().first().getData().getUserStatus());
    }

    @Test
    public void choosesProject() {
        ProjectPresenter projects = new ProjectPresenter(api);
        projects.attachView(new ProjectContract.View2() {
            public void showProject(Project status) { got.add(status); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // The project list arrives as got entry 1; the test takes the first project of the first
        // group, so the seed needs at least one group holding one project.
        projects.loadProjects();
        Project.DataBean group = this.<Project>answer(1).getData().get(0);
        Project.ProjectBean project = group.getProjectInfos().get(0);

        BasicInfoPresenter presenter = new BasicInfoPresenter(api);
        presenter.attachView(new AuthenSubmitContract.View2() {
            public void showSubmit(BaseBean baseBean) { got.add(baseBean); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // as ProjectMessageActivity: "group/name" without spaces, amount, and the price as guide price
        String label = group.getName() + "/" + project.getName();
        // Amount "3000" is expected to pass, so this relies on the first project's guide price
        // being at least 3000; its result is entry 2 because entry 1 is the project list.
        presenter.saveBasicInfo("2", userId, label, "3000", String.valueOf(project.getPrice()));
        assertEquals(CommonConstants.successCode, this.<BaseBean>answer(2).getCode());
        // One above the guide price, for example price 5000 gives amount "5001", must be refused
        // with the message that the amount may not exceed the guide price; it is entry 3.
        presenter.saveBasicInfo("2", userId, label, String.valueOf(project.getPrice() + 1), String.valueOf(project.getPrice()));
        assertEquals("申请金额不能超过项目指导价", this.<BaseBean>answer(3).getMsg());
        // The project status stays 1 after the refused second save.
        assertEquals(1, api.getUserStatic(userId).toBlocking().first().getData().getUserProjectStatus());
    }

    @Test
    public void savesUrgentContacts() {
        EmergencyContactPresenter presenter = new EmergencyContactPresenter(api);
        presenter.attachView(new AuthenCommitContract.View2() {
            public void showCommit(BaseBean baseBean) { got.add(baseBean); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // Both contacts share one phone, so the save is refused with the message that the
        // contacts' phones may not be equal, as entry 1.
        presenter.saveEmergencyContact(userId, contact("父母", "张父", "13700137000"), contact("朋友", "王五", "13700137000"));
        assertEquals("紧急联系人手机号不能相同", this.<BaseBean>answer(1).getMsg());
        // With differing phones the same call succeeds as entry 2, and the kinsfolk status then
        // reads 1.
        presenter.saveEmergencyContact(userId, contact("父母", "张父", "13700137000"), contact("朋友", "王五", "13600136000"));
        assertEquals(CommonConstants.successCode, this.<BaseBean>answer(2).getCode());
        assertEquals(1, api.getUserStatic(userId).toBlocking().first().getData().getKinsfolkStatus());
    }

    /** scans the first partner's code, as the app does, and gives the credit application opened */
    private int creditId() {
        // The path response is discarded; blocking on it only makes sure the application is opened
        // before the order list is read, and needs at least one agency in the seed.
        api.getByPath("agency/" + backend.server.seed().getJSONArray("agencies").getJSONObject(0).getString("code"), userId)
                .toBlocking().first();
        // Takes the first credit order of the first cooperation entry; either list being empty
        // makes get(0) throw.
        return api.getCreditOrder(userId).toBlocking().first().getData().getCreditCoopVoList().get(0)
                .getCreditOrderVoList().get(0).getCreditId();
    }

    @Test
    public void answersThreeRiskPages() {
        int creditId = creditId();
        RiskAssessmentPresenter presenter = new RiskAssessmentPresenter(api);
        presenter.attachView(new RiskQuestionContract.View2() {
            public void showRiskQuestion(RiskQuestion riskQuestion) { got.add(riskQuestion); }
            public void showBase(BaseBean baseBean) { got.add(baseBean); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // a later page before the first is refused
        presenter.saveRiskItems(userId, creditId, 2, new ArrayList<>());
        // The refusal asks to finish the previous page first and is entry 1.
        assertEquals("请先完成上一页测评", this.<BaseBean>answer(1).getMsg());
        for (int page = 1; page <= 3; page++) {
            presenter.loadRiskQuestions(page, creditId);
            List<RiskCheckItem> items = new ArrayList<>();
            // got.size() + 1 is worked out when answer is called, so it names the next entry still
            // to come: after the refusal got has 1, so page 1's questions are entry 2 and its save
            // 3, page 2 gives 4 and 5, page 3 gives 6 and 7. This holds only while the response is
            // still pending at that moment.
            for (RiskQuestion.RiskCheckItemVo vo : this.<RiskQuestion>answer(got.size() + 1).getData().getRiskCheckItemVoList()) {
                RiskCheckItem item = new RiskCheckItem();
                item.setItemId(vo.getItemId());
                // Each item is answered with its first offered option, so every item needs at
                // least one.
                item.setItemOption(vo.getItemOption().get(0));
                items.add(item);
            }
            presenter.saveRiskItems(userId, creditId, page, items);
            assertEquals(CommonConstants.successCode, this.<BaseBean>answer(got.size() + 1).getCode());
        }
        // Once all three pages are saved, the write-end flag of this credit application reads 1.
        assertEquals(1, api.getCreditWriteInfo(creditId).toBlocking().first().getData().getIsWriteEnd());
    }

    @Test
    public void uploadsPhotos() {
        int creditId = creditId();
        AuthenPhotoPresenter presenter = new AuthenPhotoPresenter(api);
        presenter.attachView(new PhotoListContract.View2() {
            public void showPhotoList(PhotoList photolist) { got.add(photolist); }
            public void showBase(BaseBean baseBean) { got.add(baseBean); }
            public void onError2(String model, Throwable e) { fail(model, e); }
            public void onFinish() { }
        });
        // One image is saved under the same 1 later passed to loadUploadedPhotos; the success is
        // entry 1 and the read-back, entry 2, must hold exactly that one photo.
        presenter.saveImages(userId, creditId, 1, Collections.singletonList(JPEG));
        assertEquals(CommonConstants.successCode, this.<BaseBean>answer(1).getCode());
        presenter.loadUploadedPhotos(creditId, 1);
        assertEquals(1, this.<PhotoList>answer(2).getData().size());
    }

    @Test
    public void livenessResultOpensOperatorStep() {
        // Verifies the ID card straight through the API, blocking until the backend answers,
        // without a presenter.
        api.submitIdCardInfo(userId, "张三", "440305199003151236", "深圳市公安局南山分局", "19900315", "汉", "1",
                "广东省深圳市南山区科技园1号", "20150101", "20350101", JPEG, JPEG).toBlocking().first();
        // Stores the refreshed user status in preferences before the liveness screen is created.
        PreferenceHelper.saveUserStatic(RuntimeEnvironment.getApplication(), api.getUserStatic(userId).toBlocking().first().getData());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LivenessActivity.launch(from, "1");
        // launch only starts an intent from the plain Activity; the shadow hands it over so the
        // screen is built with the same extras, here returnType "1".
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // the SDK's result as submitLivenessResult keeps it, handed to the screen
        LFProtoBufUtil.setProtoBuf(new byte[]{1, 2, 3});
        // requestVerify gets the api, four photo strings and the user id.
        liveness.requestVerify(api, JPEG, JPEG, JPEG, JPEG, userId);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        MainLooper.idleUntil(() -> shadowOf(liveness).peekNextStartedActivity() != null);
        // With returnType "1" the screen moves on to OperatorCertifiedActivity, whereas
        // LivenessActivityTest expects "3" to lead to BankCardActivity.
        assertEquals(OperatorCertifiedActivity.class.getName(), shadowOf(liveness).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, api.getUserStatic(userId).toBlocking().first().getData().getOcrStatus());
    }
}
