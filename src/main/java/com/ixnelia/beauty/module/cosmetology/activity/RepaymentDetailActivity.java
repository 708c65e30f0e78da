/*
 * Shows one repayment-plan entry passed in through an Intent. start packs a PlanData.DataBean and
 * an isAll flag as extras, and initData reads them back to fill the date, amount, principal, fee
 * and period texts. The flag picks which group of the bean's getters feeds those texts. The back
 * image closes the screen through onClick, after a ClickFilter check.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.network.bean.PlanData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.NumberUtils;

/**
 * 还款计划详情界面
 */
public class RepaymentDetailActivity extends BaseActivity {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_repayment_detail_time)
    TextView mTextTime;
    @BindView(R.id.text_repayment_detail_money)
    TextView mTextMoney;
    @BindView(R.id.text_repayment_detail_current_stage)
    TextView mTextCurrentStage;
    @BindView(R.id.text_repayment_detail_principal)
    TextView mTextPrincipal;
    @BindView(R.id.text_repayment_detail_handle_fee)
    TextView mTextHandleFee;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_detail;
    }

    @Override
    public void initView() {
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        mTextTitle.setText(R.string.title_repayment_detail);
        // Only the amount text gets the bundled DIN font, which is loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
        mTextMoney.setTypeface(typeface);
    }

    @Override
    public void initData() {
        // The keys "bean" and "isAll" must match those written in start; with no "isAll" extra the
        // flag defaults to false and the current-installment getters are used.
        PlanData.DataBean bean = (PlanData.DataBean) getIntent().getSerializableExtra("bean");
        boolean isAll = getIntent().getBooleanExtra("isAll",false);
        // When isAll is true, the each-period getters feed the texts (getReplayDate,
        // getEachPeriodAmount, getEachLonAmout, getEachPeriodGain); when it is false, the current
        // ones do (getCurrentReimDate, getCurrentActualAmount, getCurrentPrincipal,
        // getHandlingFee).
        if(isAll){
            mTextTime.setText(bean.getReplayDate() + "应还（元）");
            mTextMoney.setText(NumberUtils.formatPriceString(bean.getEachPeriodAmount()));
            mTextPrincipal.setText(NumberUtils.formatPriceString(bean.getEachLonAmout()));
            mTextHandleFee.setText(NumberUtils.formatPriceString(bean.getEachPeriodGain()));
        }else{
            mTextTime.setText(bean.getCurrentReimDate() + "应还（元）");
            mTextMoney.setText(NumberUtils.formatPriceString(bean.getCurrentActualAmount()));
            mTextPrincipal.setText(NumberUtils.formatPriceString(bean.getCurrentPrincipal()));
            mTextHandleFee.setText(NumberUtils.formatPriceString(bean.getHandlingFee()));
        }
        // Both branches share the period label, which wraps the number from getCurrentPeriod in
        // fixed text, so period 3 shows 3 between the prefix and the suffix.
        mTextCurrentStage.setText("第" + bean.getCurrentPeriod() + "期");
    }

    @OnClick({R.id.left_image})
    public void onClick(View v) {
        // ClickFilter decides per view id whether this click may proceed; a refused click is
        // dropped before the switch runs.
        if (!ClickFilter.isClickAllowed(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBeautyComponent.builder().initialize(appComponent).build().injectRepaymentDetailActivity(this);
    }

    @Override
    public void setupPresenter() {

    }

    /**
     * The bean goes in as a Serializable extra and is read back with getSerializableExtra and a
     * cast in initData.
     */
    public static void start(Context context, PlanData.DataBean bean,boolean isAll) {
        Intent intent = new Intent(context, RepaymentDetailActivity.class);
        intent.putExtra("bean",bean);
        intent.putExtra("isAll",isAll);
        context.startActivity(intent);
    }
}
