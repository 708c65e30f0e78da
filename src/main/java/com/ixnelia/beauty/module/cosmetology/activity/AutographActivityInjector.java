/*
 * Dagger members injector for AutographActivity. It holds a Provider of SignAgreementPresenter
 * from the constructor or create. On injectMembers it passes the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.SignAgreementPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutographActivityInjector implements MembersInjector<AutographActivity> {
  private final Provider<SignAgreementPresenter> presenterProvider;

  public AutographActivityInjector(Provider<SignAgreementPresenter> presenterProvider) {
    // Checked only when assertions are enabled, so without them a null provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutographActivity> create(Provider<SignAgreementPresenter> presenterProvider) {
    return new AutographActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutographActivity instance) {
    // A null activity throws NullPointerException and the helper is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
