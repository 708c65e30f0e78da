/*
 * Supplies a MineFragment with a UserPresenter. The Provider given to create or to the constructor
 * is stored, and each injectMembers call passes the fragment and that Provider to
 * BaseRVFragmentMembersInjector.injectPresenter, the same shared path HomeFragment uses. The
 * constructor's assert checks the Provider only when Java assertions are enabled.
 */
package com.ixnelia.beauty.module.home.fragment;

import dagger.MembersInjector;

import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.home.presenter.UserPresenter;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserPresenter> minePresenterProvider;

  public MineFragment_MembersInjector(Provider<UserPresenter> minePresenterProvider) {
    assert minePresenterProvider != null;
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserPresenter> minePresenterProvider) {
    return new MineFragment_MembersInjector(minePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    BaseRVFragmentMembersInjector.injectPresenter(instance, this.minePresenterProvider);
  }
}
