/*
 * Wires an OperatorPresenter into OperatorCertifiedActivity through Dagger's MembersInjector
 * interface. create and the constructor both just store the provider. injectMembers forwards the
 * activity and that provider to BaseRVActivityMembersInjector.injectPresenter, which does the
 * injection.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.OperatorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatorCertifiedActivity_MembersInjector implements MembersInjector<OperatorCertifiedActivity> {
  private final Provider<OperatorPresenter> presenterProvider;

  public OperatorCertifiedActivity_MembersInjector(Provider<OperatorPresenter> presenterProvider) {
    // The assert has an effect only when assertions are enabled at runtime; without them a null
    // provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OperatorCertifiedActivity> create(Provider<OperatorPresenter> presenterProvider) {
    return new OperatorCertifiedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OperatorCertifiedActivity instance) {
    // A null activity is refused here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
