/*
 * Injects MessageAuthActivity for Dagger using a UserStaticPresenter provider. The provider passed
 * to create or to the constructor is held for the injector's whole life. Each injectMembers call
 * hands that same provider to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.UserStaticPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MessageAuthActivityMembersInjector
    implements MembersInjector<MessageAuthActivity> {
  /**
   * The presenter type is fixed by this field's type parameter; the activity's name does not
   * decide it.
   */
  private final Provider<UserStaticPresenter> messageAuthPresenterProvider;

  public MessageAuthActivityMembersInjector(Provider<UserStaticPresenter> messageAuthPresenterProvider) {
    assert messageAuthPresenterProvider != null;
    this.messageAuthPresenterProvider = messageAuthPresenterProvider;
  }

  public static MembersInjector<MessageAuthActivity> create(Provider<UserStaticPresenter> messageAuthPresenterProvider) {
    return new MessageAuthActivityMembersInjector(messageAuthPresenterProvider);
  }

  @Override
  public void injectMembers(MessageAuthActivity instance) {
    // A null activity is refused with an exception and never reaches the base injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, messageAuthPresenterProvider);
  }
}
