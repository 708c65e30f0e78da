/*
 * Injects a BankCardListPresenter into a BankCardActivity. The static create factory builds this
 * injector around a Provider, and injectMembers hands the activity and that Provider to the shared
 * BaseRVActivityMembersInjector.injectPresenter helper.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.bank.presenter.BankCardListPresenter;

public final class BankCardModuleInjector implements MembersInjector<BankCardActivity> {

    private final Provider<BankCardListPresenter> provider;

    public BankCardModuleInjector(Provider<BankCardListPresenter> provider) {
        // This check runs only with assertions enabled; otherwise a null provider is kept without
        // complaint.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<BankCardActivity> create(Provider<BankCardListPresenter> provider) {
        return new BankCardModuleInjector(provider);
    }


    @Override
    public void injectMembers(BankCardActivity bankCardActivity) {
        // A null target fails fast with a NullPointerException ahead of the helper call.
        if (bankCardActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityMembersInjector.injectPresenter(bankCardActivity, provider);
    }
}
