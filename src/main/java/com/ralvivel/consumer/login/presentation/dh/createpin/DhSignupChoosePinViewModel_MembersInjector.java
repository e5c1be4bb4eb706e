/*
 * Fills the configRepository field of an existing DhSignupChoosePinViewModel under Dagger's
 * MembersInjector contract. The injector from create keeps one Provider. injectMembers asks that
 * Provider for a ConfigRepository and hands it to injectConfigRepository, which writes the field
 * directly.
 */
package com.ralvivel.consumer.login.presentation.dh.createpin;

import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhSignupChoosePinViewModel_MembersInjector implements MembersInjector<DhSignupChoosePinViewModel> {
    private final Provider<ConfigRepository> configRepositoryProvider;

    private DhSignupChoosePinViewModel_MembersInjector(Provider<ConfigRepository> provider) {
        this.configRepositoryProvider = provider;
    }

    public static MembersInjector<DhSignupChoosePinViewModel> create(Provider<ConfigRepository> provider) {
        return new DhSignupChoosePinViewModel_MembersInjector(provider);
    }

    /**
     * Because this setter is static, a caller can also supply a ConfigRepository without a
     * Provider.
     */
    public static void injectConfigRepository(DhSignupChoosePinViewModel dhSignupChoosePinViewModel, ConfigRepository configRepository) {
        dhSignupChoosePinViewModel.configRepository = configRepository;
    }

    public void injectMembers(DhSignupChoosePinViewModel dhSignupChoosePinViewModel) {
        injectConfigRepository(dhSignupChoosePinViewModel, this.configRepositoryProvider.get());
    }
}
