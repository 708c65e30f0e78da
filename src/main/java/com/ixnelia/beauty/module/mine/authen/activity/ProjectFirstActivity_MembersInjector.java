/*
 * Gives ProjectFirstActivity a ProjectPresenter via Dagger's MembersInjector. The provider is
 * stored at construction, directly or through create. injectMembers hands the activity and
 * provider to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.ProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFirstActivity_MembersInjector implements MembersInjector<ProjectFirstActivity> {
  private final Provider<ProjectPresenter> presenterProvider;

  public ProjectFirstActivity_MembersInjector(Provider<ProjectPresenter> presenterProvider) {
    // Effective only when the JVM runs with assertions enabled; otherwise null is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectFirstActivity> create(Provider<ProjectPresenter> presenterProvider) {
    return new ProjectFirstActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectFirstActivity instance) {
    // A null activity never reaches the shared injector; it throws here instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
