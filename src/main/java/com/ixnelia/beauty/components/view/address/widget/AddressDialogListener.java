package com.ixnelia.beauty.components.view.address.widget;

/**
 * The screen that opens an AddressDialog shows and hides its loading indicator while each level
 * of addresses is fetched.
 */
public interface AddressDialogListener {
    void showLoading();

    void dismissLoading();
}
