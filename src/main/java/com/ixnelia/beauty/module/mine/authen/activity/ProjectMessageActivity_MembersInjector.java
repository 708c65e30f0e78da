/*
 * Supplies ProjectMessageActivity with a BasicInfoPresenter. The provider is captured once by the
 * constructor or create. Each injectMembers call forwards the activity and that provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.BasicInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMessageActivity_MembersInjector implements MembersInjector<ProjectMessageActivity> {
  /**
   * Held for the injector's lifetime and shared by every injection it performs.
   */
  private final Provider<BasicInfoPresenter> presenterProvider;

  public ProjectMessageActivity_MembersInjector(Provider<BasicInfoPresenter> presenterProvider) {
    // Runs only when assertions are enabled, so it is no guarantee against a null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectMessageActivity> create(Provider<BasicInfoPresenter> presenterProvider) {
    return new ProjectMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectMessageActivity instance) {
    // Null is turned away before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
