/*
 * Wires the app's screens to their presenters, starting from an AppComponent. The Builder stores
 * that AppComponent, and build() creates the component, whose constructor runs initialize once to
 * fill every provider and injector field. A single BeautyApi provider is handed to each presenter
 * factory, and that provider asks the AppComponent for its API service on each get(). Each
 * presenter provider then feeds the members injector of one or more activities or fragments. Each
 * inject method passes a screen instance to its injector and returns that same instance, so the
 * calls must run in this order: builder(), initialize(...), build(), then any inject method.
 */
package com.ixnelia.beauty.base.component;

import com.ixnelia.beauty.module.cosmetology.activity.ApplyQuotaActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ApplyQuotaActivityInjector;
import com.ixnelia.beauty.module.cosmetology.activity.AutographActivity;
import com.ixnelia.beauty.module.cosmetology.activity.AutographActivityInjector;
import com.ixnelia.beauty.module.cosmetology.activity.BeautyStageActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowActivityInjector;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowContractActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowDetailActivityInjector;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowRecordActivityInjector;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowSuccessActivity;
import com.ixnelia.beauty.module.cosmetology.activity.BorrowSuccessActivityInjector;
import com.ixnelia.beauty.module.cosmetology.activity.ChangeBankActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ChangeBankActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.ContractListActivity;
import com.ixnelia.beauty.module.cosmetology.activity.ContractListActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.MessageAuthActivity;
import com.ixnelia.beauty.module.cosmetology.activity.MessageAuthActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.QuotaApplyActivity;
import com.ixnelia.beauty.module.cosmetology.activity.QuotaApplyActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentDetailActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentPayActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentPayActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentRecordActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentRecordActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentResultActivity;
import com.ixnelia.beauty.module.cosmetology.activity.RepaymentResultActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.SurplusPlanActivity;
import com.ixnelia.beauty.module.cosmetology.activity.SurplusPlanActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.activity.UploadDataActivity;
import com.ixnelia.beauty.module.cosmetology.activity.UploadDataActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.fragment.BeautyStageFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.BeautyStageFragment_MembersInjector;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentAdvanceFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentAdvanceFragment_MembersInjector;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentOnTimeFragment;
import com.ixnelia.beauty.module.cosmetology.fragment.RepaymentOnTimeFragment_MembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.AdvanceOrderPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.AdvanceOrderPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.AgreementPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.AgreementPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.ApplyStatusPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.ApplyStatusPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.BeautyStatusPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.BeautyStatusPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.BorrowRecordPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.CosmetologyPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.CreateOrderPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.CreateOrderPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.LoanStatusPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderDetailPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderDetailPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderInfoPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.OrderInfoPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.PaymentPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.PaymentPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.RefreshUserStatusPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.RefreshUserStatusPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentPlanPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentPlanPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentRecordPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.SignAgreementPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.SignAgreementPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.UserCreditPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.UserCreditPresenterFactory;
import com.ixnelia.beauty.module.cosmetology.presenter.UserStaticPresenter;
import com.ixnelia.beauty.module.cosmetology.presenter.UserStaticPresenterFactory;
import com.ixnelia.beauty.module.goods.activity.ConfirmPayShopActivity;
import com.ixnelia.beauty.module.goods.activity.ConfirmPayShopActivity_MembersInjector;
import com.ixnelia.beauty.module.goods.activity.GoodsDetailActivity;
import com.ixnelia.beauty.module.goods.activity.GoodsDetailActivity_MembersInjector;
import com.ixnelia.beauty.module.goods.activity.OrderActivity;
import com.ixnelia.beauty.module.goods.activity.OrderActivity_MembersInjector;
import com.ixnelia.beauty.module.goods.fragment.GoodsFragment;
import com.ixnelia.beauty.module.goods.fragment.GoodsModuleInjector;
import com.ixnelia.beauty.module.goods.fragment.GoodsTypeFragment;
import com.ixnelia.beauty.module.goods.fragment.GoodsTypeModuleInjector;
import com.ixnelia.beauty.module.goods.presenter.BankCardPresenter;
import com.ixnelia.beauty.module.goods.presenter.BankCardPresenter_Factory;
import com.ixnelia.beauty.module.goods.presenter.GoodsDetailPresenter;
import com.ixnelia.beauty.module.goods.presenter.GoodsDetailPresenter_Factory;
import com.ixnelia.beauty.module.goods.presenter.GoodsPresenter;
import com.ixnelia.beauty.module.goods.presenter.GoodsPresenter_Factory;
import com.ixnelia.beauty.module.goods.presenter.GoodsTypePresenter;
import com.ixnelia.beauty.module.goods.presenter.GoodsTypePresenter_Factory;
import com.ixnelia.beauty.module.goods.presenter.OrderPresenter;
import com.ixnelia.beauty.module.goods.presenter.OrderPresenter_Factory;
import com.ixnelia.beauty.module.home.MainActivity;
import com.ixnelia.beauty.module.home.MainActivity_MembersInjector;
import com.ixnelia.beauty.module.home.activity.InformationActivity;
import com.ixnelia.beauty.module.home.activity.MessageActivity;
import com.ixnelia.beauty.module.home.activity.MessageActivity_Factory;
import com.ixnelia.beauty.module.home.activity.WelcomeActivity;
import com.ixnelia.beauty.module.home.activity.WelcomeActivity_Factory;
import com.ixnelia.beauty.module.home.fragment.HomeFragment;
import com.ixnelia.beauty.module.home.fragment.HomeFragment_MembersInjector;
import com.ixnelia.beauty.module.home.fragment.MineFragment;
import com.ixnelia.beauty.module.home.fragment.MineFragment_MembersInjector;
import com.ixnelia.beauty.module.home.presenter.GuidancePresenter;
import com.ixnelia.beauty.module.home.presenter.GuidancePresenterFactory;
import com.ixnelia.beauty.module.home.presenter.HomeOtherPresenter;
import com.ixnelia.beauty.module.home.presenter.HomeOtherPresenterFactory;
import com.ixnelia.beauty.module.home.presenter.HomePresenter;
import com.ixnelia.beauty.module.home.presenter.HomePresenterFactory;
import com.ixnelia.beauty.module.home.presenter.MainPresenter;
import com.ixnelia.beauty.module.home.presenter.MainPresenterFactory;
import com.ixnelia.beauty.module.home.presenter.UserPresenter;
import com.ixnelia.beauty.module.home.presenter.UserPresenterFactory;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity_MembersInjector;
import com.ixnelia.beauty.module.login.presenter.LoginPresenter;
import com.ixnelia.beauty.module.login.presenter.LoginPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.activity.BaseMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.BaseMessageActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineDataActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineDataActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineManageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ExamineManageActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardAuthActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardAuthActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardModifyActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardModifyActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadActivity;
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadOptionActivity;
import com.ixnelia.beauty.module.mine.authen.activity.PictureUploadOptionActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectFirstActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectFirstActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectMessageActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectSecondActivity;
import com.ixnelia.beauty.module.mine.authen.activity.RiskAssessmentActivity;
import com.ixnelia.beauty.module.mine.authen.activity.RiskAssessmentActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.activity.SpouseActivity;
import com.ixnelia.beauty.module.mine.authen.activity.UrgentContactActivity;
import com.ixnelia.beauty.module.mine.authen.activity.UrgentContactActivity_MembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPhotoPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPhotoPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.BasicInfoPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.BasicInfoPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditOrderPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditOrderPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditPhotoPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditPhotoPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditWritePresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditWritePresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.EmergencyContactPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.EmergencyContactPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.IdentityAuthPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.IdentityAuthPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.OperatorPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.OperatorPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.ProjectPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.ProjectPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.RiskAssessmentPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.RiskAssessmentPresenterFactory;
import com.ixnelia.beauty.module.mine.authen.presenter.UserInfoPresenter;
import com.ixnelia.beauty.module.mine.authen.presenter.UserInfoPresenterFactory;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddModuleInjector;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardModuleInjector;
import com.ixnelia.beauty.module.mine.bank.activity.SupportBankActivity;
import com.ixnelia.beauty.module.mine.bank.activity.SupportBankModuleInjector;
import com.ixnelia.beauty.module.mine.bank.presenter.BankCardListPresenter;
import com.ixnelia.beauty.module.mine.bank.presenter.BankCardListPresenterFactory;
import com.ixnelia.beauty.module.mine.bank.presenter.BindBankPresenter;
import com.ixnelia.beauty.module.mine.bank.presenter.BindBankPresenterFactory;
import com.ixnelia.beauty.network.api.BeautyApi;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements ActivityInjector with one inject method per screen type. The fields hold the wiring
 * built in initialize and are not reassigned afterwards, so one instance can serve every screen
 * passed to it.
 */
