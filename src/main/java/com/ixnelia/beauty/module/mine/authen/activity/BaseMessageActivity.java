/*
 * Collects a user's basic profile (home address, marital status with spouse details, housing, wage
 * range, family debt, repayment source, employment, company and email) and submits it through the
 * injected presenter. Option rows open string pickers or an address dialog. Each pick, text edit
 * or spouse event re-runs updateNextButtonState, which enables the next button only when every
 * required field is filled. A location client, started once permissions are granted, fills
 * currentAddress. Pressing next without that address re-requests permission instead of submitting.
 * EventBus is registered in initView and unregistered in onDestroy.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.components.payload.RefreshEvent;
import com.ixnelia.beauty.components.payload.SpouseEvent;
import com.ixnelia.beauty.components.view.CustomEditText;
import com.ixnelia.beauty.components.view.address.widget.AddressDialog;
import com.ixnelia.beauty.components.view.address.widget.AddressDialogListener;
import com.ixnelia.beauty.components.view.address.widget.AddressWidget;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenResultContract;
import com.ixnelia.beauty.module.mine.authen.presenter.UserInfoPresenter;
import com.ixnelia.beauty.module.mine.authen.view.PickerHelper;
import com.ixnelia.beauty.network.bean.QueryLinkedAddressBean;
import com.ixnelia.beauty.network.bean.SpouseInfo;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.ixnelia.beauty.util.StringUtils.hasLength;
import static com.ixnelia.beauty.util.StringUtils.isEmpty;
import static com.ixnelia.beauty.util.StringUtils.isNotNull;
import static com.ixnelia.beauty.util.StringUtils.isSameString;

/**
 * Serves as the presenter's View2 callback (showResult, onError2, onFinish) and as both listeners
 * of the AddressDialog it creates.
 */
