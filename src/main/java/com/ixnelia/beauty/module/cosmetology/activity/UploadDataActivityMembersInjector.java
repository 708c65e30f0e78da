/*
 * Injects UploadDataActivity with a CreateOrderPresenter provider for Dagger. The injector stores
 * the provider once, and injectMembers, after a null check on the activity, delegates to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.cosmetology.activity;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.cosmetology.presenter.CreateOrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UploadDataActivityMembersInjector
    implements MembersInjector<UploadDataActivity> {
  private final Provider<CreateOrderPresenter> uploadDataPresenterProvider;

  public UploadDataActivityMembersInjector(Provider<CreateOrderPresenter> uploadDataPresenterProvider) {
    // Only enforced with Java assertions on; otherwise a null value is accepted.
    assert uploadDataPresenterProvider != null;
    this.uploadDataPresenterProvider = uploadDataPresenterProvider;
  }

  public static MembersInjector<UploadDataActivity> create(Provider<CreateOrderPresenter> uploadDataPresenterProvider) {
    return new UploadDataActivityMembersInjector(uploadDataPresenterProvider);
  }

  @Override
  public void injectMembers(UploadDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same provider is passed on every call, because it is fixed when the injector is built.
    BaseRVActivityMembersInjector.injectPresenter(instance, uploadDataPresenterProvider);
  }
}