public final class DaggerBeautyComponent implements ActivityInjector {
  /**
   * The BeautyApi source given to every presenter factory below. It is a NetworkServiceProvider,
   * so it reads the API service from the AppComponent on each get() rather than holding a value
   * fetched at build time.
   */
  private Provider<BeautyApi> networkServiceProvider;

  /**
   * Read by two injectors, bankCardInjector and changeBankInjector, so a change to the factory
   * behind it affects both BankCardActivity and ChangeBankActivity.
   */
  private Provider<BankCardListPresenter> bankCardPresenterProvider;

  private MembersInjector<BankCardActivity> bankCardInjector;
  /**
   * Takes its presenter from bindBankPresenterProvider, the same provider that bankCardAddInjector
   * uses, not from a provider of its own.
   */
  private MembersInjector<SupportBankActivity> supportBankInjector;

  /**
   * Consumed by both bankCardAddInjector and supportBankInjector.
   */
  private Provider<BindBankPresenter> bindBankPresenterProvider;

  private MembersInjector<BankCardAddActivity> bankCardAddInjector;

  private Provider<AuthenPresenter> authenPresenterProvider;

  private MembersInjector<IdCardAuthActivity> idCardAuthInjector;

  private Provider<EmergencyContactPresenter> emergencyContactPresenterProvider;

