/*
 * Lists the user's borrowing records in a vertical RecyclerView, or shows an empty-state layout
 * when none come back. Each time the screen resumes, it shows a loading dialog and asks the
 * injected BorrowRecordPresenter to load the records. The list therefore refreshes on every return
 * to this screen rather than once in initData. Results come back through showBorrowRecord and
 * failures through onError2.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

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
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.module.cosmetology.adapter.BorrowRecordAdapter;
import com.ixnelia.beauty.module.cosmetology.contract.BorrowRecordContract;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowRecordPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.BorrowRecordData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.StringUtils;

import java.util.List;

public class BorrowRecordActivity extends BaseRVActivity<BorrowRecordPresenter> implements BorrowRecordContract.BorrowRecordView {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.recycle_borrow_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;

    /**
     * Created once in initView. Each successful non-empty load replaces its whole data set through
     * replaceData.
     */
    private BorrowRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_record;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        mTextTitle.setText(R.string.title_borrow_record);

        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        recordAdapter =new BorrowRecordAdapter( this);
        mRecyclerView.setAdapter(recordAdapter);
    }

    /**
     * Left empty because loading happens in onResume, which also covers the first display.
     */
    @Override
    public void initData() {

    }

    @Override
    public void showBorrowRecord(BorrowRecordData borrowData) {
        dismissLoading();
        // A success with a non-empty list shows the list and hides the empty layout. A success
        // with an empty or missing list swaps the two, and the adapter keeps its old data hidden.
        // expiredCode opens LoginActivity with "3". Any other code only closes the dialog and
        // shows no message.
        if (StringUtils.isSameString(CommonConstants.successCode, borrowData.getCode())) {
            List<BorrowRecordData.DataBean> list = borrowData.getData();
            if(StringUtils.isNotEmpty(list))
            {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayoutNoData.setVisibility(View.GONE);
                recordAdapter.replaceData(list);
            }
            else{
                mRecyclerView.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.VISIBLE);
            }
        }
        else if(StringUtils.isSameString(CommonConstants.expiredCode,borrowData.getCode())){
            LoginActivity.start(this, "3");
        }
    }

    @OnClick({R.id.left_image})
    public void onClick(View v) {
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBorrowRecordActivity(this);
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onFinish() {
        // Loading is closed here as well as in showBorrowRecord and onError2.
        dismissLoading();
    }

    @Override
    public void onError2(String code, Throwable throwable) {
        dismissLoading();
        CommonUtils.handleException(this, code, throwable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        presenter.loadBorrowRecords();
    }

    /**
     * 启动入口
     */
    public static void start(Context context) {
        // Takes no extras; the list depends only on what the presenter loads.
        Intent intent = new Intent(context, BorrowRecordActivity.class);
        context.startActivity(intent);
    }

}
