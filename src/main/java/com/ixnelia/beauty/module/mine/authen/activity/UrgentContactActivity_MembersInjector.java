/*
 * Gives UrgentContactActivity an EmergencyContactPresenter via Dagger's MembersInjector. The
 * provider is captured once when the injector is built with create or the constructor.
 * injectMembers sends the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.EmergencyContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrgentContactActivity_MembersInjector implements MembersInjector<UrgentContactActivity> {
  /**
   * Final, so every call to injectMembers on this instance uses one provider.
   */
  private final Provider<EmergencyContactPresenter> presenterProvider;

  public UrgentContactActivity_MembersInjector(Provider<EmergencyContactPresenter> presenterProvider) {
    // Only checked when assertions are on; otherwise null is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UrgentContactActivity> create(Provider<EmergencyContactPresenter> presenterProvider) {
    return new UrgentContactActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UrgentContactActivity instance) {
    // A null activity is rejected here rather than passed to the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
