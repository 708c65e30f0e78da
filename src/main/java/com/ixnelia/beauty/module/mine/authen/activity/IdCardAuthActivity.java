/*
 * Lets the user scan the front and back of an ID card, collects the recognised fields and both
 * images into one IdCardData.DataBean, and hands it to IdCardModifyActivity. Tapping either card
 * image records which side is being scanned and requests storage and camera permissions. It then
 * checks the scanner licence, downloading a new one when needed, and starts the scanner activity
 * for a result. onActivityResult takes the rectified image and scan result from the SDK's shared
 * transport store, runs CardRecognizePresenter, and on success fills the side named by scanSide
 * and refreshes the next button. The next button posts the collected data as a sticky EventBus
 * event before opening the next screen.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.payload.IdCardEvent;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenView;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPresenter;
import com.ixnelia.beauty.module.mine.authen.view.linkface.bean.IDCardViewData;
import com.ixnelia.beauty.module.mine.authen.view.linkface.presenter.CardRecognizePresenter;
import com.ixnelia.beauty.network.bean.IdCardData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.ImageFileUtils;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.linkface.idcard.IDCardActivity;
import com.linkface.idcard.IDCardRecognizer;
import com.linkface.network.LFLicDownloadManager;
import com.linkface.ocr.idcard.IDCard;
import com.linkface.ocr.idcard.LFIDCardScan;
import com.linkface.utils.LFIntentTransportData;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份证拍照识别
 */
