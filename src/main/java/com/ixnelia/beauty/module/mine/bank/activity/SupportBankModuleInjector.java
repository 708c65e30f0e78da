/*
 * Gives a SupportBankActivity its BindBankPresenter, the same presenter type the add-card screen
 * receives. create builds the injector around a Provider, and injectMembers forwards the activity
 * and that Provider to BaseRVActivityMembersInjector.injectPresenter.
 */
package com.ixnelia.beauty.module.mine.bank.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.ixnelia.beauty.base.BaseRVActivityMembersInjector;
import com.ixnelia.beauty.module.mine.bank.presenter.BindBankPresenter;

public final class SupportBankModuleInjector implements MembersInjector<SupportBankActivity> {

    private final Provider<BindBankPresenter> provider;

    public SupportBankModuleInjector(Provider<BindBankPresenter> provider) {
        // This is only an assertion; with assertions off, a null Provider is kept.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SupportBankActivity> create(Provider<BindBankPresenter> provider) {
        return new SupportBankModuleInjector(provider);
    }

    @Override
    public void injectMembers(SupportBankActivity supportBankActivity) {
        // Refusing a null activity keeps the helper from ever being called with null.
        if (supportBankActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVActivityMembersInjector.injectPresenter(supportBankActivity, provider);
    }
}
