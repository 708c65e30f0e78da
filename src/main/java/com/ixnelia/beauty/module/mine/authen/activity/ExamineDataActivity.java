/*
 * Shows the completion state of two parts of one credit application, a questionnaire and a picture
 * upload; the application is identified by the creditId extra. Each time the screen resumes, it
 * shows a loading dialog and asks the presenter for the credit write info. showCreditWrite turns
 * the reply into status texts and stored flags. Tapping the questionnaire row opens
 * RiskAssessmentActivity only while the questionnaire is unfinished, and the picture row always
 * opens the upload options.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.contract.CreditWriteContract;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditWritePresenter;
import com.ixnelia.beauty.network.bean.CreditWriteInfo;

public class ExamineDataActivity extends BaseRVActivity<CreditWritePresenter> implements CreditWriteContract.View2 {
    @BindView(R.id.center_text)
    TextView tvTitle;
    @BindView(R.id.tv_examine_question)
    TextView tvQuestion;
    @BindView(R.id.tv_examine_picture)
    TextView tvPicture;
    /**
     * This is 0 when the intent lacks the extra; it is set in initData and sent with every query.
     */
    private int creditId;
    /**
     * These flags come from the server, where 0 means not done. They start at 0, so the
     * questionnaire row can be tapped before the first reply arrives.
     */
    private int writeEndState;
    private int photoUpState;
    private int writePage = 1;

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).init();
        tvTitle.setText(R.string.title_examine_manage);
    }

    @Override
    public void initData() {
        creditId = getIntent().getIntExtra("creditId", 0);
    }

    @OnClick({R.id.left_image, R.id.ll_examine_question, R.id.ll_examine_picture})
    public void onClick(View v) {
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.ll_examine_question:
                    if (writeEndState == 0) {
                        // Once the server reports the questionnaire as finished, a tap on this row
                        // does nothing.
                        RiskAssessmentActivity.start(this, 1,creditId);
                    }
                    break;
                case R.id.ll_examine_picture:
                    PictureUploadOptionActivity.start(this,creditId);
                    break;
            }
        }
    }

    @Override
    public void showCreditWrite(CreditWriteInfo creditWriteInfo) {
        dismissLoading();
        if (StringUtils.isSameString(CommonConstants.successCode, creditWriteInfo.getCode())) {
            // If a successful reply has no data, the texts and flags keep their previous values.
            if (StringUtils.isNotNull(creditWriteInfo.getData())) {
                writeEndState = creditWriteInfo.getData().getIsWriteEnd();
                photoUpState = creditWriteInfo.getData().getIsPhotoUp();
                writePage = creditWriteInfo.getData().getWritePage();
                // Any nonzero state counts as done, so 1 and 2 both show the same text.
                if (writeEndState == 0) {
                    tvQuestion.setText("");
                } else {
                    tvQuestion.setText(R.string.common_ok_input);
                }
                if (photoUpState == 0) {
                    tvPicture.setText("");
                } else {
                    tvPicture.setText(R.string.common_uploaded);
                }
            }
        } else if (StringUtils.isSameString(CommonConstants.expiredCode, creditWriteInfo.getCode())) {
            // An expired session sends the user to login with "3", and any other code shows the
            // server's message.
            LoginActivity.start(this, "3");
        } else {
            ToastUtils.getInstance().showToast(this, creditWriteInfo.getMsg());
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectExamineDataActivity(this);
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Querying on every resume refreshes the rows after the user returns from the
        // questionnaire or upload screens; this relies on creditId having been read in initData.
        presenter.queryCreditWriteInfo(creditId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine_data;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError2(String tag, Throwable throwable) {
        // Dismissing here means a failed query does not leave the loading dialog on screen.
        dismissLoading();
        CommonUtils.handleException(this, tag, throwable);
    }

    /**
     * Opens the screen for a single credit application.
     */
    public static void start(Context context, int creditId) {
        Intent intent = new Intent(context, ExamineDataActivity.class);
        intent.putExtra("creditId", creditId);
        context.startActivity(intent);
    }
}
