/*
 * Sets the configRepository field of an existing DhLoginCheckPinViewModel under Dagger's
 * MembersInjector contract. create wraps a single Provider, and injectMembers asks it for a
 * ConfigRepository and passes the result to the static injectConfigRepository.
 */
package com.ralvivel.consumer.login.presentation.dh.checkpin;

import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhLoginCheckPinViewModel_MembersInjector implements MembersInjector<DhLoginCheckPinViewModel> {
    private final Provider<ConfigRepository> configRepositoryProvider;

    private DhLoginCheckPinViewModel_MembersInjector(Provider<ConfigRepository> provider) {
        this.configRepositoryProvider = provider;
    }

    public static MembersInjector<DhLoginCheckPinViewModel> create(Provider<ConfigRepository> provider) {
        return new DhLoginCheckPinViewModel_MembersInjector(provider);
    }

    public static void injectConfigRepository(DhLoginCheckPinViewModel dhLoginCheckPinViewModel, ConfigRepository configRepository) {
        dhLoginCheckPinViewModel.configRepository = configRepository;
    }

    /**
     * The provider is read on each call, so injecting two view models makes two get() calls.
     */
    public void injectMembers(DhLoginCheckPinViewModel dhLoginCheckPinViewModel) {
        injectConfigRepository(dhLoginCheckPinViewModel, this.configRepositoryProvider.get());
    }
}
