/*
 * Presenter bound to AuthenView that only stores the BeautyApi passed to its constructor; it
 * issues no requests of its own.
 */
package com.ixnelia.beauty.module.mine.authen.presenter;

import com.ixnelia.beauty.base.BasePresenter;
import com.ixnelia.beauty.module.mine.authen.contract.AuthenView;
import com.ixnelia.beauty.module.mine.authen.contract.IAuthenPresenter;
import com.ixnelia.beauty.network.api.BeautyApi;

public class AuthenPresenter extends BasePresenter<AuthenView> implements IAuthenPresenter<AuthenView> {

    private BeautyApi api;

    public AuthenPresenter(BeautyApi api) {
        this.api = api;
    }
}
