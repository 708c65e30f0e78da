/*
 * Shows the repayment details of one loan order. initData reads the order id from the fragment
 * arguments, shows a loading indicator and asks the injected OrderInfoPresenter for the order. The
 * presenter answers through showOrder, onError2 or onFinish, and each of these dismisses the
 * indicator. showOrder fills the bound views in one of two layouts: a settled layout or a
 * current-installment layout. While it fills the installment layout, formatStages also stores the
 * joined repayment ids that the text_next click passes on, so that click depends on showOrder
 * having run first.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.base.BaseRVFragment;
import com.ixnelia.beauty.base.component.AppComponent;
import com.ixnelia.beauty.base.component.DaggerBeautyComponent;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowContractActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentResultActivity;
import com.ixnelia.beauty.module.cosmetology.activity.SurplusPlanActivity;
import com.ixnelia.beauty.module.cosmetology.contract.OrderContract;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderInfoPresenter;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.util.ClickFilter;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.DateUtils;
import com.ixnelia.beauty.util.NumberUtils;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;

import java.util.List;

/**
 * 还款详情(按时还款)
 *
 */
public class RepaymentOnTimeFragment extends BaseRVFragment<OrderInfoPresenter> implements OrderContract.OrderView{

    @BindView(R.id.image_borrow_finish)
    ImageView mImageFinish;

    @BindView(R.id.text_detail_money)
    TextView mTextMoney;

    @BindView(R.id.text_detail_repayment_time)
    TextView mTextRepaymentTime;

    @BindView(R.id.text_detail_borrow_time)
    TextView mTextBorrowTime;

    @BindView(R.id.text_borrow_money)
    TextView mTextBorrowMoney;

    @BindView(R.id.layout_borrow_money)
    LinearLayout mLayoutBorrowMoney;

    @BindView(R.id.layout_detail_current_stage)
    LinearLayout mLayoutCurrentStage;

    @BindView(R.id.text_detail_current_stage)
    TextView mTextCurrentStage;

    @BindView(R.id.layout_detail_principal)
    LinearLayout mLayoutPrincipal;

    @BindView(R.id.text_detail_principal)
    TextView mTextPrincipal;

    @BindView(R.id.layout_detail_handle_fee)
    LinearLayout mLayoutHandleFee;

    @BindView(R.id.text_detail_handle_fee)
    TextView mTextHanleFee;

    @BindView(R.id.layout_detail_borrow_term)
    LinearLayout mLayoutBorrowTerm;

    @BindView(R.id.text_detail_borrow_term)
    TextView mTextBorrowTerm;

    @BindView(R.id.layout_detail_surplus_plan)
    LinearLayout mLayoutSurplusPlan;

    @BindView(R.id.view_bottom)
    View mViewBottom;

    @BindView(R.id.layout_detail_repayment_record)
    LinearLayout mLayoutRepaymentRecord;

    @BindView(R.id.layout_detail_overdue_fee)
    LinearLayout mLayoutOverdueFee;

    @BindView(R.id.text_detail_overdue_fee)
    TextView mTextOrerdueFee;

    @BindView(R.id.text_next)
    TextView mTextNext;

    /**
     * Set only by a success response in showOrder. onClick checks it for null, so contract and
     * repayment clicks that come before the data arrives do nothing.
     */
    private OrderData.DataBean orderDetail;
    /**
     * Read from the arguments in initData, then sent to the presenter and to the record,
     * surplus-plan and repayment-result screens.
     */
    private String orderId;
    /**
     * Written only as a side effect of formatStages in the non-settled branch of showOrder, so it
     * stays null until that branch has run.
     */
    private String repaymentIds;

