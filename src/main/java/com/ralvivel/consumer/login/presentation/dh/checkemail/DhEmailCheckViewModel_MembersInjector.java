/*
 * Fills the dhRepository field of an existing DhEmailCheckViewModel under Dagger's MembersInjector
 * contract. create keeps a Provider, and injectMembers hands that Provider's value to the static
 * setter.
 */
package com.ralvivel.consumer.login.presentation.dh.checkemail;

import com.ralvivel.customer.appdata.auth.DhRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhEmailCheckViewModel_MembersInjector implements MembersInjector<DhEmailCheckViewModel> {
    private final Provider<DhRepository> dhRepositoryProvider;

    private DhEmailCheckViewModel_MembersInjector(Provider<DhRepository> provider) {
        this.dhRepositoryProvider = provider;
    }

    public static MembersInjector<DhEmailCheckViewModel> create(Provider<DhRepository> provider) {
        return new DhEmailCheckViewModel_MembersInjector(provider);
    }

    public static void injectDhRepository(DhEmailCheckViewModel dhEmailCheckViewModel, DhRepository dhRepository) {
        dhEmailCheckViewModel.dhRepository = dhRepository;
    }

    public void injectMembers(DhEmailCheckViewModel dhEmailCheckViewModel) {
        // get() runs on every injectMembers call rather than in the constructor, so the repository
        // is looked up only when a view model is actually injected.
        injectDhRepository(dhEmailCheckViewModel, this.dhRepositoryProvider.get());
    }
}
