/*
 * Builds RoadTaxRemoteDataSourceImpl objects from a RoadTaxApi and an ActiveRepository. get
 * resolves both providers and passes the values to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.pagopa.repository.datasource;

import com.ralvivel.consumer.pagopa.repository.network.RoadTaxApi;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoadTaxRemoteDataSourceImpl_Factory implements Factory<RoadTaxRemoteDataSourceImpl> {
    /**
     * Holds the RoadTaxApi provider, even though its name says pagoPAApi.
     */
    private final Provider<RoadTaxApi> pagoPAApiProvider;

    private final Provider<ActiveRepository> activeRepositoryProvider;

    private RoadTaxRemoteDataSourceImpl_Factory(Provider<RoadTaxApi> pagoPAApiProvider,
            Provider<ActiveRepository> activeRepositoryProvider) {
        this.pagoPAApiProvider = pagoPAApiProvider;
        this.activeRepositoryProvider = activeRepositoryProvider;
    }

    /**
     * Each call resolves both providers again and constructs a new data source, so repeated calls
     * never return the same object.
     */
    @Override
    public RoadTaxRemoteDataSourceImpl get() {
        return newInstance(pagoPAApiProvider.get(), activeRepositoryProvider.get());
    }

    public static RoadTaxRemoteDataSourceImpl_Factory create(Provider<RoadTaxApi> pagoPAApiProvider,
            Provider<ActiveRepository> activeRepositoryProvider) {
        return new RoadTaxRemoteDataSourceImpl_Factory(pagoPAApiProvider, activeRepositoryProvider);
    }

    /**
     * The RoadTaxApi is passed as the constructor's first argument.
     */
    public static RoadTaxRemoteDataSourceImpl newInstance(RoadTaxApi pagoPAApi,
            ActiveRepository activeRepository) {
        return new RoadTaxRemoteDataSourceImpl(pagoPAApi, activeRepository);
    }
}