    public static RepaymentOnTimeFragment newInstance(String orderId){
        RepaymentOnTimeFragment fragment = new RepaymentOnTimeFragment();
        Bundle args = new Bundle();
        // initData reads the id back under the same "orderId" key, so the value travels with the
        // fragment's arguments when the fragment is recreated.
        args.putString("orderId",orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The font is loaded from the app's assets every time the view is set up, and only the
        // main amount text uses it.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
        mTextMoney.setTypeface(typeface);
    }

    @Override
    public void initData() {
        // Without arguments, nothing is requested and no loading indicator is shown.
        if (StringUtils.isNotNull(getArguments())){
            orderId = getArguments().getString("orderId");
            // The indicator is shown before the request is made, because every presenter callback
            // dismisses it.
            loadOrder();
            presenter.loadOrderInfo(orderId);
        }
    }

    @Override
    public void showOrder(OrderData data) {
        dismissLoading();
        // A success code fills the views, expiredCode opens LoginActivity, and any other code
        // shows the server's message as a toast.
        if (StringUtils.isSameString(CommonConstants.successCode, data.getCode())){
            orderDetail = data.getData();
            // A success response with no data body shows a "数据异常" (data error) toast and leaves
            // every view unchanged.
            if (StringUtils.isNull(orderDetail)) {
                ToastUtils.getInstance().showToast(context, "数据异常");
                return;
            }

            // Settled branch: the headline shows the amount already repaid and the finished image
            // appears. The installment rows, surplus plan, divider and action button are hidden,
            // and the borrowed-amount and loan-term rows are shown.
            if (StringUtils.isSameString("5",orderDetail.getStatus())){//已结清
                mTextRepaymentTime.setText("已结清金额（元）");
                mTextMoney.setText(NumberUtils.formatPriceString(orderDetail.getHasRepayAmount()));
                mImageFinish.setVisibility(View.VISIBLE);
                mTextBorrowTime.setVisibility(View.GONE);
                mLayoutCurrentStage.setVisibility(View.GONE);
                mLayoutPrincipal.setVisibility(View.GONE);
                mLayoutHandleFee.setVisibility(View.GONE);
                mLayoutSurplusPlan.setVisibility(View.GONE);
                mViewBottom.setVisibility(View.GONE);
                mLayoutBorrowMoney.setVisibility(View.VISIBLE);
                mTextBorrowMoney.setText(NumberUtils.formatPriceString(orderDetail.getLonAmount()));
                mLayoutBorrowTerm.setVisibility(View.VISIBLE);
                // formatTerm joins the start and end dates with " 至 ", so start "A" and end "B"
                // give "A 至 B".
                mTextBorrowTerm.setText(formatTerm(orderDetail.getLonTerm().getStartDate(),orderDetail.getLonTerm().getEndDate()));
                mTextNext.setVisibility(View.GONE);
            }else {
                // Open branch: the headline shows the current due date and amount. It then fills
                // the borrow summary, stage label, principal and fee; the formatStages call here
                // also sets repaymentIds.
                mTextRepaymentTime.setText(formatRepaymentDate(orderDetail.getCurrentReimDate()));
                mTextMoney.setText(NumberUtils.formatPriceString(orderDetail.getCurrentRepaymentAmount()));
                mTextBorrowTime.setText(formatBorrowInfo(orderDetail.getGmtCreate(),orderDetail.getLonAmount()));
                mTextCurrentStage.setText(formatStages(orderDetail.getStillPeriods()));
                mTextPrincipal.setText(NumberUtils.formatPriceString(orderDetail.getCurrentPrincipal()));
                mTextHanleFee.setText(NumberUtils.formatPriceString(orderDetail.getHandlingFee()));
                mLayoutBorrowMoney.setVisibility(View.GONE);
                mLayoutBorrowTerm.setVisibility(View.GONE);

                // Order matters: an ongoing repayment record (hasRegimentingRecord "true") takes
                // priority over canRepay "1". Only the canRepay case leaves the button clickable.
                // Otherwise the button shows the remaining days, so "5" becomes "距离还款日还剩5天".
                if (StringUtils.isSameString("true", orderDetail.getHasRegimentingRecord())){
                    mTextNext.setClickable(false);
                    mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
                    mTextNext.setText("还款中");
                }else if (StringUtils.isSameString("1", orderDetail.getCanRepay())){
                    mTextNext.setClickable(true);
                    mTextNext.setBackgroundResource(R.drawable.round_bg_36);
                    mTextNext.setText(R.string.immediate_repayment);
                }else {
                    mTextNext.setText(formatRemainingDays(orderDetail.getRemainingDay()));
                    mTextNext.setBackgroundResource(R.drawable.round_bg_gray_36);
                    mTextNext.setClickable(false);
                }

                // parseIntOrZero turns a missing or unparsable count into 0, which hides the
                // surplus-plan row and the divider.
                if (NumberUtils.parseIntOrZero(orderDetail.getOutstandingPeriods()) < 1){
                    mLayoutSurplusPlan.setVisibility(View.GONE);
                    mViewBottom.setVisibility(View.GONE);
                }

                // When the first listed period number is "1", the repayment-record row and the
                // divider are hidden; the divider can also be hidden by the check above.
                if (StringUtils.isSameString(orderDetail.getStillPeriods().get(0).getCurrentStillPeriod(),"1")){//当前期数为第一期
                    mLayoutRepaymentRecord.setVisibility(View.GONE);
                    mViewBottom.setVisibility(View.GONE);
                }
            }


            // This runs for both branches: an overdue amount that parses to zero hides the overdue
            // row, and any other value is formatted into its text.
            if (NumberUtils.parseDouble(orderDetail.getCurrentTimeoutAmount()) == 0)
                mLayoutOverdueFee.setVisibility(View.GONE);
            else mTextOrerdueFee.setText(NumberUtils.formatPriceString(orderDetail.getCurrentTimeoutAmount()));


        }else if (StringUtils.isSameString(CommonConstants.expiredCode,data.getCode())){
            LoginActivity.start(context,"3");
        }else {
            ToastUtils.getInstance().showToast(context, data.getMsg());
        }
    }

    private String formatRepaymentDate(String date){
        // The date string is turned into millis and formatted back, so the output follows
        // DateUtils' date format; then "应还（元）" (due, in yuan) is appended.
        return DateUtils.formatMillisStringAsDate(DateUtils.parseDateToMillis(date))+"应还（元）";
    }

    private String formatTerm(String startDateStr,String endDateStr){
        StringBuilder builder = new StringBuilder();
        builder.append(startDateStr);
        builder.append(" 至 ");
        builder.append(endDateStr);
        return builder.toString();
    }

    private String formatBorrowInfo(String date,String borrowMoney){
        StringBuilder builder = new StringBuilder();
        // The result reads as "<date>借<amount>元", with the date reformatted the same way as in
        // formatRepaymentDate and the amount formatted as a price.
        builder.append(DateUtils.formatMillisStringAsDate(DateUtils.parseDateToMillis(date)));
        builder.append("借");
        builder.append(NumberUtils.formatPriceString(borrowMoney));
        builder.append("元");
        return builder.toString();
    }

    private String formatRemainingDays(String days){
        StringBuilder builder = new StringBuilder();
        builder.append("距离还款日还剩");
        builder.append(days);
        builder.append("天");
        return builder.toString();
    }

    @OnClick({R.id.layout_detail_check_contract,
              R.id.layout_detail_surplus_plan,
              R.id.text_next,
              R.id.layout_detail_repayment_record})
    public void onClick(View view){
        // Clicks that ClickFilter rejects for this view id are dropped before the switch.
        if (ClickFilter.isClickAllowed(view.getId())){
            switch (view.getId()){
                case R.id.layout_detail_check_contract:
                    if (orderDetail != null)
                        BorrowContractActivity.start(getActivity(), orderDetail.getLonContract());
                    break;

                case R.id.layout_detail_repayment_record:
                    RepaymentRecordActivity.start(context, orderId);
                    break;

                case R.id.layout_detail_surplus_plan:
                    // Only the order id carries data here; the three strings are empty and the
                    // flag is false.
                    SurplusPlanActivity.start(context,"","","",false,orderId);
                    break;

                case R.id.text_next:
                    // repaymentIds is the "&"-joined id list built by formatStages, and the amount
                    // is the current installment amount.
                    if (orderDetail != null)
                        RepaymentResultActivity.start(context,false,repaymentIds,orderDetail.getCurrentRepaymentAmount(),orderId, "还款失败","1");
                    break;

            }
        }
    }


    /**
     * Builds the stage label and stores the "&"-joined repayment ids of the given periods.
     */
    private String formatStages(List<OrderData.StillPeriod> stillPeriodList){
        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        builder.append("第");
        // Periods "2" (id "a") and "3" (id "b") give "第2、3期" and repaymentIds "a&b". An empty list
        // gives "第期" and an empty id string.
        for (int i = 0;i < stillPeriodList.size();i++){
            if (i == 0){
                builder.append(stillPeriodList.get(0).getCurrentStillPeriod());
                stringBuilder1.append(stillPeriodList.get(0).getOrderRepaymentId());
            }else{
                builder.append("、");
                builder.append(stillPeriodList.get(i).getCurrentStillPeriod());
                stringBuilder1.append("&");
                stringBuilder1.append(stillPeriodList.get(i).getOrderRepaymentId());
            }
        }
        builder.append("期");
        // This field write is why showOrder has to run before the text_next click can send the
        // right ids.
        repaymentIds  = stringBuilder1.toString();
        return builder.toString();
    }

    @Override
    public void onError2(String message, Throwable error) {
        // Errors also end the loading state, and CommonUtils.handleException then reports the
        // message and cause.
        dismissLoading();
        CommonUtils.handleException(context, message, error);
    }

    @Override
    public void onFinish() {
        dismissLoading();
    }

    public void loadOrder() {
        // Shows the indicator with an empty message; showOrder, onError2 and onFinish each hide
        // it.
        showLoading("");
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the component on top of the app component; the presenter that initData calls
        // comes from this injection.
        DaggerBeautyComponent.builder()
                .initialize(appComponent)
                .build().injectRepaymentOnTimeFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repayment_on_time;
    }

}
