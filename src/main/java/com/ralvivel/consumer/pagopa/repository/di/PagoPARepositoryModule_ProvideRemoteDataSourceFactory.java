/*
 * Supplies PagoPARemoteDataSource by resolving a PagoPAApi and an ActiveRepository and passing
 * both to PagoPARepositoryModule.INSTANCE.provideRemoteDataSource. The PagoPAApi type is what the
 * providePagoPAApi factory returns, and the result type is what the providePagoPARepository
 * factory takes in.
 */
package com.ralvivel.consumer.pagopa.repository.di;

import com.ralvivel.consumer.pagopa.repository.datasource.PagoPARemoteDataSource;
import com.ralvivel.consumer.pagopa.repository.network.PagoPAApi;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PagoPARepositoryModule_ProvideRemoteDataSourceFactory implements Factory<PagoPARemoteDataSource> {
    private final Provider<PagoPAApi> apiProvider;

    private final Provider<ActiveRepository> activeRepositoryProvider;

    private PagoPARepositoryModule_ProvideRemoteDataSourceFactory(Provider<PagoPAApi> apiProvider,
            Provider<ActiveRepository> activeRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.activeRepositoryProvider = activeRepositoryProvider;
    }

    @Override
    public PagoPARemoteDataSource get() {
        // The api provider is resolved before the active repository, because Java evaluates
        // arguments left to right.
        return provideRemoteDataSource(apiProvider.get(), activeRepositoryProvider.get());
    }

    public static PagoPARepositoryModule_ProvideRemoteDataSourceFactory create(
            Provider<PagoPAApi> apiProvider, Provider<ActiveRepository> activeRepositoryProvider) {
        return new PagoPARepositoryModule_ProvideRemoteDataSourceFactory(apiProvider, activeRepositoryProvider);
    }

    public static PagoPARemoteDataSource provideRemoteDataSource(PagoPAApi api,
            ActiveRepository activeRepository) {
        // Rejects a null return from the module with NullPointerException, so downstream
        // repositories always get a data source.
        return Preconditions.checkNotNullFromProvides(PagoPARepositoryModule.INSTANCE.provideRemoteDataSource(api, activeRepository));
    }
}
