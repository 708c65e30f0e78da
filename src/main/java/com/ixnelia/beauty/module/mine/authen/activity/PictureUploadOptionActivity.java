/*
 * Shows the photo-upload categories for one credit record, together with how many photos of each
 * type have been uploaded. initView reads the record id from the launching intent and builds the
 * list, and initData asks the presenter for the per-type counts. showPhotoNumber turns a
 * successful reply into three groups covering photo codes 1 to 17, which the adapter renders. A
 * RefreshEvent received over EventBus repeats the same query, so the counts reload without
 * recreating the screen. The registration in initView is balanced by the unregistration in
 * onDestroy.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.RefreshEvent;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.adapter.PictureOptionAdapter;
import com.ixnelia.beauty.module.mine.authen.contract.CreditPhotoNumberContract;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditPhotoPresenter;
import com.ixnelia.beauty.network.bean.CreditPhotoNumber;
import com.ixnelia.beauty.network.bean.PictureOption;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureUploadOptionActivity extends BaseRVActivity<CreditPhotoPresenter> implements CreditPhotoNumberContract.View2, PictureOptionAdapter.PictureOptionListener {

    @BindView(R.id.center_text)
    TextView tvTitle;
    @BindView(R.id.recycle_option)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout llNoData;


    private PictureOptionAdapter adapter;
    /**
     * Comes from the "creditId" extra and is 0 when that extra is missing. The same value goes to
     * the adapter and to every count query.
     */
    private int creditId;
    /**
     * Only the list that buildOptions creates is handed to the adapter. It replaces this initial
     * empty instance before setPictureOptions is called.
     */
    private List<PictureOption> pictureOptions = new ArrayList<>(16);


    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_upload_option;
    }

    @Override
    public void initView() {
        // Registering here lets pictureUploadEvent re-query the counts while the screen exists.
        // Without the matching unregister in onDestroy, EventBus would keep a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        tvTitle.setText(R.string.examine_picture);
        // The key must match the one written by start().
        creditId = getIntent().getIntExtra("creditId", 0);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same creditId, and this activity is its listener.
        adapter = new PictureOptionAdapter(this, creditId);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The loading indicator is dismissed in showPhotoNumber or in onError2, whichever the
        // presenter calls.
        showProgress();
        presenter.queryPhotoNumber(creditId);
    }

    @Override
    public void showPhotoNumber(CreditPhotoNumber creditPhotoNumber) {
        dismissLoading();
        // Only the success code leads to the list. An expired code goes to login, and any other
        // code shows the server message as a toast.
        if (StringUtils.isSameString(CommonConstants.successCode, creditPhotoNumber.getCode())) {
            // A successful reply with null data shows the empty-state layout instead of the list.
            if (StringUtils.isNotNull(creditPhotoNumber.getData())) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // buildOptions must run first, because it replaces the pictureOptions field that
                // is then handed to the adapter.
                buildOptions(creditPhotoNumber.getData());
                adapter.setPictureOptions(pictureOptions);
            } else {
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, creditPhotoNumber.getCode())) {
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, creditPhotoNumber.getMsg());
        }
    }


    @OnClick
    public void onClick(View view) {
        // ClickFilter gates repeated taps per view id, and a rejected tap is dropped before the
        // switch.
        if (!ClickFilter.isClickAllowed(view.getId())) return;
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Dagger injection supplies the presenter used by initData and the refresh handler.
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectPictureUploadOptionActivity(this);
    }

    public void showProgress() {
        showLoading("");
    }

    /**
     * Left empty; the loading indicator is dismissed in showPhotoNumber and onError2 instead.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String message, Throwable throwable) {
        // The indicator is dismissed first so it never stays up after a failed query.
        dismissLoading();
        CommonUtils.handleException(this, message, throwable);
    }

    /**
     * 构建图片上传选项数据
     */
    private void buildOptions(CreditPhotoNumber.DataBean numberBean) {
        // A new list on each call keeps repeated refreshes from appending duplicate groups to the
        // previous result.
        pictureOptions = new ArrayList<>(16);
        PictureOption option = new PictureOption();
        // Each group carries its own icon and title, plus the list of photo entries set below.
        option.setPhotoId(R.drawable.picture_upload_data);
        option.setName("个人资料");
        List<PictureOption.Photo> photos = new ArrayList<>(16);
        PictureOption.Photo photo = new PictureOption.Photo();
        // Codes 1, 2 and 3 are the only entries with optionStatus 1, and codes 4 to 17 all use 0.
        photo.setOptionStatus(1);
        photo.setPhotoName("手术医美项目单");
        // Each photo code matches the count getter it reads: code 1 uses getNum1, and so on up to
        // code 17 with getNum17. A new type needs both a new code and a new getter.
        photo.setPhotoCode(1);
        photo.setPhotoNum(numberBean.getNum1());
        photos.add(photo);

        PictureOption.Photo photo2 = new PictureOption.Photo();
        photo2.setOptionStatus(1);
        photo2.setPhotoName("手持身份证照片");
        photo2.setPhotoCode(2);
        photo2.setPhotoNum(numberBean.getNum2());
        photos.add(photo2);


        PictureOption.Photo photo3 = new PictureOption.Photo();
        photo3.setOptionStatus(1);
        photo3.setPhotoName("术后照片");
        photo3.setPhotoCode(3);
        photo3.setPhotoNum(numberBean.getNum3());
        photos.add(photo3);

        PictureOption.Photo photo4 = new PictureOption.Photo();
        photo4.setOptionStatus(0);
        photo4.setPhotoName("外卖APP收货地址");
        photo4.setPhotoCode(4);
        photo4.setPhotoNum(numberBean.getNum4());
        photos.add(photo4);

        PictureOption.Photo photo5 = new PictureOption.Photo();
        photo5.setOptionStatus(0);
        photo5.setPhotoName("其他收入账单");
        photo5.setPhotoCode(5);
        photo5.setPhotoNum(numberBean.getNum5());
        photos.add(photo5);

        // The entry list is attached before the group is added, and the same pattern is repeated
        // for the other two groups.
        option.setList(photos);
        pictureOptions.add(option);


        //zfb
        PictureOption option1 = new PictureOption();
        // The second group holds codes 6 to 12, read from getNum6 through getNum12.
        option1.setPhotoId(R.drawable.picture_upload_zfb);
        option1.setName("支付宝");
        List<PictureOption.Photo> zfbs = new ArrayList<>(16);

        PictureOption.Photo photo6 = new PictureOption.Photo();
        photo6.setOptionStatus(0);
        photo6.setPhotoName("支付宝账单");
        photo6.setPhotoCode(6);
        photo6.setPhotoNum(numberBean.getNum6());
        zfbs.add(photo6);

        PictureOption.Photo photo7 = new PictureOption.Photo();
        photo7.setOptionStatus(0);
        // The display name is the same as code 14's; only the photo code and the count getter
        // differ.
        photo7.setPhotoName("月账单走势图");
        photo7.setPhotoCode(7);
        photo7.setPhotoNum(numberBean.getNum7());
        zfbs.add(photo7);

        PictureOption.Photo photo8 = new PictureOption.Photo();
        photo8.setOptionStatus(0);
        photo8.setPhotoName("支付宝个人主页");
        photo8.setPhotoCode(8);
        photo8.setPhotoNum(numberBean.getNum8());
        zfbs.add(photo8);


        PictureOption.Photo photo9 = new PictureOption.Photo();
        photo9.setOptionStatus(0);
        photo9.setPhotoName("花呗/借呗");
        photo9.setPhotoCode(9);
        photo9.setPhotoNum(numberBean.getNum9());
        zfbs.add(photo9);

        PictureOption.Photo photo10 = new PictureOption.Photo();
        photo10.setOptionStatus(0);
        photo10.setPhotoName("逾期后守约");
        photo10.setPhotoCode(10);
        photo10.setPhotoNum(numberBean.getNum10());
        zfbs.add(photo10);

        PictureOption.Photo photo11 = new PictureOption.Photo();
        photo11.setOptionStatus(0);
        photo11.setPhotoName("授权管理");
        photo11.setPhotoCode(11);
        photo11.setPhotoNum(numberBean.getNum11());
        zfbs.add(photo11);

        PictureOption.Photo photo12 = new PictureOption.Photo();
        photo12.setOptionStatus(0);
        photo12.setPhotoName("收货地址");
        photo12.setPhotoCode(12);
        photo12.setPhotoNum(numberBean.getNum12());
        zfbs.add(photo12);
        option1.setList(zfbs);

        pictureOptions.add(option1);


        //wx
        PictureOption option2 = new PictureOption();
        // The third group holds codes 13 to 17, read from getNum13 through getNum17.
        option2.setPhotoId(R.drawable.picture_upload_wx);
        option2.setName("微信");
        List<PictureOption.Photo> wxs = new ArrayList<>(16);

        PictureOption.Photo photo13 = new PictureOption.Photo();
        photo13.setOptionStatus(0);
        photo13.setPhotoName("微信账单");
        photo13.setPhotoCode(13);
        photo13.setPhotoNum(numberBean.getNum13());
        wxs.add(photo13);

        PictureOption.Photo photo14 = new PictureOption.Photo();
        photo14.setOptionStatus(0);
        photo14.setPhotoName("月账单走势图");
        photo14.setPhotoCode(14);
        photo14.setPhotoNum(numberBean.getNum14());
        wxs.add(photo14);

        PictureOption.Photo photo15 = new PictureOption.Photo();
        photo15.setOptionStatus(0);
        photo15.setPhotoName("父母微信主页");
        photo15.setPhotoCode(15);
        photo15.setPhotoNum(numberBean.getNum15());
        wxs.add(photo15);

        PictureOption.Photo photo16 = new PictureOption.Photo();
        photo16.setOptionStatus(0);
        photo16.setPhotoName("工作群");
        photo16.setPhotoCode(16);
        photo16.setPhotoNum(numberBean.getNum16());
        wxs.add(photo16);

        PictureOption.Photo photo17 = new PictureOption.Photo();
        photo17.setOptionStatus(0);
        photo17.setPhotoName("父母聊天记录");
        photo17.setPhotoCode(17);
        photo17.setPhotoNum(numberBean.getNum17());
        wxs.add(photo17);

        option2.setList(wxs);
        pictureOptions.add(option2);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can show the progress dialog directly. The
     * event's contents are ignored, and any post re-runs the same query as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pictureUploadEvent(RefreshEvent event) {
        showProgress();
        presenter.queryPhotoNumber(creditId);
    }

    /**
     * Callers must pass the credit id here; initView reads it back under the same "creditId" key.
     */
    public static void start(Context context, int creditId) {
        Intent intent = new Intent(context, PictureUploadOptionActivity.class);
        intent.putExtra("creditId", creditId);
        context.startActivity(intent);
    }

}
