/*
 * Gives a LoginActivity its LoginPresenter. On each injectMembers call, the activity and the
 * stored Provider go to BaseRVActivityMembersInjector.injectPresenter. A null activity throws
 * NullPointerException before injection, and the constructor's assert checks the Provider only
 * when Java assertions are enabled.
 */
package com.ixnelia.beauty.module.login.activity;

import dagger.MembersInjector;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.login.presenter.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    BaseRVActivityMembersInjector.injectPresenter(instance, this.loginPresenterProvider);
  }
}
