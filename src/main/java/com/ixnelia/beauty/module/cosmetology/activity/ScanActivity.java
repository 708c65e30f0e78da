/*
 * Hosts the CaptureFragment from lib_zxing to scan a code, then returns the outcome to the calling
 * activity through setResult and closes. A decoded code and a failed decode both return RESULT_OK.
 * Callers tell them apart by the "result_type" extra (1 or 2) and read the text from
 * "result_string". The activity has no presenter or injection; initView does all the setup.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.util.ClickFilter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.layout_scan_title)
    LinearLayout mLayoutTitle;

    private CaptureFragment scanFragment;

    @Override
    public void initView() {
        // The cast assumes the title bar's parent is a FrameLayout. The top margin equal to the
        // status bar height moves the title below the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mLayoutTitle.setLayoutParams(layoutParams);

        scanFragment = new CaptureFragment();
        // The fragment gets its arguments, including the scan layout my_scan, before it is added
        // to the container.
        CodeUtils.setFragmentArgs(scanFragment, R.layout.my_scan);
        // The callback field is already set by its initializer when initView runs, so the fragment
        // never receives a null listener.
        scanFragment.setAnalyzeCallback(scanResultListener);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_container, scanFragment)
                .commit();
    }

    CodeUtils.AnalyzeCallback scanResultListener = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();

            Bundle bundle = new Bundle();
            // result type 1: a code was decoded
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            // setResult is called before finish, so the result is delivered to the caller when
            // this activity closes.
            ScanActivity.this.setResult(RESULT_OK, resultIntent);

            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // result type 2: decoding failed
            bundle.putInt("result_type", 2);
            // The failure result still carries "result_string", as an empty string, and RESULT_OK,
            // so a caller that only checks the result code cannot see the failure.
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);

            finish();
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void setupPresenter() {

    }

    /**
     * The back image closes the scanner without calling setResult here.
     */
    @OnClick({R.id.left_image})
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void inject(AppComponent appComponent) {

    }

}
