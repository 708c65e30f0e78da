/*
 * Supplies IdCardModifyActivity with an IdentityAuthPresenter. A provider is captured at
 * construction, or through create, and reused on each injectMembers call, which passes it along
 * with the activity to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.IdentityAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCardModifyActivity_MembersInjector implements MembersInjector<IdCardModifyActivity> {
  /**
   * Never reassigned, so one injector always injects from the same provider.
   */
  private final Provider<IdentityAuthPresenter> presenterProvider;

  public IdCardModifyActivity_MembersInjector(Provider<IdentityAuthPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdCardModifyActivity> create(Provider<IdentityAuthPresenter> presenterProvider) {
    return new IdCardModifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdCardModifyActivity instance) {
    // Guards against a null activity, failing before the shared helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
