/*
 * Lists the contract documents of a loan order and opens each one as a web page. start packs an
 * OrderData.LonContract into the "contract" extra, and initData reads it back. Each of the five
 * contract rows opens its matching URL in MyWebView under a fixed title. While that URL is empty,
 * the row instead shows a toast saying the contract is still being generated.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.components.view.MyWebView;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

public class BorrowContractActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView tvTitle;
    /**
     * Read from the intent in initData; all five contract click cases read their URLs from it.
     */
    private OrderData.LonContract lonContract;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_contract;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        tvTitle.setText(R.string.title_borrow_contract);
    }

    @Override
    public void initData() {
        // The key "contract" must match the one used in start.
        lonContract = (OrderData.LonContract) getIntent().getSerializableExtra("contract");
    }

    @OnClick({R.id.left_image, R.id.tv_contract_person_borrow, R.id.tv_contract_collection_account, R.id.tv_contract_transfer, R.id.tv_contract_guarantee_apply, R.id.tv_contract_person_auth})
    public void onClick(View view) {
        // Drops the click when ClickFilter rejects another click on the same view id.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_contract_person_auth://个人征信客户授权书
                // hasLength treats a missing or empty URL alike, and all five cases show the same
                // waiting toast in that case.
                if (StringUtils.hasLength(lonContract.getAuthorizationCredit())) {
                    MyWebView.start(this, lonContract.getAuthorizationCredit(), "《个人征信客户授权书》");
                } else {
                    ToastUtils.getInstance().showToast(this, "合同生成中，请耐心等待");
                }
                break;
            case R.id.tv_contract_guarantee_apply://委托担保申请
                if (StringUtils.hasLength(lonContract.getApplicationGuarantee())) {
                    MyWebView.start(this, lonContract.getApplicationGuarantee(), "《委托担保申请》");
                } else {
                    ToastUtils.getInstance().showToast(this, "合同生成中，请耐心等待");
                }
                break;
            case R.id.tv_contract_transfer:
                if (StringUtils.hasLength(lonContract.getTfContract())) {
                    MyWebView.start(this, lonContract.getTfContract(), "《债权转让通知书》");
                } else {
                    ToastUtils.getInstance().showToast(this, "合同生成中，请耐心等待");
                }
                break;
            case R.id.tv_contract_collection_account:
                if (StringUtils.hasLength(lonContract.getRcContract())) {
                    MyWebView.start(this, lonContract.getRcContract(), "《收款账户确认函》");
                } else {
                    ToastUtils.getInstance().showToast(this, "合同生成中，请耐心等待");
                }
                break;
            case R.id.tv_contract_person_borrow://个人借款合同
                if (StringUtils.hasLength(lonContract.getLoContract())) {
                    MyWebView.start(this, lonContract.getLoContract(), "《个人借款合同》");
                } else {
                    ToastUtils.getInstance().showToast(this, "合同生成中，请耐心等待");
                }
                break;
        }
    }

    /**
     * Left empty because this screen makes no requests and has no presenter.
     */
    @Override
    public void setupPresenter() {

    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the Dagger component from the app component and lets it inject this activity.
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectBorrowContractActivity(this);
    }

    public static void start(Context context, OrderData.LonContract lonContract) {
        Intent intent = new Intent(context, BorrowContractActivity.class);
        // This uses the Serializable overload of putExtra, which initData reads back with
        // getSerializableExtra.
        intent.putExtra("contract", lonContract);
        context.startActivity(intent);
    }
}
