/*
 * Gives IdCardAuthActivity an AuthenPresenter by way of Dagger's MembersInjector. The provider is
 * fixed when the injector is built with create or the constructor. injectMembers then hands the
 * activity and provider to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCardAuthActivity_MembersInjector implements MembersInjector<IdCardAuthActivity> {
  private final Provider<AuthenPresenter> presenterProvider;

  public IdCardAuthActivity_MembersInjector(Provider<AuthenPresenter> presenterProvider) {
    // Only evaluated when assertions are switched on; otherwise null passes silently into the
    // field.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IdCardAuthActivity> create(Provider<AuthenPresenter> presenterProvider) {
    return new IdCardAuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdCardAuthActivity instance) {
    // A null target stops here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