public class IdCardAuthActivity extends BaseRVActivity<AuthenPresenter> implements AuthenView {
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.text_next)
    TextView mTextNext;


    /**
     * Holds only the most recently decoded scan image; each new result replaces it, and onDestroy
     * recycles whatever it holds then.
     */
    private Bitmap cardBitmap;//身份证图片
    /**
     * Base64 of each side's rectified image. Each stays empty until that side has been recognised,
     * and both onClick and updateNextButton treat empty as not yet captured.
     */
    private String frontImageData = "", backImageData = "";//身份证正面、反面图片数据
    /**
     * Both sides share this request code, so onActivityResult cannot tell the sides apart from it;
     * scanSide decides which side a result fills.
     */
    private int scanRequestCode = 2;//扫描请求码
    private int frontSide = 0,//身份证正面
            backSide = 1;//身份证反面
    /**
     * Set on every image tap before the scan starts and read only when recognition succeeds, so a
     * result fills whichever side was tapped last.
     */
    private int scanSide = 0;//当前扫描的是身份证正面还是反面
    /**
     * Collects fields from both scans; it is created empty in initView and posted whole when the
     * user continues.
     */
    private IdCardData.DataBean cardData;
    /**
     * returnType comes from the starting intent and is forwarded unchanged to
     * IdCardModifyActivity. userId is used only for the analytics event in onDestroy and stays
     * null when no user is stored.
     */
    private String returnType, userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_check;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        UserBean userBean = PreferenceHelper.getUser(this);
        if (userBean != null) {
            userId = userBean.getUserId();
        }

        centerText.setText(R.string.title_auth_id_card);
        // Null when the caller used no returnType extra; it is still forwarded as is.
        returnType = getIntent().getStringExtra("returnType");
        cardData = new IdCardData.DataBean();

        MobclickAgent.onEvent(this, "certifiedIdCard");

        // The button starts grey and unclickable; updateNextButton enables it once both sides have
        // image data.
        mTextNext.setText(R.string.auth_begin);
        mTextNext.setClickable(false);
        mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectIdCardAuthActivity(this);
    }

    @Override
    public void onError2(String s, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, s, throwable);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @OnClick({R.id.left_image, R.id.iv_zheng, R.id.iv_fan, R.id.text_next})
    public void onClick(View view) {
        // Taps that ClickFilter rejects for this view id are dropped entirely, including taps on
        // the back button.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.iv_zheng:
                this.scanSide = frontSide;
                startScan(frontSide);
                break;
            case R.id.iv_fan:
                this.scanSide = backSide;
                startScan(backSide);
                break;
            case R.id.text_next:
                // The front is checked before the back, so with neither side captured only the
                // front-side prompt is shown.
                if ("".equals(frontImageData)) {
                    ToastUtils.getInstance().showToast(this, "请拍摄身份证正面照");
                    return;
                }
                if ("".equals(backImageData)) {
                    ToastUtils.getInstance().showToast(this, "请拍摄身份证反面照");
                    return;
                }
                // Posted sticky so IdCardModifyActivity still receives it if it subscribes after
                // the post. This activity then finishes, so the event is the only carrier of the
                // card data.
                EventBus.getDefault().postSticky(new IdCardEvent(cardData));
                IdCardModifyActivity.start(this, returnType);
                finish();
                break;
        }
    }

    /**
     * 开始扫描
     */
    private void startScan(int frontOrBack) {
        // Cases 0 and 1 match frontSide and backSide; any other value starts nothing.
        switch (frontOrBack) {
            case 0:
                checkPermissionAndScan(IDCardRecognizer.Mode.FRONT, "请将身份证正面放入扫描框内");
                break;
            case 1:
                checkPermissionAndScan(IDCardRecognizer.Mode.BACK, "请将身份证反面放入扫描框内");
                break;
            default:
                break;
        }
    }

    private void checkPermissionAndScan(IDCardRecognizer.Mode mode, String scanTips) {
        // Both permissions are required. A partial grant (isAll false) ends with the same toast as
        // a denial, and no scan starts.
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    checkLicenseAndScan(mode, scanTips);
                } else {
                    ToastUtils.getInstance().showToast(IdCardAuthActivity.this, "获取读取权限失败");
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtils.getInstance().showToast(IdCardAuthActivity.this, "获取读取权限失败");
            }
        });
    }

    /**
     * 检测许可文件，并开始扫描
     *
     * @param mode     识别模式：正面 / 反面
     * @param scanTips 提示文案
     */
    private void checkLicenseAndScan(IDCardRecognizer.Mode mode, String scanTips) {
        String licPath = File.separator + "lfOCRBankLicense" + File.separator + "LinkfaceID.lic";
        LFIDCardScan.getInstance().initLicensePath(this, licPath, "LinkfaceID.lic");
        try {
            // Example: a valid licence with 4 days left fails the >= 5 test, so a new licence is
            // downloaded first, and scanning starts only if that download reports success.
            int remainDays = LFIDCardScan.getInstance().getRemainingDays(this);
            //许可有效且剩余天数不少于5天时直接扫描
            if (LFIDCardScan.getInstance().checkLicenseValid(this) && remainDays >= 5) {
                launchScanner(mode, scanTips);
            } else {
                //否则先下载许可文件
                LFLicDownloadManager.getInstance().downLoadLic(this, "https://cloud-license.linkface.cn/json/YOUR_LICENSE_ID.json",
                        LFIDCardScan.getInstance().getLicPath(), new LFLicDownloadManager.DownloadListener() {
                            @Override
                            public void onDownload(boolean success, String msg) {
                                // A failed download shows the listener's message and starts no
                                // scan.
                                if (success) {
                                    launchScanner(mode, scanTips);
                                } else {
                                    ToastUtils.getInstance().showToast(IdCardAuthActivity.this, msg);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception from the licence checks or from starting the download is reported to
            // Bugly and shown as a toast; no scan starts.
            CrashReport.postCatchedException(e);
            ToastUtils.getInstance().showToast(this, e.getMessage());
        }
    }

    private void launchScanner(IDCardRecognizer.Mode mode, String scanTips) {
        // The result comes back through onActivityResult under scanRequestCode.
        startActivityForResult(buildScanIntent(this, mode, scanTips), scanRequestCode);
    }


    /**
     * 构建身份证扫描界面的Intent
     */
    private Intent buildScanIntent(Context context, final IDCardRecognizer.Mode mode, String scanTips) {
        // 扫描框背景
        int scanFrameResId = R.mipmap.icon_scan_back;
        // The extra keys are the scanner SDK's option names. The image extras ask for both the
        // rectified and the original image, but onActivityResult reads only the rectified one.
        Intent intent = new Intent(context, IDCardActivity.class);
        intent.putExtra("com.linkface.card.backDrawable", scanFrameResId);

        intent.putExtra("com.linkface.idcard.recognizeMode", mode);
        // 扫描提示文案
        intent.putExtra("com.linkface.card.scanTips", scanTips);
        // 扫描界面的标题
        intent.putExtra("com.linkface.card.title", "请拍摄身份证");

        //界面方向
        int direction = 1;
        intent.putExtra("com.linkface.card.orientation", direction);

        //返回矫正后的图片
        intent.putExtra("com.linkface.card.rectifiedImage", true);

        //返回原图
        intent.putExtra("com.linkface.card.image", true);

        //扫描框颜色
        int frameColor = Color.parseColor("#78FFFFFF");
        // The colour string is ARGB: white at alpha 0x78 (120 of 255), which gives a
        // semi-transparent guide frame.
        intent.putExtra("com.linkface.card.guideColor", frameColor);

        //提示卡片是否放入扫描框内
        intent.putExtra("com.linkface.card.scan.is.in.frame", true);

        //扫描超时时长
        intent.putExtra("com.linkface.card.scan.time.out", 30);

        //关闭自动对焦
        intent.putExtra("com.linkface.card.scan.auto.focus", false);
        //关闭自动识别
        intent.putExtra("com.linkface.card.scan.auto.recognize", false);
        //显示扫描线
        intent.putExtra("com.linkface.card.scan.line.status", true);

        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts RESULT_OK or a result code of 1. Any other code, such as RESULT_CANCELED, leaves
        // all state unchanged.
        if (resultCode == RESULT_OK || resultCode == 1) {
            if (requestCode == scanRequestCode) {
                // getTransportData removes each entry after reading it, so a scan result can be
                // read only once.
                byte[] imageBytes = (byte[]) getTransportData("com.linkface.card.rectifiedImage");
                if (imageBytes == null) {
                    ToastUtils.getInstance().showToast(this, "证件识别异常");
                    return;
                }
                // decodeByteArray returns null for bytes it cannot decode, and the next check
                // turns that into the same error toast.
                cardBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (StringUtils.isNull(cardBitmap)) {
                    ToastUtils.getInstance().showToast(this, "证件识别异常");
                    return;
                }
                // Read and removed from the transport store the same way as the image, then cast
                // without a type check.
                IDCard idCard = (IDCard) getTransportData("com.linkface.card.scanResult");
                //身份证的识别
                CardRecognizePresenter cardRecognizePresenter = new CardRecognizePresenter();
                cardRecognizePresenter.recognize(idCard, new CardRecognizePresenter.CardRecognizeCallback() {
                    @Override
                    public void onSuccess(IDCardViewData idCardViewData) {
                        // runOnUiThread moves the block onto the main thread, so the image views,
                        // the Base64 fields and cardData are updated only there.
                        runOnUiThread(() -> {
                            try {
                                if (scanSide == backSide) {
                                    backImageData = ImageFileUtils.bitmapToBase64(cardBitmap);
                                    cardData.setCardTypeBack(backImageData);
                                    // The validity text is split on '-' into a start and an end;
                                    // for example, 'A-B' gives begin 'A' and end 'B'. With no '-',
                                    // validity[1] throws, and the catch below runs after
                                    // backImageData and the back image in cardData are already
                                    // set.
                                    String[] validity = idCardViewData.getStrValidity().split("-");
                                    cardData.setValidDateBegin(validity[0]);
                                    cardData.setValidDateEnd(validity[1]);
                                    cardData.setAgency(idCardViewData.getStrAuthority());
                                    ivFan.setImageBitmap(cardBitmap);
                                } else if (scanSide == frontSide) {
                                    frontImageData = ImageFileUtils.bitmapToBase64(cardBitmap);
                                    cardData.setName(idCardViewData.getStrName());
                                    cardData.setSex(idCardViewData.getStrSex());
                                    cardData.setNation(idCardViewData.getStrNation());
                                    cardData.setDateBirth(idCardViewData.getStrDate());
                                    cardData.setAddress(idCardViewData.getStrAddress());
                                    cardData.setIdCard(idCardViewData.getStrID());
                                    cardData.setCardTypeFront(frontImageData);
                                    ivZheng.setImageBitmap(cardBitmap);
                                }
                            } catch (Exception e) {
                                // Exceptions are reported to Bugly without a toast, and
                                // updateNextButton still runs afterwards.
                                CrashReport.postCatchedException(e);
                            }
                            updateNextButton();
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        // A recognition failure only shows the message. Data already captured for
                        // either side is kept, and scanSide keeps its value.
                        ToastUtils.getInstance().showToast(IdCardAuthActivity.this, msg);
                    }
                });
            }
        }
    }

    private void updateNextButton() {
        // Both sides must have Base64 data. For example, after only the front scan, backImageData
        // is still empty, so the button stays grey and unclickable.
        if (StringUtils.hasLength(frontImageData) && StringUtils.hasLength(backImageData)) {
            mTextNext.setBackgroundResource(R.drawable.round_bg_36);
            mTextNext.setClickable(true);
        } else {
            mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
            mTextNext.setClickable(false);
        }
    }

    private Object getTransportData(String key) {
        Object object = LFIntentTransportData.getInstance().getData(key);
        //该数据取出之后，就将它从map清除
        LFIntentTransportData.getInstance().removeData(key);
        return object;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last decoded bitmap is referenced here, so it is the only one recycled.
        if (StringUtils.isNotNull(cardBitmap)) {
            cardBitmap.recycle();
        }
        // Reports the time spent on this screen, from the base class's getStayDuration, tagged
        // with userId, which may be null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        MobclickAgent.onEventValue(this, "timeIdCard", map, getStayDuration());
    }

    /**
     * The caller supplies returnType so it can be passed on to IdCardModifyActivity when the user
     * continues.
     */
    public static void start(Context context,String returnType) {
        Intent starter = new Intent(context, IdCardAuthActivity.class);
        starter.putExtra("returnType",returnType);
        context.startActivity(starter);
    }
}
