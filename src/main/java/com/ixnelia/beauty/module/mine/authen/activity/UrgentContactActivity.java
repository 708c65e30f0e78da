/*
 * Collects two emergency contacts: each relation comes from a string picker, and each name and
 * phone from ContactsListActivity. Those results arrive as a ContactEvent on EventBus, matched by
 * type 1 or 2. Every change calls updateNextButton, which enables next only when all six texts are
 * non-empty. Next sends userId and both contacts as JSON strings through the presenter; on success
 * showCommit posts PlaceholderEvent, finishes and, unless the bank status is 1 or 2, opens
 * BankCardAddActivity with the returnType this screen was started with.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.ContactEvent;
import com.ixnelia.beauty.components.payload.PlaceholderEvent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenCommitContract;
import com.ixnelia.beauty.module.mine.authen.presenter.EmergencyContactPresenter;
import com.ixnelia.beauty.module.mine.authen.view.PickerHelper;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 紧急联系人：一位亲属联系人和一位社会关系联系人，姓名和手机号从通讯录选取
 */
public class UrgentContactActivity extends BaseRVActivity<EmergencyContactPresenter> implements AuthenCommitContract.View2 {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.text_contact_first_relation)
    TextView mTextRelationFirst;
    @BindView(R.id.text_contact_first_name)
    TextView mTextNameFirst;
    @BindView(R.id.text_contact_first_phone)
    TextView mTextPhoneFirst;
    @BindView(R.id.text_contact_second_relation)
    TextView mTextRelationSecond;
    @BindView(R.id.text_contact_second_name)
    TextView mTextNameSecond;
    @BindView(R.id.text_contact_second_phone)
    TextView mTextPhoneSecond;
    @BindView(R.id.image_right_first)
    ImageView mImageRightFirst;
    @BindView(R.id.image_contact_first)
    ImageView mImageContactFirst;
    @BindView(R.id.image_right_second)
    ImageView mImageRightSecond;
    @BindView(R.id.image_contact_second)
    ImageView mImageContactSecond;
    @BindView(R.id.image_right_third)
    ImageView mImageRightThird;
    @BindView(R.id.image_contact_third)
    ImageView mImageContactThird;
    @BindView(R.id.image_right_fourth)
    ImageView mImageRightFourth;
    @BindView(R.id.image_contact_fourth)
    ImageView mImageContactFourth;

    /**
     * 通讯录页的类型：1-亲属联系人，2-社会关系联系人
     */
    private static final int TYPE_FIRST = 1;
    /**
     * Both types are sent to ContactsListActivity and compared with ContactEvent.type, so a result
     * is written to the row that opened the list.
     */
    private static final int TYPE_SECOND = 2;

    //亲属关系
    private List<String> kinsfolkOptions = Arrays.asList("父母", "配偶", "子女", "兄弟姐妹");
    //社会关系
    private List<String> societyOptions = Arrays.asList("朋友", "同事", "同学");

    /**
     * Stays "" without a stored user, and the save request is still sent with it.
     */
    private String userId = "";
    /**
     * Null when started without the extra; passed on unchanged to BankCardAddActivity.
     */
    private String returnType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_urgent_contact;
    }

    @Override
    public void initView() {
        // Registered before any contact can be picked and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mTextTitle.setText(R.string.title_urgent_contact);
        mTextNext.setText(R.string.common_next);
        // Sets the first button state from the texts the layout starts with.
        updateNextButton();
    }

    @Override
    public void initData() {
        UserBean userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        returnType = getIntent().getStringExtra("returnType");
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectUrgentContactActivity(this);
    }

    @OnClick({R.id.left_image, R.id.text_next, R.id.layout_contact_first_relation, R.id.layout_contact_first_name,
            R.id.layout_contact_first_phone, R.id.layout_contact_second_relation, R.id.layout_contact_second_name,
            R.id.layout_contact_second_phone})
    public void onClick(View view) {
        // A false from ClickFilter drops the click, including the back arrow.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.layout_contact_first_relation:
                showRelationPicker(mTextRelationFirst, kinsfolkOptions);
                break;
            case R.id.layout_contact_second_relation:
                showRelationPicker(mTextRelationSecond, societyOptions);
                break;
            // Tapping either the name or the phone row opens the same contacts list, since both
            // are filled from one pick.
            case R.id.layout_contact_first_name:
            case R.id.layout_contact_first_phone:
                openContacts(TYPE_FIRST);
                break;
            case R.id.layout_contact_second_name:
            case R.id.layout_contact_second_phone:
                openContacts(TYPE_SECOND);
                break;
            case R.id.text_next:
                // Loading is dismissed in showCommit, onError2 or onFinish.
                showLoading("");
                // The presenter gets userId and two JSON objects, the family contact first and
                // then the social one.
                presenter.saveEmergencyContact(userId,
                        toContactJson(mTextRelationFirst, mTextNameFirst, mTextPhoneFirst),
                        toContactJson(mTextRelationSecond, mTextNameSecond, mTextPhoneSecond));
                break;
            default:
                break;
        }
    }

    /**
     * 一位联系人：{"relation":关系,"name":姓名,"phone":手机号}
     */
    private String toContactJson(TextView relation, TextView name, TextView phone) {
        // Values are the visible texts, so an unfilled field would be sent as "".
        JSONObject contact = new JSONObject();
        contact.put("relation", relation.getText().toString());
        contact.put("name", name.getText().toString());
        contact.put("phone", phone.getText().toString());
        return contact.toJSONString();
    }

    private void showRelationPicker(TextView textView, List<String> options) {
        // Only onItemSelected matters for a string picker; the period callback is left empty.
        PickerHelper.createStringPicker(this, options, new PickerHelper.PickerCallback() {
            @Override
            public void onPeriodSelected(int periodNum, double eachPeriodRate) {
                //do nothing
            }

            @Override
            public void onItemSelected(String item) {
                textView.setText(item);
                // Re-checked after each pick because the relation is one of the six required
                // texts.
                updateNextButton();
            }
        }).show();
    }

    /**
     * 读取通讯录需要权限，授予后打开通讯录页
     */
    private void openContacts(int type) {
        // The permission is requested on every tap. Only a grant opens the list, passing null and
        // the row's type; a denial just shows a toast.
        XXPermissions.with(this).permission(Manifest.permission.READ_CONTACTS).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                ContactsListActivity.start(UrgentContactActivity.this, null, type);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtils.getInstance().showToast(UrgentContactActivity.this, "获取通讯录权限失败");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void contactEvent(ContactEvent event) {
        // A type other than 1 or 2 changes no row, but the button is still re-checked.
        if (event.type == TYPE_FIRST) {
            mTextNameFirst.setText(event.contact.getName());
            mTextPhoneFirst.setText(event.contact.getPhone());
        } else if (event.type == TYPE_SECOND) {
            mTextNameSecond.setText(event.contact.getName());
            mTextPhoneSecond.setText(event.contact.getPhone());
        }
        updateNextButton();
    }

    /**
     * 两位联系人的关系、姓名、手机号都有后才启用下一步
     */
    private void updateNextButton() {
        boolean complete = StringUtils.hasLength(mTextRelationFirst.getText().toString())
                && StringUtils.hasLength(mTextNameFirst.getText().toString())
                && StringUtils.hasLength(mTextPhoneFirst.getText().toString())
                && StringUtils.hasLength(mTextRelationSecond.getText().toString())
                && StringUtils.hasLength(mTextNameSecond.getText().toString())
                && StringUtils.hasLength(mTextPhoneSecond.getText().toString());
        mTextNext.setBackgroundResource(complete ? R.drawable.round_bg_36 : R.drawable.round_bg_gray_36);
        mTextNext.setClickable(complete);
    }

    @Override
    public void showCommit(BaseBean baseBean) {
        // Loading is closed before any branch, so the toast and login paths don't leave it
        // showing.
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, baseBean.getCode())) {
            // Reads the status stored by PreferenceHelper.saveUserStatic, as
            // MineFragment.onUserStaticLoaded does before routing.
            UserStaticBean userStaticBean = PreferenceHelper.getUserStatic(this);
            EventBus.getDefault().post(new PlaceholderEvent());
            // finish only schedules the close, so the code below still runs and can start the next
            // screen.
            finish();
            //银行卡状态不为1、2时，跳转至添加银行卡页面
            if (userStaticBean.getBankStatus() != 1 && userStaticBean.getBankStatus() != 2) {
                // Example: a bank status of 0 opens the add-card screen, while 1 or 2 just closes
                // this one.
                BankCardAddActivity.start(this, returnType);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            // An expired session opens login with "3" and leaves this screen open.
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The extra key must match the one initData reads.
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, UrgentContactActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }
}