public class BaseMessageActivity extends BaseRVActivity<UserInfoPresenter> implements
        AddressWidget.AddressSelectedListener, AddressDialogListener, AuthenResultContract.View2 {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.layout_detailed_address)
    LinearLayout mLayoutDetailedAddress;
    @BindView(R.id.edit_detailed_address)
    EditText mEditDetailedAddress;
    @BindView(R.id.text_house_address)
    TextView mTextHouseAddress;
    @BindView(R.id.text_marry)
    TextView mTextMarry;
    @BindView(R.id.layout_spouse_msg)
    LinearLayout mLayoutSpouseMsg;
    @BindView(R.id.text_spouse_msg)
    TextView mTextSpouseMsg;
    @BindView(R.id.text_house_msg)
    TextView mTextHouseMsg;
    @BindView(R.id.text_month_wages)
    TextView mTextMonthWages;
    @BindView(R.id.text_family_debt)
    TextView mTextFamilyDebt;
    @BindView(R.id.text_repayment)
    TextView mTextRepayment;
    @BindView(R.id.text_employment)
    TextView mTextEmployment;
    @BindView(R.id.layout_company)
    LinearLayout mLayoutCompany;
    @BindView(R.id.edit_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.et_person_email)
    CustomEditText etEmail;
    @BindView(R.id.edit_company_address)
    EditText mEditCompanyAddress;

    /**
     * Stays null until a fix arrives with non-empty province, city and district; the next button
     * checks it before any submit is attempted.
     */
    private String currentAddress;//定位得到的地址
    /**
     * Remains the empty string when no user is stored, and is then sent as-is.
     */
    private String userId = "";
    /**
     * Read from the "returnType" intent extra and only forwarded to ProjectMessageActivity after a
     * successful submit.
     */
    private String returnType;

    //婚姻
    private List<String> marryOptions = new ArrayList<>();
    /**
     * Filled once by initOptions and shown by the pickers in insertion order; 16 is only the
     * initial capacity.
     */
    private List<String> houseMsgOptions = new ArrayList<>(16);
    private List<String> monthWagesOptions = new ArrayList<>(16);
    private List<String> familyDebtOptions = new ArrayList<>(16);
    private List<String> repaymentOptions = new ArrayList<>(16);
    private List<String> employmentOptions = new ArrayList<>(16);

    //配偶信息回显
    private SpouseInfo spouseInfo;

    //高德定位信息
    private AMapLocationClient locationClient = null;
    /**
     * Kept alongside the client so releaseLocation can drop both references together.
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * Assigned in an instance initializer so it already exists when initLocation hands it to the
     * client.
     */
    AMapLocationListener aMapLocationListener;

    private AddressDialog addressPicker;

    {
        // On error code 0 the three parts are joined with no separator, e.g. "A省" + "B市" + "C区"
        // gives "A省B市C区". If any part is empty, the client keeps running and the next fix is
        // tried. A non-zero code shows a toast with the code, and a null location shows a plain
        // failure toast.
        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功，拼接省市区作为当前地址
                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();
                        String area = aMapLocation.getDistrict();
                        if (hasLength(province) && hasLength(city) && hasLength(area)) {
                            currentAddress = province + city + area;
                            // Stopping only after a complete address is needed, because the option
                            // is continuous with a 2000 ms interval and would otherwise keep
                            // firing.
                            locationClient.stopLocation();
                        }

                    } else {
                        ToastUtils.getInstance().showToast(BaseMessageActivity.this, "定位失败:" + aMapLocation.getErrorCode());
                    }
                } else {
                    ToastUtils.getInstance().showToast(BaseMessageActivity.this, "定位失败");
                }
            }
        };
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_message;
    }

    @Override
    public void initView() {
        //注册event bus
        EventBus.getDefault().register(this);
        // immersionBar comes from the base class; fitsSystemWindows works together with the top
        // padding that the layout listener reapplies.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white).statusBarDarkFont(true).init();

        //注册界面高度变化监听
        View rootView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // Lets the layout listener pad the content view by the keyboard height so lower inputs
        // stay visible.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener(rootView, contentView));

        mTextTitle.setText(R.string.title_base_msg);
        mTextNext.setText(R.string.common_next);

        // With no stored user, userId keeps its empty default and the next button starts disabled
        // until fields are filled.
        UserBean user = PreferenceHelper.getUser(this);
        if (user != null) {
            userId = user.getUserId();
        }

        //默认不启用下一步按钮
        disableNextButton();
    }

    /**
     * initLocation must run before requestLocationPermission, because the grant callback calls
     * locationClient.startLocation(). spouseInfo is created here so SpouseActivity.start and the
     * submit getters receive an object even before any SpouseEvent arrives.
     */
    @Override
    public void initData() {
        //返回来源类型
        returnType = getIntent().getStringExtra("returnType");
        //初始化选项
        initOptions();

        //初始化定位
        initLocation();
        //请求定位权限
        requestLocationPermission();

        //注册editText监听事件
        addEditTextWatchers();
        //初始配偶信息为非空
        spouseInfo = new SpouseInfo();
    }

    /**
     * These four inputs re-check the next button after each edit; picker-driven fields trigger the
     * check from their own callbacks.
     */
    private void addEditTextWatchers() {
        addTextWatcher(mEditDetailedAddress);
        addTextWatcher(mEditCompanyName);
        addTextWatcher(mEditCompanyAddress);
        addTextWatcher(etEmail);
    }

    /**
     * The labels "已婚", "待业人员" and "自由职业者" are also compared as literals in showOptionPicker,
     * updateNextButtonState and onViewClicked, so renaming an entry here changes which layouts
     * show and which fields are required.
     */
    private void initOptions() {
        marryOptions.add("未婚");
        marryOptions.add("已婚");

        houseMsgOptions.add("按揭");
        houseMsgOptions.add("自购无按揭");
        houseMsgOptions.add("自建房");
        houseMsgOptions.add("租赁");

        monthWagesOptions.add("1000-5000");
        monthWagesOptions.add("5000-10000");
        monthWagesOptions.add("10000-20000");
        monthWagesOptions.add("20000以上");

        familyDebtOptions.add("有");
        familyDebtOptions.add("无");

        repaymentOptions.add("其他收入");
        repaymentOptions.add("工资收入");

        employmentOptions.add("待业人员");
        employmentOptions.add("普通工薪");
        employmentOptions.add("企业法人");
        employmentOptions.add("个体工商户");
        employmentOptions.add("自由职业者");
    }

    /**
     * 初始化高德定位配置
     */
    private void initLocation() {
        //初始化
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = createLocationOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(aMapLocationListener);

    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // The app permissions are asked for only when the system location service is on; otherwise
        // a dialog offers to open location settings. Storage and phone-state permissions are
        // requested in the same call, but location starts only when both location permissions are
        // granted.
        if (CommonUtils.isLocationEnabled(this)) {
            //有位置服务权限时，检测应用权限
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_COARSE_LOCATION,
                            Permission.ACCESS_FINE_LOCATION,
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.READ_PHONE_STATE)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            //获取权限成功后调用
                            if (granted.contains(Permission.ACCESS_COARSE_LOCATION) && granted.contains(Permission.ACCESS_FINE_LOCATION)) {
                                // Starts continuous updates; aMapLocationListener stops them once
                                // a full address is built.
                                locationClient.startLocation();
                            }
                        }

                        // A dialog appears only when a location permission is denied and no
                        // rationale should be shown, which after a denial means it can no longer
                        // be requested in-app. If only storage or phone state is denied, nothing
                        // happens.
                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            //获取权限失败后调用
                            //权限被拒绝且不再询问时，跳转应用页面，开启位置信息
                            if (denied.contains(Permission.ACCESS_COARSE_LOCATION)
                                    && !ActivityCompat.shouldShowRequestPermissionRationale(BaseMessageActivity.this, Permission.ACCESS_COARSE_LOCATION)) {
                                // The else-if keeps a single dialog even when both location
                                // permissions are denied.
                                showLocationPermissionDialog();
                            } else if (denied.contains(Permission.ACCESS_FINE_LOCATION)
                                    && !ActivityCompat.shouldShowRequestPermissionRationale(BaseMessageActivity.this, Permission.ACCESS_FINE_LOCATION)) {
                                showLocationPermissionDialog();
                            }
                        }
                    });
        } else {
            //未开启系统位置服务
            new CommonDialog.Builder(this)
                    .setTitle("示例应用向您申请定位权限，为保证功能的正常使用，请开启定位服务")
                    .setRightText("去设置")
                    .setRightClickListener(this::openLocationSettings)
                    .show();
        }
    }

    /**
     * 跳转到系统设置中打开GPS服务的开关
     */
    private void openLocationSettings(View view) {
        //使用CommonUtils里的通用接口来跳转
        CommonUtils.openLocationSettings(this);
    }


    /**
     * 配置高德定位参数
     */
    private AMapLocationClientOption createLocationOption() {
        // Sets high accuracy, continuous updates every 2000 ms, a 30000 ms HTTP timeout and
        // address lookup. The listener needs the address lookup because it reads province, city
        // and district from each fix.
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        // Continuous mode makes the client retry until the listener gets a complete address and
        // stops it.
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        //设置网络请求协议为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        //使用默认语言
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * 开启定位权限dialog
     */
    private void showLocationPermissionDialog() {
        // Reached only from noPermission; its button opens this app's settings page, where the
        // permission can be granted by hand.
        new CommonDialog.Builder(this)
                .setTitle("请打开系统设置中“应用管理-权限-位置服务“允许“示例应用”使用您的位置")
                .setRightText("去设置")
                .setRightClickListener(this::openAppSettings)
                .show();
    }

    /**
     * 通过跳转权限设置页面，选择应用，打开位置权限
     */
    private void openAppSettings(View view) {
        //使用CommonUtils里的通用接口来跳转
        CommonUtils.openAppSettings(this);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the Dagger component that supplies the presenter used in onViewClicked.
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBaseMessageActivity(this);
    }

    @Override
    public void onError2(String msg, Throwable throwable) {
        // Clears the spinner that onViewClicked showed before submitting, then hands the error to
        // the shared handler.
        dismissLoading();
        CommonUtils.handleException(this, msg, throwable);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    /**
     * Uses an empty message so the spinner shows no text.
     */
    public void showLoading() {
        showLoading("");
    }

    /**
     * The extra key must match the one read in initData.
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, BaseMessageActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

    /**
     * Clicks on the listed views are bound here by ButterKnife.
     */
    @OnClick({R.id.left_image, R.id.layout_house_address, R.id.layout_house_msg, R.id.layout_marry
            , R.id.layout_month_wages, R.id.layout_employment, R.id.layout_spouse_msg
            , R.id.layout_debt, R.id.layout_repayment, R.id.text_next})
    public void onViewClicked(View view) {
        // ClickFilter is keyed by view id, so a repeated click on one row can be dropped while
        // another row still responds.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;

                case R.id.layout_house_address:
                    //选择住址
                    openSelectorAddressWindow(view);
                    break;

                // Type 1 switches the spouse row, type 2 switches the company inputs, and type 0
                // only sets the text.
                case R.id.layout_marry:
                    //选择婚姻状态
                    showOptionPicker(mTextMarry, marryOptions, 1);
                    break;

                case R.id.layout_house_msg:
                    //选择住房信息
                    showOptionPicker(mTextHouseMsg, houseMsgOptions, 0);
                    break;

                case R.id.layout_month_wages:
                    //选择月薪范围
                    showOptionPicker(mTextMonthWages, monthWagesOptions, 0);
                    break;

                case R.id.layout_debt:
                    //选择家庭负债情况
                    showOptionPicker(mTextFamilyDebt, familyDebtOptions, 0);
                    break;

                case R.id.layout_repayment:
                    //选择还款来源
                    showOptionPicker(mTextRepayment, repaymentOptions, 0);
                    break;

                case R.id.layout_employment:
                    //选择职业状态
                    showOptionPicker(mTextEmployment, employmentOptions, 2);
                    break;

                // Passes the current spouseInfo so the spouse page can show it. The edited info
                // comes back as a SpouseEvent handled by spouseInfoEvent.
                case R.id.layout_spouse_msg:
                    //填写配偶信息
                    SpouseActivity.start(this, spouseInfo);
                    break;

                // Returns rather than breaks, so no spinner is shown and nothing is sent until a
                // located address exists.
                case R.id.text_next:
                    //点击下一步(提交数据)
                    if (isEmpty(currentAddress)) {
                        //未获取到定位地址时，重新请求定位权限
                        requestLocationPermission();
                        return;
                    }
                    //开启转圈进度条
                    showLoading();
                    // Joins the picked region and the trimmed detail with no separator, e.g.
                    // "A省B市" + "5号" gives "A省B市5号".
                    String address = mTextHouseAddress.getText() + mEditDetailedAddress.getText().toString().trim();
                    // When marry is "未婚" the five spouse fields are sent as empty strings; any
                    // other value sends the spouseInfo getters. Company name and address are sent
                    // with their current text even while their layout is hidden.
                    String marry = mTextMarry.getText().toString();
                    //联系邮箱
                    String email = etEmail.getText().toString();
                    //请求接口
                    presenter.submitUserInfo("1",
                            userId,
                            address,
                            currentAddress,
                            mTextMarry.getText().toString(),
                            isSameString(marry, "未婚") ? "" : spouseInfo.getName(),
                            isSameString(marry, "未婚") ? "" : spouseInfo.getIdCard(),
                            isSameString(marry, "未婚") ? "" : spouseInfo.getPhone(),
                            isSameString(marry, "未婚") ? "" : spouseInfo.getCompany(),
                            isSameString(marry, "未婚") ? "" : spouseInfo.getLevel(),
                            mTextHouseMsg.getText().toString(),
                            mTextMonthWages.getText().toString(),
                            mTextFamilyDebt.getText().toString(),
                            mTextRepayment.getText().toString(),
                            mTextEmployment.getText().toString(),
                            mEditCompanyName.getText().toString(),//工作单位
                            mEditCompanyAddress.getText().toString(),//工作地址
                            email);//联系邮箱

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A success code posts RefreshEvent and finishes this page, then opens the project page unless
     * the stored project status is 1 or 2. The expired code opens login with "3", and any other
     * code toasts the server message.
     */
    @Override
    public void showResult(BaseBean baseBean) {
        dismissLoading();
        if (isSameString(CommonConstants.successCode, baseBean.getCode())) {
            UserStaticBean userStatic = PreferenceHelper.getUserStatic(this);
            EventBus.getDefault().post(new RefreshEvent());
            // finish() only marks the page to close, so the project page can still be started from
            // here afterwards.
            finish();
            if (userStatic.getUserProjectStatus() != 1 && userStatic.getUserProjectStatus() != 2) {
                //项目信息状态不为1、2时，页面跳转至项目信息页面
                ProjectMessageActivity.start(this, returnType);
            }
        } else if (isSameString(CommonConstants.expiredCode, baseBean.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, baseBean.getMsg());
        }

    }

    /**
     * A new dialog is built for each click and kept in addressPicker so onAddressSelected can
     * dismiss it.
     */
    public void openSelectorAddressWindow(View view) {
        addressPicker = new AddressDialog(this);
        addressPicker.setAddressDialogListener(this);
        addressPicker.setOnAddressSelectedListener(this);
        addressPicker.show();
    }

    @Override
    public void onAddressSelected(QueryLinkedAddressBean province,
                                  QueryLinkedAddressBean city,
                                  QueryLinkedAddressBean county,
                                  QueryLinkedAddressBean street) {

        // A missing level becomes an empty string, so a pick ending at county gives province +
        // city + county.
        String addressProvince = province == null ? "" : province.getAddressName();
        String addressCity = city == null ? "" : city.getAddressName();
        String addressArea = county == null ? "" : county.getAddressName();
        String addressTown = street == null ? "" : street.getAddressName();

        String builder = addressProvince +
                addressCity +
                addressArea +
                addressTown;
        mTextHouseAddress.setText(builder);
        // The null check covers a selection arriving when no dialog was opened through
        // openSelectorAddressWindow.
        if (addressPicker != null) {
            addressPicker.dismiss();
        }
        //显示详细地址
        mLayoutDetailedAddress.setVisibility(View.VISIBLE);
        //更新下一步按钮
        updateNextButtonState();
    }

    /**
     * 弹出选择器
     *
     * @param textView   显示所选项的文本
     * @param optionList 选项
     * @param type       判断选项类型(0-默认,1-婚姻选择,2-职业选择,)
     */
    private void showOptionPicker(TextView textView, List<String> optionList, int type) {
        // Only onItemSelected matters here; the period callback is part of the shared PickerHelper
        // interface.
        PickerHelper.createStringPicker(this, optionList, new PickerHelper.PickerCallback() {
            @Override
            public void onPeriodSelected(int startValue, double endValue) {
                //do nothing
            }

            @Override
            public void onItemSelected(String str) {
                // After the switch, updateNextButtonState always runs; a break inside a case
                // leaves only the switch.
                switch (type) {
                    case 1:
                        //1-婚姻选择
                        if (isSameString(textView.getText().toString().trim(), "已婚") && isSameString(str, "已婚")) {
                            //已婚，不再次弹出配偶信息
                            break;
                        }

                        //设置文本显示
                        textView.setText(str);
                        // The spouse row shows only for "已婚", and updateNextButtonState then also
                        // requires mTextSpouseMsg to be non-empty.
                        if (isSameString(str, "已婚")) {
                            //如果选择"已婚",显示填写配偶信息布局
                            if (mLayoutSpouseMsg.getVisibility() == View.GONE) {
                                mLayoutSpouseMsg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //选择"未婚",隐藏配偶信息布局
                            if (mLayoutSpouseMsg.getVisibility() == View.VISIBLE) {
                                mLayoutSpouseMsg.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case 2:
                        //2-职业选择
                        //设置文本显示
                        textView.setText(str);
                        // Hiding the company inputs for these two labels matches
                        // updateNextButtonState, which skips the company checks for the same two
                        // values.
                        if (isSameString(str, "待业人员") || isSameString(str, "自由职业者")) {
                            //如果选择"待业人员"/“自由职业者”,隐藏工作单位/工作地址输入框
                            if (mLayoutCompany.getVisibility() == View.VISIBLE) {
                                mLayoutCompany.setVisibility(View.GONE);
                            }
                        } else {
                            //显示工作单位/工作地址输入框
                            if (mLayoutCompany.getVisibility() == View.GONE) {
                                mLayoutCompany.setVisibility(View.VISIBLE);
                            }
                        }
                        break;

                    default:
                        //0-默认类型
                        textView.setText(str);
                        break;

                }
                //更新下一步按钮
                updateNextButtonState();
            }
        }).show();
    }

    /**
     * editText设置文本改变监听
     *
     * @param editText 需要监听的输入框
     */
    private void addTextWatcher(EditText editText) {
        // Only afterTextChanged is used, so the check sees the final text after every edit, paste
        // or delete.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //检测是否启用下一步按钮
                updateNextButtonState();
            }
        });
    }

    /**
     * 更新下一步按钮状态
     */
    private void updateNextButtonState() {
        // Checks run in form order, and the first empty field disables the button and returns. For
        // example, married with no spouse text stays disabled, while "待业人员" with empty company
        // fields can still be enabled once the email is filled.
        if (isEmpty(mTextHouseAddress.getText().toString().trim()) || isEmpty(mEditDetailedAddress.getText().toString().trim())) {
            disableNextButton();
            return;
        }
        String marry = mTextMarry.getText().toString().trim();
        if (isEmpty(marry)) {
            disableNextButton();
            return;
        }
        // mTextSpouseMsg is set only in spouseInfoEvent, so a married user must return from the
        // spouse page with data before continuing.
        if (isSameString(marry, "已婚") && isEmpty(mTextSpouseMsg.getText().toString())) {
            disableNextButton();
            return;
        }
        if (isEmpty(mTextHouseMsg.getText().toString())) {
            disableNextButton();
            return;
        }
        if (isEmpty(mTextMonthWages.getText().toString())) {
            disableNextButton();
            return;
        }
        if (isEmpty(mTextFamilyDebt.getText().toString())) {
            disableNextButton();
            return;
        }
        if (isEmpty(mTextRepayment.getText().toString())) {
            disableNextButton();
            return;
        }
        String employment = mTextEmployment.getText().toString().trim();
        if (isEmpty(employment)) {
            disableNextButton();
            return;
        }

        if (!isSameString(employment, "待业人员") && !isSameString(employment, "自由职业者")) {
            //当不是待业人员/自由职业者时，需要校验工作单位/工作地址
            if (isEmpty(mEditCompanyName.getText().toString().trim())) {
                disableNextButton();
                return;
            }
            if (isEmpty(mEditCompanyAddress.getText().toString().trim())) {
                disableNextButton();
                return;
            }
        }
        //校验联系邮箱信息
        if (isEmpty(etEmail.getText().toString().trim())) {
            disableNextButton();
            return;
        }

        //选项都完整后，启用下一步按钮
        mTextNext.setBackgroundResource(R.drawable.round_bg_36);
        mTextNext.setClickable(true);
    }

    /**
     * 禁用下一步按钮
     */
    private void disableNextButton() {
        mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
        mTextNext.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // The location client is released here and EventBus unregistered, matching the
        // registration in initView.
        super.onDestroy();
        //释放高德定位
        releaseLocation();
        //注销event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 释放高德定位
     */
    private void releaseLocation() {
        // The null check and reset let this run safely more than once.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 处理输入框的焦点获取和失去监听事件
     *
     * @param ev 点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, if the focused view is an EditText and the touch lies outside it, the
        // keyboard is hidden and focus is cleared from the two company fields. The down event is
        // still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isNotNull(currentFocus)) {
                if (isTouchOutsideEditText(currentFocus, ev)) {
                    //点击的区域在非输入框内
                    InputMethodManager inputManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        //隐藏输入法
                        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        //清除输入框焦点
                        mEditCompanyAddress.clearFocus();
                        mEditCompanyName.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有 TouchEvent 了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * 判断触摸区域是否在非输入框内
     *
     * @param v     当前获得焦点的视图
     * @param event 点击事件
     * @return true表示不在输入框内
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Compares the event's x and y with the view's bounds in window coordinates. An EditText
        // at (40,300) sized 600×100 counts as inside only for 40<x<640 and 300<y<400; x=40 counts
        // as outside because the tests are strict. Any non-EditText returns false, so the keyboard
        // stays.
        if (v instanceof EditText) {
            //输入框内
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //false表示在输入框内，true不在输入框内
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        } else {
            return false;
        }
    }

    /**
     * Delivered on the main thread because it touches views. A null spouse is ignored; otherwise
     * the info is stored and the "entered" text set, which satisfies the married check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void spouseInfoEvent(SpouseEvent spouseEvent) {
        if (isNotNull(spouseEvent.spouse)) {
            this.spouseInfo = spouseEvent.spouse;
            mTextSpouseMsg.setText(R.string.common_ok_input);
            updateNextButtonState();
        }
    }

    //获取软键盘区域大小变化监听
    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(View rootView, View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                rootView.getWindowVisibleDisplayFrame(r);
                int heightDifference = rootView.getRootView().getHeight() - r.bottom;

                if (heightDifference != 0) {
                    // 说明键盘是弹出状态
                    if (contentView.getPaddingBottom() != heightDifference) {
                        // The status bar height is reapplied as top padding on each change because
                        // setPadding replaces all four sides.
                        contentView.setPadding(0, getStatusBarHeight(), 0, heightDifference);
                    }
                } else {
                    // 说明键盘是隐藏状态
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, getStatusBarHeight(), 0, 0);
                    }
                }
            }
        };
    }
}
