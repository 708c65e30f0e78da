/*
 * Injects a HomeOtherPresenter into a MessageActivity by passing the activity and the stored
 * Provider to BaseRVActivityMembersInjector.injectPresenter. The provider is fixed when the
 * injector is built through create or the constructor, and each injectMembers call reuses it.
 */
package com.ixnelia.beauty.module.home.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.home.presenter.HomeOtherPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageActivity_Factory implements MembersInjector<MessageActivity> {
  private final Provider<HomeOtherPresenter> presenterProvider;

  public MessageActivity_Factory(Provider<HomeOtherPresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<HomeOtherPresenter> presenterProvider) {
    return new MessageActivity_Factory(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity is rejected before the presenter is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