  private MembersInjector<UrgentContactActivity> urgentContactInjector;

  private Provider<OperatorPresenter> operatorPresenterProvider;

  private MembersInjector<OperatorCertifiedActivity> operatorCertifiedInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<BaseMessageActivity> baseMessageInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<MineFragment> mineFragmentInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider<GuidancePresenter> guidancePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityInjector;

  private Provider<HomeOtherPresenter> homeOtherPresenterProvider;

  private MembersInjector<MessageActivity> messageActivityInjector;
  /**
   * From here on, most injector fields are declared just before the provider they consume, which
   * reverses the order above. changeBankInjector and repaymentOnTimeInjector are exceptions,
   * because they reuse providers declared earlier.
   */
  private MembersInjector<IdCardModifyActivity> idCardModifyInjector;

  /**
   * Holds IdentityAuthPresenter instances for idCardModifyInjector. The field name follows the
   * screen rather than the presenter type.
   */
  private Provider<IdentityAuthPresenter> idCardModifyProvider;

  private MembersInjector<BeautyStageFragment> beautyStageFragmentInjector;

  private Provider<BeautyStatusPresenter> beautyStatusPresenterProvider;

  private MembersInjector<MessageAuthActivity> messageAuthInjector;

  private Provider<UserStaticPresenter> userStaticPresenterProvider;

  private MembersInjector<ApplyQuotaActivity> applyQuotaInjector;

  private Provider<RefreshUserStatusPresenter> refreshUserStatusPresenterProvider;

  private MembersInjector<QuotaApplyActivity> quotaApplyInjector;

  private Provider<UserCreditPresenter> userCreditPresenterProvider;

  private MembersInjector<BorrowActivity> borrowInjector;

  private Provider<BorrowPresenter> borrowPresenterProvider;

  private MembersInjector<UploadDataActivity> uploadDataInjector;

  private Provider<CreateOrderPresenter> createOrderPresenterProvider;

  private MembersInjector<BorrowDetailActivity> borrowDetailInjector;

  /**
   * Shared by borrowDetailInjector, which serves an activity, and repaymentOnTimeInjector, which
   * serves a fragment.
   */
  private Provider<OrderInfoPresenter> orderInfoPresenterProvider;

  private MembersInjector<SurplusPlanActivity> surplusPlanInjector;

  private Provider<RepaymentPlanPresenter> repaymentPlanPresenterProvider;

  private MembersInjector<RepaymentPayActivity> repaymentPayInjector;

  private Provider<PaymentPresenter> paymentPresenterProvider;

  private MembersInjector<BorrowRecordActivity> borrowRecordInjector;

  /**
   * Typed as a provider of BorrowRecordPresenter. initialize fills it from
   * LoanStatusPresenterFactory.
   */
  private Provider<BorrowRecordPresenter> borrowRecordPresenterProvider;

  private MembersInjector<RepaymentRecordActivity> repaymentRecordInjector;

  /**
   * Typed as a provider of RepaymentRecordPresenter. initialize fills it from
   * CosmetologyPresenterFactory.
   */
  private Provider<RepaymentRecordPresenter> repaymentRecordPresenterProvider;

  /**
   * Has no presenter provider of its own. initialize builds it from bankCardPresenterProvider.
   */
  private MembersInjector<ChangeBankActivity> changeBankInjector;

