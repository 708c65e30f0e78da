/*
 * Supplies PictureUploadActivity with an AuthenPhotoPresenter. The provider is captured once when
 * the injector is built, and each injectMembers call delegates to
 * BaseRVActivityMembersInjector.injectPresenter with the activity and that provider.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.AuthenPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureUploadActivity_MembersInjector implements MembersInjector<PictureUploadActivity> {
  private final Provider<AuthenPhotoPresenter> presenterProvider;

  public PictureUploadActivity_MembersInjector(Provider<AuthenPhotoPresenter> presenterProvider) {
    // Checked only with assertions on, so a null provider may be stored when they are off.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PictureUploadActivity> create(Provider<AuthenPhotoPresenter> presenterProvider) {
    return new PictureUploadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PictureUploadActivity instance) {
    // Rejects null so the shared helper always receives a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
