/*
 * Injects RiskAssessmentActivity with a RiskAssessmentPresenter through Dagger's MembersInjector
 * contract. The constructor, reachable directly or via create, keeps the provider. injectMembers
 * delegates to BaseRVActivityMembersInjector.injectPresenter, passing both the activity and the
 * provider.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.RiskAssessmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskAssessmentActivity_MembersInjector implements MembersInjector<RiskAssessmentActivity> {
  private final Provider<RiskAssessmentPresenter> presenterProvider;

  public RiskAssessmentActivity_MembersInjector(Provider<RiskAssessmentPresenter> presenterProvider) {
    // Evaluated only with assertions enabled; when they are off, a null provider slips through
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RiskAssessmentActivity> create(Provider<RiskAssessmentPresenter> presenterProvider) {
    return new RiskAssessmentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RiskAssessmentActivity instance) {
    // Throws NullPointerException for a null activity before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