  private MembersInjector<RepaymentResultActivity> repaymentResultInjector;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Wired in initialize to goodsTypePresenterProvider, while GoodsTypeFragment's injector takes
   * goodsPresenterProvider. The pairing comes from initialize, not from the field names.
   */
  private MembersInjector<GoodsFragment> goodsFragmentInjector;

  private Provider<GoodsTypePresenter> goodsTypePresenterProvider;

  private MembersInjector<GoodsTypeFragment> goodsTypeFragmentInjector;

  private Provider<GoodsPresenter> goodsPresenterProvider;

  private MembersInjector<GoodsDetailActivity> goodsDetailInjector;

  private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  private MembersInjector<OrderActivity> orderInjector;

  private Provider<OrderPresenter> orderPresenterProvider;

  private MembersInjector<ConfirmPayShopActivity> confirmPayShopInjector;

  /**
   * Provides the goods module's BankCardPresenter, a different type from the BankCardListPresenter
   * in bankCardPresenterProvider. Only confirmPayShopInjector reads it.
   */
  private Provider<BankCardPresenter> goodsBankCardPresenterProvider;

  /**
   * Reuses orderInfoPresenterProvider. No provider is declared for this fragment alone.
   */
  private MembersInjector<RepaymentOnTimeFragment> repaymentOnTimeInjector;

  private MembersInjector<RepaymentAdvanceFragment> repaymentAdvanceInjector;

  private Provider<AdvanceOrderPresenter> advanceOrderPresenterProvider;

  private MembersInjector<ProjectFirstActivity> projectFirstInjector;

  private Provider<ProjectPresenter> projectPresenterProvider;

  private MembersInjector<ExamineManageActivity> examineManageInjector;

  private Provider<CreditOrderPresenter> creditOrderPresenterProvider;

  private MembersInjector<ExamineDataActivity> examineDataInjector;

  private Provider<CreditWritePresenter> creditWritePresenterProvider;

  private MembersInjector<RiskAssessmentActivity> riskAssessmentInjector;

  private Provider<RiskAssessmentPresenter> riskAssessmentPresenterProvider;

  private MembersInjector<PictureUploadOptionActivity> pictureUploadOptionInjector;

  private Provider<CreditPhotoPresenter> creditPhotoPresenterProvider;

  private MembersInjector<PictureUploadActivity> pictureUploadInjector;

  private Provider<AuthenPhotoPresenter> authenPhotoPresenterProvider;

  private MembersInjector<ProjectMessageActivity> projectMessageInjector;

  private Provider<BasicInfoPresenter> basicInfoPresenterProvider;

  private MembersInjector<BorrowSuccessActivity> borrowSuccessInjector;

  private Provider<ApplyStatusPresenter> applyStatusPresenterProvider;

  private MembersInjector<AutographActivity> autographInjector;

  private Provider<SignAgreementPresenter> signAgreementPresenterProvider;

  private MembersInjector<ContractListActivity> contractListInjector;

