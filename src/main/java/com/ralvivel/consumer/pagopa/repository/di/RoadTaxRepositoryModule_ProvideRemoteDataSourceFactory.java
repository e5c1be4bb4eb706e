/*
 * Supplies RoadTaxRemoteDataSource by resolving a RoadTaxApi and an ActiveRepository and passing
 * both to RoadTaxRepositoryModule.INSTANCE.provideRemoteDataSource. It mirrors the PagoPA data
 * source factory but goes through RoadTaxRepositoryModule. Its result type is the input of the
 * road tax repository factory.
 */
package com.ralvivel.consumer.pagopa.repository.di;

import com.ralvivel.consumer.pagopa.repository.datasource.RoadTaxRemoteDataSource;
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxApi;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoadTaxRepositoryModule_ProvideRemoteDataSourceFactory implements Factory<RoadTaxRemoteDataSource> {
    private final Provider<RoadTaxApi> apiProvider;

    private final Provider<ActiveRepository> activeRepositoryProvider;

    private RoadTaxRepositoryModule_ProvideRemoteDataSourceFactory(Provider<RoadTaxApi> apiProvider,
            Provider<ActiveRepository> activeRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.activeRepositoryProvider = activeRepositoryProvider;
    }

    @Override
    public RoadTaxRemoteDataSource get() {
        // Both providers are resolved on every call, the api first. The module method then decides
        // which object is returned.
        return provideRemoteDataSource(apiProvider.get(), activeRepositoryProvider.get());
    }

    public static RoadTaxRepositoryModule_ProvideRemoteDataSourceFactory create(
            Provider<RoadTaxApi> apiProvider, Provider<ActiveRepository> activeRepositoryProvider) {
        return new RoadTaxRepositoryModule_ProvideRemoteDataSourceFactory(apiProvider, activeRepositoryProvider);
    }

    public static RoadTaxRemoteDataSource provideRemoteDataSource(RoadTaxApi api,
            ActiveRepository activeRepository) {
        // A null from the module surfaces as NullPointerException here rather than later, where
        // the data source is used.
        return Preconditions.checkNotNullFromProvides(RoadTaxRepositoryModule.INSTANCE.provideRemoteDataSource(api, activeRepository));
    }
}
