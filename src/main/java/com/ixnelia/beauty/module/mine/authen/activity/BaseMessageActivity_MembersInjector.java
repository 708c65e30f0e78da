/*
 * Supplies BaseMessageActivity with a UserInfoPresenter through Dagger's MembersInjector contract.
 * The constructor, or create, keeps a provider. Each later injectMembers call passes the activity
 * and that provider to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMessageActivity_MembersInjector implements MembersInjector<BaseMessageActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public BaseMessageActivity_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseMessageActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new BaseMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMessageActivity instance) {
    // A null activity fails fast here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