  private Provider<AgreementPresenter> agreementPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that an
   * AppComponent is set. All wiring happens here, once, before the instance is handed out.
   */
  private DaggerBeautyComponent(Builder builder) {
    // Runs only when the JVM has assertions enabled. build() passes itself, so this check cannot
    // fail on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; initialize must be called before build().
   */
  public static Builder builder() {
    // Each call returns a new Builder with no AppComponent set, so separate builders share no
    // state.
    return new Builder();
  }

  /**
   * Assigns every field in dependency order: the API provider first, then each presenter provider
   * before the injector that captures it. The create calls receive the current field values, so
   * moving an injector above its provider would pass it null. Only the constructor calls this
   * method, so the wiring runs once per component.
   */
  private void initialize(final Builder builder) {

    // Built once and passed to every factory call below. builder.appComponent is non-null here
    // because build() rejected the null case.
    this.networkServiceProvider =
        new NetworkServiceProvider(builder.appComponent);

    // Every presenter factory in this method gets the same pair of arguments: a members injector
    // that injects nothing, and the shared API provider. Nothing in this class caches the
    // presenters the providers produce.
    this.bankCardPresenterProvider =
        BankCardListPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // Captures bankCardPresenterProvider, which must already be assigned. changeBankInjector
    // reuses the same provider later in this method.
    this.bankCardInjector = BankCardModuleInjector.create(bankCardPresenterProvider);

    this.bindBankPresenterProvider =
        BindBankPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // bindBankPresenterProvider is captured again further down by supportBankInjector. That
    // injector's field is declared near the top, but it is assigned only after this provider
    // exists.
    this.bankCardAddInjector = BankCardAddModuleInjector.create(bindBankPresenterProvider);

    this.authenPresenterProvider =
        AuthenPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // Gives IdCardAuthActivity the AuthenPresenter provider built just above.
    this.idCardAuthInjector = IdCardAuthActivity_MembersInjector.create(authenPresenterProvider);

    this.emergencyContactPresenterProvider =
        EmergencyContactPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.urgentContactInjector =
        UrgentContactActivity_MembersInjector.create(emergencyContactPresenterProvider);

    this.operatorPresenterProvider =
        OperatorPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.operatorCertifiedInjector =
        OperatorCertifiedActivity_MembersInjector.create(operatorPresenterProvider);

    this.userInfoPresenterProvider =
        UserInfoPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // BaseMessageActivity is served by the UserInfoPresenter provider. The screen and presenter
    // names differ, so find pairings here, not by name.
    this.baseMessageInjector = BaseMessageActivity_MembersInjector.create(userInfoPresenterProvider);

    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // One of two fragment injectors in this block. The fragment and activity injectors are built
    // in the same way.
    this.homeFragmentInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    this.loginPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.userPresenterProvider =
        UserPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.mineFragmentInjector = MineFragment_MembersInjector.create(userPresenterProvider);

    this.mainPresenterProvider =
        MainPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.mainActivityInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.guidancePresenterProvider =
        GuidancePresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // WelcomeActivity's injector comes from WelcomeActivity_Factory.create, not from a
    // _MembersInjector class. It is stored and used as a MembersInjector like the rest.
    this.welcomeActivityInjector = WelcomeActivity_Factory.create(guidancePresenterProvider);

    this.homeOtherPresenterProvider =
        HomeOtherPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // Built through MessageActivity_Factory.create, like the welcome injector above, from the
    // HomeOtherPresenter provider.
    this.messageActivityInjector = MessageActivity_Factory.create(homeOtherPresenterProvider);

    this.idCardModifyProvider =
        IdentityAuthPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // Reads idCardModifyProvider, which the line above has just assigned. Swapping the two steps
    // would pass null.
    this.idCardModifyInjector = IdCardModifyActivity_MembersInjector.create(idCardModifyProvider);

    // Comes after bindBankPresenterProvider was created. It shares that provider with
    // bankCardAddInjector instead of getting a new one.
    this.supportBankInjector = SupportBankModuleInjector.create(bindBankPresenterProvider);

    this.beautyStatusPresenterProvider =
        BeautyStatusPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // BeautyStageFragment takes the BeautyStatusPresenter provider. BeautyStageActivity, by
    // contrast, has no injector field and uses the no-op path below.
    this.beautyStageFragmentInjector =
        BeautyStageFragment_MembersInjector.create(beautyStatusPresenterProvider);

    this.userStaticPresenterProvider =
        UserStaticPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // MessageAuthActivity is served by the UserStaticPresenter provider.
    this.messageAuthInjector = MessageAuthActivityMembersInjector.create(userStaticPresenterProvider);

    this.refreshUserStatusPresenterProvider =
        RefreshUserStatusPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // ApplyQuotaActivity takes the RefreshUserStatusPresenter provider, while QuotaApplyActivity
    // below takes the UserCreditPresenter provider. The two similarly named screens get different
    // presenters.
    this.applyQuotaInjector = ApplyQuotaActivityInjector.create(refreshUserStatusPresenterProvider);

    this.userCreditPresenterProvider =
        UserCreditPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.quotaApplyInjector = QuotaApplyActivityMembersInjector.create(userCreditPresenterProvider);

    this.borrowPresenterProvider =
        BorrowPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.borrowInjector = BorrowActivityInjector.create(borrowPresenterProvider);

    this.createOrderPresenterProvider =
        CreateOrderPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // UploadDataActivity is served by the CreateOrderPresenter provider.
    this.uploadDataInjector = UploadDataActivityMembersInjector.create(createOrderPresenterProvider);

    this.orderInfoPresenterProvider =
        OrderInfoPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.borrowDetailInjector = BorrowDetailActivityInjector.create(orderInfoPresenterProvider);

    this.repaymentPlanPresenterProvider =
        RepaymentPlanPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // SurplusPlanActivity is served by the RepaymentPlanPresenter provider.
    this.surplusPlanInjector =
        SurplusPlanActivityMembersInjector.create(repaymentPlanPresenterProvider);

    this.paymentPresenterProvider =
        PaymentPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.repaymentPayInjector =
        RepaymentPayActivityMembersInjector.create(paymentPresenterProvider);

    // LoanStatusPresenterFactory fills the field typed for BorrowRecordPresenter, and the injector
    // below receives that provider as is.
    this.borrowRecordPresenterProvider =
        LoanStatusPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.borrowRecordInjector =
        BorrowRecordActivityInjector.create(borrowRecordPresenterProvider);

    // CosmetologyPresenterFactory fills the field typed for RepaymentRecordPresenter, which then
    // feeds RepaymentRecordActivity's injector.
    this.repaymentRecordPresenterProvider =
        CosmetologyPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.repaymentRecordInjector =
        RepaymentRecordActivityMembersInjector.create(repaymentRecordPresenterProvider);

    // Reuses bankCardPresenterProvider from the start of this method. No presenter provider is
    // created for ChangeBankActivity.
    this.changeBankInjector = ChangeBankActivityMembersInjector.create(bankCardPresenterProvider);

    this.orderDetailPresenterProvider =
        OrderDetailPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // RepaymentResultActivity is served by the OrderDetailPresenter provider.
    this.repaymentResultInjector =
        RepaymentResultActivityMembersInjector.create(orderDetailPresenterProvider);

    this.goodsTypePresenterProvider =
        GoodsTypePresenter_Factory.create(MembersInjectors.noOp(), networkServiceProvider);

    // GoodsFragment gets the GoodsTypePresenter provider here, and GoodsTypeFragment gets the
    // GoodsPresenter provider on the next injector line.
    this.goodsFragmentInjector = GoodsModuleInjector.create(goodsTypePresenterProvider);

    this.goodsPresenterProvider =
        GoodsPresenter_Factory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.goodsTypeFragmentInjector = GoodsTypeModuleInjector.create(goodsPresenterProvider);

    this.goodsDetailPresenterProvider =
        GoodsDetailPresenter_Factory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.goodsDetailInjector =
        GoodsDetailActivity_MembersInjector.create(goodsDetailPresenterProvider);

    this.orderPresenterProvider =
        OrderPresenter_Factory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.orderInjector = OrderActivity_MembersInjector.create(orderPresenterProvider);

    this.goodsBankCardPresenterProvider =
        BankCardPresenter_Factory.create(MembersInjectors.noOp(), networkServiceProvider);

    // Uses the goods module's BankCardPresenter provider, not the bank module's list presenter.
    this.confirmPayShopInjector =
        ConfirmPayShopActivity_MembersInjector.create(goodsBankCardPresenterProvider);

    // Reuses orderInfoPresenterProvider, created earlier for borrowDetailInjector. That provider
    // must stay above both injectors.
    this.repaymentOnTimeInjector =
        RepaymentOnTimeFragment_MembersInjector.create(orderInfoPresenterProvider);

    this.advanceOrderPresenterProvider =
        AdvanceOrderPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.repaymentAdvanceInjector =
        RepaymentAdvanceFragment_MembersInjector.create(advanceOrderPresenterProvider);

    this.projectPresenterProvider =
        ProjectPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.projectFirstInjector = ProjectFirstActivity_MembersInjector.create(projectPresenterProvider);

    this.creditOrderPresenterProvider =
        CreditOrderPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // ExamineManageActivity is served by the CreditOrderPresenter provider, and
    // ExamineDataActivity below by the CreditWritePresenter provider.
    this.examineManageInjector =
        ExamineManageActivity_MembersInjector.create(creditOrderPresenterProvider);

    this.creditWritePresenterProvider =
        CreditWritePresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.examineDataInjector =
        ExamineDataActivity_MembersInjector.create(creditWritePresenterProvider);

    this.riskAssessmentPresenterProvider =
        RiskAssessmentPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.riskAssessmentInjector =
        RiskAssessmentActivity_MembersInjector.create(riskAssessmentPresenterProvider);

    this.creditPhotoPresenterProvider =
        CreditPhotoPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // PictureUploadOptionActivity takes the CreditPhotoPresenter provider, while
    // PictureUploadActivity takes the AuthenPhotoPresenter provider.
    this.pictureUploadOptionInjector =
        PictureUploadOptionActivity_MembersInjector.create(creditPhotoPresenterProvider);

    this.authenPhotoPresenterProvider =
        AuthenPhotoPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    this.pictureUploadInjector =
        PictureUploadActivity_MembersInjector.create(authenPhotoPresenterProvider);

    this.basicInfoPresenterProvider =
        BasicInfoPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // ProjectMessageActivity is served by the BasicInfoPresenter provider.
    this.projectMessageInjector =
        ProjectMessageActivity_MembersInjector.create(basicInfoPresenterProvider);

    this.applyStatusPresenterProvider =
        ApplyStatusPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // BorrowSuccessActivity is served by the ApplyStatusPresenter provider.
    this.borrowSuccessInjector =
        BorrowSuccessActivityInjector.create(applyStatusPresenterProvider);

    this.signAgreementPresenterProvider =
        SignAgreementPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // AutographActivity is served by the SignAgreementPresenter provider.
    this.autographInjector = AutographActivityInjector.create(signAgreementPresenterProvider);

    this.agreementPresenterProvider =
        AgreementPresenterFactory.create(MembersInjectors.noOp(), networkServiceProvider);

    // Last assignment in the method. After it, every injector field is non-null, and the inject
    // methods below rely on that, since none of them checks for null.
    this.contractListInjector =
        ContractListActivityMembersInjector.create(agreementPresenterProvider);
  }

  /**
   * Each inject method has this shape: it hands the instance to its injector, which sets the
   * injected fields, and returns the same instance so the caller can inject and use it in one
   * expression. A null argument is passed straight through to the injector.
   */
  @Override
  public BankCardActivity injectBankCardActivity(BankCardActivity activity) {
    bankCardInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Draws on bindBankPresenterProvider, the same provider behind injectBankCardAddActivity.
   */
  @Override
  public SupportBankActivity injectSupportBankActivity(SupportBankActivity activity) {
    supportBankInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BankCardAddActivity injectBankCardAddActivity(BankCardAddActivity activity) {
    bankCardAddInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public IdCardAuthActivity injectIdCardAuthActivity(IdCardAuthActivity activity) {
    idCardAuthInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UrgentContactActivity injectUrgentContactActivity(UrgentContactActivity activity) {
    urgentContactInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public OperatorCertifiedActivity injectOperatorCertifiedActivity(
      OperatorCertifiedActivity activity) {
    operatorCertifiedInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BaseMessageActivity injectBaseMessageActivity(BaseMessageActivity activity) {
    baseMessageInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fragments take the same path as activities. Only the parameter name differs.
   */
  @Override
  public HomeFragment injectHomeFragment(HomeFragment fragment) {
    homeFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LoginActivity injectLoginActivity(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MineFragment injectMineFragment(MineFragment fragment) {
    mineFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MainActivity injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses welcomeActivityInjector, which WelcomeActivity_Factory built. The injectMembers call is
   * the same as for the other screens.
   */
  @Override
  public WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
    welcomeActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MessageActivity injectMessageActivity(MessageActivity activity) {
    messageActivityInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public IdCardModifyActivity injectIdCardModifyActivity(IdCardModifyActivity activity) {
    idCardModifyInjector.injectMembers(activity);
    return activity;
  }

  /**
   * SpouseActivity has no injector field. The library's no-op injector sets nothing, so the
   * activity comes back unchanged.
   */
  @Override
  public SpouseActivity injectSpouseActivity(SpouseActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public BeautyStageFragment injectBeautyStageFragment(BeautyStageFragment fragment) {
    beautyStageFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MessageAuthActivity injectMessageAuthActivity(MessageAuthActivity activity) {
    messageAuthInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ApplyQuotaActivity injectApplyQuotaActivity(ApplyQuotaActivity activity) {
    applyQuotaInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public QuotaApplyActivity injectQuotaApplyActivity(QuotaApplyActivity activity) {
    quotaApplyInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BorrowActivity injectBorrowActivity(BorrowActivity activity) {
    borrowInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UploadDataActivity injectUploadDataActivity(UploadDataActivity activity) {
    uploadDataInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BorrowDetailActivity injectBorrowDetailActivity(BorrowDetailActivity activity) {
    borrowDetailInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SurplusPlanActivity injectSurplusPlanActivity(SurplusPlanActivity activity) {
    surplusPlanInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Same no-op path as injectSpouseActivity. RepaymentDetailActivity receives no presenter from
   * this component.
   */
  @Override
  public RepaymentDetailActivity injectRepaymentDetailActivity(RepaymentDetailActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public RepaymentPayActivity injectRepaymentPayActivity(RepaymentPayActivity activity) {
    repaymentPayInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BorrowRecordActivity injectBorrowRecordActivity(BorrowRecordActivity activity) {
    borrowRecordInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public RepaymentRecordActivity injectRepaymentRecordActivity(RepaymentRecordActivity activity) {
    repaymentRecordInjector.injectMembers(activity);
    return activity;
  }

  /**
   * No-op injection. InformationActivity is returned without any field being set.
   */
  @Override
  public InformationActivity injectInformationActivity(InformationActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
    return activity;
  }

  /**
   * No-op injection, unlike injectBeautyStageFragment, which does receive a presenter.
   */
  @Override
  public BeautyStageActivity injectBeautyStageActivity(BeautyStageActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
    return activity;
  }

  /**
   * Injects from the same presenter provider as injectBankCardActivity.
   */
  @Override
  public ChangeBankActivity injectChangeBankActivity(ChangeBankActivity activity) {
    changeBankInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public RepaymentResultActivity injectRepaymentResultActivity(RepaymentResultActivity activity) {
    repaymentResultInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public GoodsFragment injectGoodsFragment(GoodsFragment fragment) {
    goodsFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public GoodsTypeFragment injectGoodsTypeFragment(GoodsTypeFragment fragment) {
    goodsTypeFragmentInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity activity) {
    goodsDetailInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public OrderActivity injectOrderActivity(OrderActivity activity) {
    orderInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ConfirmPayShopActivity injectConfirmPayShopActivity(ConfirmPayShopActivity activity) {
    confirmPayShopInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Shares its presenter provider with injectBorrowDetailActivity.
   */
  @Override
  public RepaymentOnTimeFragment injectRepaymentOnTimeFragment(RepaymentOnTimeFragment fragment) {
    repaymentOnTimeInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public RepaymentAdvanceFragment injectRepaymentAdvanceFragment(
      RepaymentAdvanceFragment fragment) {
    repaymentAdvanceInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public ProjectFirstActivity injectProjectFirstActivity(ProjectFirstActivity activity) {
    projectFirstInjector.injectMembers(activity);
    return activity;
  }

  /**
   * No-op injection. ProjectFirstActivity has an injector, but ProjectSecondActivity does not.
   */
  @Override
  public ProjectSecondActivity injectProjectSecondActivity(ProjectSecondActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public ExamineManageActivity injectExamineManageActivity(ExamineManageActivity activity) {
    examineManageInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ExamineDataActivity injectExamineDataActivity(ExamineDataActivity activity) {
    examineDataInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public RiskAssessmentActivity injectRiskAssessmentActivity(RiskAssessmentActivity activity) {
    riskAssessmentInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public PictureUploadOptionActivity injectPictureUploadOptionActivity(
      PictureUploadOptionActivity activity) {
    pictureUploadOptionInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public PictureUploadActivity injectPictureUploadActivity(PictureUploadActivity activity) {
    pictureUploadInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ProjectMessageActivity injectProjectMessageActivity(ProjectMessageActivity activity) {
    projectMessageInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BorrowSuccessActivity injectBorrowSuccessActivity(BorrowSuccessActivity activity) {
    borrowSuccessInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AutographActivity injectAutographActivity(AutographActivity activity) {
    autographInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ContractListActivity injectContractListActivity(ContractListActivity activity) {
    contractListInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Last of the no-op cases. BorrowContractActivity is returned with nothing set.
   */
  @Override
  public BorrowContractActivity injectBorrowContractActivity(BorrowContractActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
    return activity;
  }

  /**
   * Collects the one dependency this component needs. A Builder can be reused: each build() makes
   * a separate component that holds the same AppComponent.
   */
  public static final class Builder {
    /**
     * Stays null until initialize is called; build() refuses to proceed while it is null.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder can only be obtained through DaggerBeautyComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fails fast when initialize was never called, instead of building a component whose API
     * provider has no source.
     */
    public ActivityInjector build() {
      if (appComponent == null) {
        // AppComponent is not imported, so it lives in this package. The message therefore reads
        // com.ixnelia.beauty.base.component.AppComponent must be set.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself. The constructor reads appComponent during initialize and keeps
      // no reference to the builder.
      return new DaggerBeautyComponent(this);
    }

    /**
     * Only stores the AppComponent; the wiring runs later, in the component's constructor. Calling
     * it twice keeps the last value.
     */
    public Builder initialize(AppComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null argument. The
      // error therefore appears at this call, not later as the "must be set" error in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent to Provider<BeautyApi>. It holds the AppComponent, not the API, so each
   * get() reads the current service.
   */
  private static class NetworkServiceProvider implements Provider<BeautyApi> {
    private final AppComponent appComponent;

    /**
     * No null check here, because build() has already rejected a missing AppComponent before this
     * constructor can run.
     */
    NetworkServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BeautyApi get() {
      // Throws NullPointerException with this message if getApiService() returns null. The check
      // runs on each get(), so a null service shows up when a presenter is requested, not when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
