/*
 * Declares one injection method per screen, each taking an instance and declaring the same type as
 * its return. The screens are activities and fragments from the cosmetology, goods, home, login,
 * mine authen and mine bank packages. A screen added to the app needs its own method here before
 * it can be injected this way.
 */
package com.ixnelia.beauty.base.component;

import com.ixnelia.beauty.module.cosmetology.activity.ApplyQuotaActivity;
import com.ixnelia.beauty.module.cosmetology.activity.AutographActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BeautyStageActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowContractActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowSuccessActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ChangeBankActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ContractListActivity;
import com.ixnelia.beauty.module.cosmetology.activity.MessageAuthActivity;
import com.ixnelia.beauty.module.cosmetology.activity.QuotaApplyActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentPayActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentResultActivity;
import com.ixnelia.beauty.module.cosmetology.activity.SurplusPlanActivity;
import com.ixnelia.beauty.module.cosmetology.activity.UploadDataActivity;
import com.ixnelia.beauty.module.cosmetology.fragment.BeautyStageFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentAdvanceFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentOnTimeFragment;
import com.ixnelia.beauty.module.goods.activity.ConfirmPayShopActivity;
import com.ixnelia.beauty.module.goods.activity.GoodsDetailActivity;
import com.ixnelia.beauty.module.goods.activity.OrderActivity;
import com.ixnelia.beauty.module.goods.fragment.GoodsFragment;
import com.ixnelia.beauty.module.goods.fragment.GoodsTypeFragment;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.home.activity.InformationActivity;
import com.ixnelia.beauty.module.home.activity.MessageActivity;
import com.ixnelia.beauty.module.home.activity.WelcomeActivity;
import com.ixnelia.beauty.module.home.fragment.HomeFragment;
import com.ixnelia.beauty.module.home.fragment.MineFragment;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.BaseMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineDataActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineManageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardAuthActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardModifyActivity;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadActivity;
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadOptionActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectFirstActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectSecondActivity;
import com.ixnelia.beauty.module.mine.authen.activity.RiskAssessmentActivity;
import com.ixnelia.beauty.module.mine.authen.activity.SpouseActivity;
import com.ixnelia.beauty.module.mine.authen.activity.UrgentContactActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.module.mine.bank.activity.SupportBankActivity;

public interface ActivityInjector {
    /**
     * Activities from the cosmetology package, covering quota, borrowing, contract, repayment and
     * upload screens.
     */
    ApplyQuotaActivity injectApplyQuotaActivity(ApplyQuotaActivity activity);

    AutographActivity injectAutographActivity(AutographActivity activity);

    BeautyStageActivity injectBeautyStageActivity(BeautyStageActivity activity);

    BorrowActivity injectBorrowActivity(BorrowActivity activity);

    BorrowContractActivity injectBorrowContractActivity(BorrowContractActivity activity);

    BorrowDetailActivity injectBorrowDetailActivity(BorrowDetailActivity activity);

    BorrowRecordActivity injectBorrowRecordActivity(BorrowRecordActivity activity);

    BorrowSuccessActivity injectBorrowSuccessActivity(BorrowSuccessActivity activity);

    ChangeBankActivity injectChangeBankActivity(ChangeBankActivity activity);

    ContractListActivity injectContractListActivity(ContractListActivity activity);

    MessageAuthActivity injectMessageAuthActivity(MessageAuthActivity activity);

    QuotaApplyActivity injectQuotaApplyActivity(QuotaApplyActivity activity);

    RepaymentDetailActivity injectRepaymentDetailActivity(RepaymentDetailActivity activity);

    RepaymentPayActivity injectRepaymentPayActivity(RepaymentPayActivity activity);

    RepaymentRecordActivity injectRepaymentRecordActivity(RepaymentRecordActivity activity);

    RepaymentResultActivity injectRepaymentResultActivity(RepaymentResultActivity activity);

    SurplusPlanActivity injectSurplusPlanActivity(SurplusPlanActivity activity);

    UploadDataActivity injectUploadDataActivity(UploadDataActivity activity);

    /**
     * Fragments from the cosmetology package take the fragment as their parameter, as every
     * fragment method here does.
     */
    BeautyStageFragment injectBeautyStageFragment(BeautyStageFragment fragment);

    RepaymentAdvanceFragment injectRepaymentAdvanceFragment(RepaymentAdvanceFragment fragment);

    RepaymentOnTimeFragment injectRepaymentOnTimeFragment(RepaymentOnTimeFragment fragment);

    /**
     * Activities and fragments from the goods package.
     */
    ConfirmPayShopActivity injectConfirmPayShopActivity(ConfirmPayShopActivity activity);

    GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity activity);

    OrderActivity injectOrderActivity(OrderActivity activity);

    GoodsFragment injectGoodsFragment(GoodsFragment fragment);

    GoodsTypeFragment injectGoodsTypeFragment(GoodsTypeFragment fragment);

    /**
     * Screens from the home package, including MainActivity, WelcomeActivity and its two
     * fragments.
     */
    MainActivity injectMainActivity(MainActivity activity);

    InformationActivity injectInformationActivity(InformationActivity activity);

    MessageActivity injectMessageActivity(MessageActivity activity);

    WelcomeActivity injectWelcomeActivity(WelcomeActivity activity);

    HomeFragment injectHomeFragment(HomeFragment fragment);

    MineFragment injectMineFragment(MineFragment fragment);

    /**
     * The only entry from the login package.
     */
    LoginActivity injectLoginActivity(LoginActivity activity);

    /**
     * Activities from the mine authen package.
     */
    BaseMessageActivity injectBaseMessageActivity(BaseMessageActivity activity);

    ExamineDataActivity injectExamineDataActivity(ExamineDataActivity activity);

    ExamineManageActivity injectExamineManageActivity(ExamineManageActivity activity);

    IdCardAuthActivity injectIdCardAuthActivity(IdCardAuthActivity activity);

    IdCardModifyActivity injectIdCardModifyActivity(IdCardModifyActivity activity);

    OperatorCertifiedActivity injectOperatorCertifiedActivity(OperatorCertifiedActivity activity);

    PictureUploadActivity injectPictureUploadActivity(PictureUploadActivity activity);

    PictureUploadOptionActivity injectPictureUploadOptionActivity(PictureUploadOptionActivity activity);

    ProjectFirstActivity injectProjectFirstActivity(ProjectFirstActivity activity);

    ProjectMessageActivity injectProjectMessageActivity(ProjectMessageActivity activity);

    ProjectSecondActivity injectProjectSecondActivity(ProjectSecondActivity activity);

    RiskAssessmentActivity injectRiskAssessmentActivity(RiskAssessmentActivity activity);

    SpouseActivity injectSpouseActivity(SpouseActivity activity);

    UrgentContactActivity injectUrgentContactActivity(UrgentContactActivity activity);

    /**
     * Activities from the mine bank package.
     */
    BankCardActivity injectBankCardActivity(BankCardActivity activity);

    BankCardAddActivity injectBankCardAddActivity(BankCardAddActivity activity);

    SupportBankActivity injectSupportBankActivity(SupportBankActivity activity);
}
