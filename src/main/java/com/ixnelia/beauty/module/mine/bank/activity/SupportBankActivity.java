/*
 * Shows the list of banks the app supports. initView styles the status and navigation bars and
 * sets the title. initData attaches a vertical list backed by a SupportBankAdapter, shows a loader
 * and asks the injected BindBankPresenter for the banks. The presenter answers through the
 * BankBindView callbacks: showSupportBanks fills the adapter, and onFinish and onError2 hide the
 * loader. The other bind-related callbacks do nothing on this screen.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseRVActivity;
import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.mine.bank.adapter.SupportBankAdapter;
import com.ixnelia.beauty.module.mine.bank.contract.BankBindContract;
import com.ixnelia.beauty.module.mine.bank.presenter.BindBankPresenter;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;

import java.util.List;

public class SupportBankActivity extends BaseRVActivity<BindBankPresenter> implements BankBindContract.BankBindView {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.recycle_view_bank)
    RecyclerView recyclerView;


    private SupportBankAdapter adapter;

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        mTextTitle.setText("支持银行");
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter field is assigned before the presenter request, because showSupportBanks
        // writes into this field and needs it to be set.
        adapter = new SupportBankAdapter(this);
        recyclerView.setAdapter(adapter);

        showLoading();
        presenter.getSupportBanks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_bank;
    }

    @OnClick(R.id.left_image)
    public void onClick(View view) {
        // ClickFilter decides per view id whether this click may proceed; a refused click returns
        // without acting.
        if (!ClickFilter.isClickAllowed(view.getId())) return;

        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }


    /**
     * Starts this screen from any Activity; the Intent carries no extras, so the screen needs
     * nothing from the caller.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SupportBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a component on top of the app-wide AppComponent and passes this activity to it.
        // This is how the activity receives the presenter that initData calls.
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build()
                .injectSupportBankActivity(this);
    }

    /**
     * This no-argument form delegates to the base class's one-argument showLoading.
     */
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void showSupportBanks(SupportBankData supportBankData) {
        // If the list is null, setBanks keeps the previous rows and only refreshes them.
        List<SupportBankData.DataBean> supportBanks = supportBankData.getData();
        adapter.setBanks(supportBanks);
    }

    @Override
    public void showBankNames(BankNameData bankNameData) {
        //do nothing
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    @Override
    public void onError2(String tag, Throwable throwable) {
        // The loader is dismissed first, then the error goes to CommonUtils.handleException
        // together with its tag.
        dismissLoading();
        CommonUtils.handleException(this, tag, throwable);
    }

    @Override
    public void onBaseResult(BaseBean baseBean) {
        //do nothing
    }

    @Override
    public void showBindResult(BindBankData bindBankData) {
        //do nothing
    }

    @Override
    public void showUserStatic(UserStaticData userStaticData) {
        //do nothing
    }
}
