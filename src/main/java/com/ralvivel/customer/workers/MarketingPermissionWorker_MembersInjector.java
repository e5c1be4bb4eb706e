/*
 * Writes the repository and analytics fields of a MarketingPermissionWorker after it has been
 * built. create stores the two providers, and each injectMembers call reads both and passes the
 * values to the static setters, repository first.
 */
package com.ralvivel.customer.workers;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.MainAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MarketingPermissionWorker_MembersInjector implements MembersInjector<MarketingPermissionWorker> {
    private final Provider<ActiveRepository> repositoryProvider;

    private final Provider<MainAnalytics> analyticsProvider;

    private MarketingPermissionWorker_MembersInjector(Provider<ActiveRepository> repositoryProvider, Provider<MainAnalytics> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(MarketingPermissionWorker instance) {
        // If the analytics provider throws, repository is already set but analytics keeps its
        // previous value.
        injectRepository(instance, this.repositoryProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    public static MembersInjector<MarketingPermissionWorker> create(Provider<ActiveRepository> repositoryProvider, Provider<MainAnalytics> analyticsProvider) {
        return new MarketingPermissionWorker_MembersInjector(repositoryProvider, analyticsProvider);
    }

    public static void injectRepository(MarketingPermissionWorker instance, ActiveRepository repository) {
        instance.repository = repository;
    }

    /**
     * No null check, so a null analytics value is stored as is.
     */
    public static void injectAnalytics(MarketingPermissionWorker instance, MainAnalytics analytics) {
        instance.analytics = analytics;
    }
}
