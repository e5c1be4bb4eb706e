/*
 * Builds PagoPARemoteDataSourceImpl objects from a PagoPAApi and an ActiveRepository, both
 * supplied by providers. get resolves both providers and forwards the values to newInstance, which
 * calls the constructor.
 */
package com.ralvivel.consumer.pagopa.repository.datasource;

import com.ralvivel.consumer.pagopa.repository.network.PagoPAApi;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PagoPARemoteDataSourceImpl_Factory implements Factory<PagoPARemoteDataSourceImpl> {
    private final Provider<PagoPAApi> pagoPAApiProvider;

    private final Provider<ActiveRepository> activeRepositoryProvider;

    private PagoPARemoteDataSourceImpl_Factory(Provider<PagoPAApi> pagoPAApiProvider,
            Provider<ActiveRepository> activeRepositoryProvider) {
        this.pagoPAApiProvider = pagoPAApiProvider;
        this.activeRepositoryProvider = activeRepositoryProvider;
    }

    /**
     * Returns a new object on every call, because newInstance always uses new. Any sharing must
     * come from scoping outside this factory.
     */
    @Override
    public PagoPARemoteDataSourceImpl get() {
        return newInstance(pagoPAApiProvider.get(), activeRepositoryProvider.get());
    }

    public static PagoPARemoteDataSourceImpl_Factory create(Provider<PagoPAApi> pagoPAApiProvider,
            Provider<ActiveRepository> activeRepositoryProvider) {
        return new PagoPARemoteDataSourceImpl_Factory(pagoPAApiProvider, activeRepositoryProvider);
    }

    /**
     * Can be used without a factory instance when both dependencies are already at hand.
     */
    public static PagoPARemoteDataSourceImpl newInstance(PagoPAApi pagoPAApi,
            ActiveRepository activeRepository) {
        return new PagoPARemoteDataSourceImpl(pagoPAApi, activeRepository);
    }
}
