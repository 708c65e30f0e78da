/*
 * Dagger members injector that feeds SurplusPlanActivity from a RepaymentPlanPresenter provider.
 * After the provider is captured at construction, injectMembers null-checks each activity and
 * passes it to BaseRVActivityMembersInjector.injectPresenter along with that provider.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.RepaymentPlanPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SurplusPlanActivityMembersInjector
    implements MembersInjector<SurplusPlanActivity> {
  private final Provider<RepaymentPlanPresenter> surplusPlanPresenterProvider;

  public SurplusPlanActivityMembersInjector(Provider<RepaymentPlanPresenter> surplusPlanPresenterProvider) {
    // Skipped entirely when assertions are disabled.
    assert surplusPlanPresenterProvider != null;
    this.surplusPlanPresenterProvider = surplusPlanPresenterProvider;
  }

  public static MembersInjector<SurplusPlanActivity> create(Provider<RepaymentPlanPresenter> surplusPlanPresenterProvider) {
    return new SurplusPlanActivityMembersInjector(surplusPlanPresenterProvider);
  }

  @Override
  public void injectMembers(SurplusPlanActivity instance) {
    // Throwing here stops injection before the provider is handed to the shared step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, surplusPlanPresenterProvider);
  }
}
