/*
 * Fills five fields of an existing DhPhoneCheckViewModel under Dagger's MembersInjector contract:
 * two repositories, two analytics objects and a preferences source. create wraps five Providers in
 * an instance. injectMembers then pulls one value from each Provider and routes it through the
 * matching static setter, one setter per field. The setters write straight to the view model's
 * fields, so those fields must be reachable from this package. A caller can also use the setters
 * to set a single field without any providers.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone;

import com.ralvivel.consumer.login.domain.StartupAnalytics;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.auth.AuthAnalytics;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhPhoneCheckViewModel_MembersInjector implements MembersInjector<DhPhoneCheckViewModel> {
    private final Provider<StartupAnalytics> analyticsProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<OldAuthRepository> authRepositoryProvider;
    private final Provider<DhRepository> dhRepositoryProvider;
    private final Provider<PreferencesDataSource> preferencesProvider;

    /**
     * Providers arrive in the order DhRepository, OldAuthRepository, StartupAnalytics,
     * AuthAnalytics, PreferencesDataSource, which is not the field declaration order; create
     * forwards its arguments in this same order.
     */
    private DhPhoneCheckViewModel_MembersInjector(Provider<DhRepository> provider, Provider<OldAuthRepository> provider2, Provider<StartupAnalytics> provider3, Provider<AuthAnalytics> provider4, Provider<PreferencesDataSource> provider5) {
        this.dhRepositoryProvider = provider;
        this.authRepositoryProvider = provider2;
        this.analyticsProvider = provider3;
        this.authAnalyticsProvider = provider4;
        this.preferencesProvider = provider5;
    }

    public static MembersInjector<DhPhoneCheckViewModel> create(Provider<DhRepository> provider, Provider<OldAuthRepository> provider2, Provider<StartupAnalytics> provider3, Provider<AuthAnalytics> provider4, Provider<PreferencesDataSource> provider5) {
        return new DhPhoneCheckViewModel_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    public static void injectDhRepository(DhPhoneCheckViewModel dhPhoneCheckViewModel, DhRepository dhRepository) {
        dhPhoneCheckViewModel.dhRepository = dhRepository;
    }

    /**
     * The OldAuthRepository value goes into a field named authRepository, so the field name does
     * not follow the type name.
     */
    public static void injectAuthRepository(DhPhoneCheckViewModel dhPhoneCheckViewModel, OldAuthRepository oldAuthRepository) {
        dhPhoneCheckViewModel.authRepository = oldAuthRepository;
    }

    public static void injectAnalytics(DhPhoneCheckViewModel dhPhoneCheckViewModel, StartupAnalytics startupAnalytics) {
        dhPhoneCheckViewModel.analytics = startupAnalytics;
    }

    public static void injectAuthAnalytics(DhPhoneCheckViewModel dhPhoneCheckViewModel, AuthAnalytics authAnalytics) {
        dhPhoneCheckViewModel.authAnalytics = authAnalytics;
    }

    public static void injectPreferences(DhPhoneCheckViewModel dhPhoneCheckViewModel, PreferencesDataSource preferencesDataSource) {
        dhPhoneCheckViewModel.preferences = preferencesDataSource;
    }

    /**
     * All five get() calls happen here, once per injection and in the order shown. If a get()
     * throws, the fields before it are already set and the ones after it stay untouched.
     */
    public void injectMembers(DhPhoneCheckViewModel dhPhoneCheckViewModel) {
        injectDhRepository(dhPhoneCheckViewModel, this.dhRepositoryProvider.get());
        injectAuthRepository(dhPhoneCheckViewModel, this.authRepositoryProvider.get());
        injectAnalytics(dhPhoneCheckViewModel, this.analyticsProvider.get());
        injectAuthAnalytics(dhPhoneCheckViewModel, this.authAnalyticsProvider.get());
        injectPreferences(dhPhoneCheckViewModel, this.preferencesProvider.get());
    }
}
