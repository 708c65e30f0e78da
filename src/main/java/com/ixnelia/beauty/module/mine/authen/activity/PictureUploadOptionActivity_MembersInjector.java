/*
 * Injects a CreditPhotoPresenter into PictureUploadOptionActivity using Dagger's MembersInjector
 * contract. create is a static shortcut for the constructor, which keeps the provider.
 * injectMembers passes the activity and the provider on to
 * BaseRVActivityMembersInjector.injectPresenter for the actual injection.
 */
package com.ixnelia.beauty.module.mine.authen.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.authen.presenter.CreditPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureUploadOptionActivity_MembersInjector implements MembersInjector<PictureUploadOptionActivity> {
  /**
   * Final, set in the constructor and read on every injectMembers call.
   */
  private final Provider<CreditPhotoPresenter> presenterProvider;

  public PictureUploadOptionActivity_MembersInjector(Provider<CreditPhotoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PictureUploadOptionActivity> create(Provider<CreditPhotoPresenter> presenterProvider) {
    return new PictureUploadOptionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PictureUploadOptionActivity instance) {
    // Fails fast with NullPointerException on a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRVActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
