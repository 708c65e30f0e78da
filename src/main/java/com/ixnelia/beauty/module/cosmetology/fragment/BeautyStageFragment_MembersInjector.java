/*
 * Supplies a BeautyStageFragment with a BeautyStatusPresenter taken from the held Provider. create
 * only builds the injector around the provider, and each injectMembers call passes the fragment
 * and provider to the shared base-fragment helper.
 */
package com.ixnelia.beauty.module.cosmetology.fragment;

import dagger.MembersInjector;
import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.BeautyStatusPresenter;
import javax.inject.Provider;

public final class BeautyStageFragment_MembersInjector
    implements MembersInjector<BeautyStageFragment> {
  private final Provider<BeautyStatusPresenter> presenterProvider;

  public BeautyStageFragment_MembersInjector(Provider<BeautyStatusPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeautyStageFragment> create(
      Provider<BeautyStatusPresenter> presenterProvider) {
    return new BeautyStageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeautyStageFragment instance) {
    // A null target fails at once with NullPointerException, before the base-fragment helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
