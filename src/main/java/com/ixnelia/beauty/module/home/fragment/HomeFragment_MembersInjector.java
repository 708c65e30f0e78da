/*
 * Supplies a HomeFragment with its HomePresenter. The Provider given to create or to the
 * constructor is stored, and each injectMembers call passes the fragment and that Provider to
 * BaseRVFragmentMembersInjector.injectPresenter. A null fragment is rejected with a
 * NullPointerException before anything is injected.
 */
package com.ixnelia.beauty.module.home.fragment;

import dagger.MembersInjector;

import com.ixnelia.beauty.base.BaseRVFragmentMembersInjector;
import com.ixnelia.beauty.module.home.presenter.HomePresenter;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    BaseRVFragmentMembersInjector.injectPresenter(instance, this.homePresenterProvider);
  }
}
