/*
 * Builds BankCardPresenter instances for Dagger. Each get() call takes a BeautyApi from the
 * provider, constructs a new presenter with it, then runs the members injector on that instance
 * before returning it. create is a static shortcut to the constructor.
 */
package com.ixnelia.beauty.module.goods.presenter;

import com.ixnelia.beauty.network.api.BeautyApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> membersInjector;

  private final Provider<BeautyApi> apiProvider;

  public BankCardPresenter_Factory(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    // The asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BankCardPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BankCardPresenter(apiProvider.get()));
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<BeautyApi> apiProvider) {
    return new BankCardPresenter_Factory(membersInjector, apiProvider);
  }
}
