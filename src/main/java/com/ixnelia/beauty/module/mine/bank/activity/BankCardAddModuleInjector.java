/*
 * Supplies a BankCardAddActivity with its BindBankPresenter. create wraps a Provider in this
 * injector, and injectMembers passes the activity and that Provider to
 * BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.bank.presenter.BindBankPresenter;

public final class BankCardAddModuleInjector implements MembersInjector<BankCardAddActivity> {
    private final Provider<BindBankPresenter> provider;

    public BankCardAddModuleInjector(Provider<BindBankPresenter> provider) {
        // This check runs only when JVM assertions are enabled; with them off, a null provider is
        // stored as is.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<BankCardAddActivity> create(Provider<BindBankPresenter> provider) {
        return new BankCardAddModuleInjector(provider);
    }

    @Override
    public void injectMembers(BankCardAddActivity bankCardAddActivity) {
        // A null target is rejected before any work, so the shared helper is never called with
        // null.
        if (bankCardAddActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityMembersInjector.injectPresenter(bankCardAddActivity, provider);
    }
}
