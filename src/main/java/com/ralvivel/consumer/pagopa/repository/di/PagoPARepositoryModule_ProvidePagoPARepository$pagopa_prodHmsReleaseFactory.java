/*
 * Supplies PagoPARepository from a PagoPARemoteDataSource by delegating to
 * PagoPARepositoryModule.INSTANCE. The data source it takes is the type that
 * PagoPARepositoryModule_ProvideRemoteDataSourceFactory produces, so the two factories are
 * consecutive steps from API to repository.
 */
package com.ralvivel.consumer.pagopa.repository.di;

import com.ralvivel.consumer.pagopa.repository.datasource.PagoPARemoteDataSource;
import com.ralvivel.consumer.pagopa.repository.network.PagoPARepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PagoPARepositoryModule_ProvidePagoPARepository$pagopa_prodHmsReleaseFactory implements Factory<PagoPARepository> {
    private final Provider<PagoPARemoteDataSource> pagoPARemoteDataSourceProvider;

    private PagoPARepositoryModule_ProvidePagoPARepository$pagopa_prodHmsReleaseFactory(
            Provider<PagoPARemoteDataSource> pagoPARemoteDataSourceProvider) {
        this.pagoPARemoteDataSourceProvider = pagoPARemoteDataSourceProvider;
    }

    /**
     * The data source is resolved on each call before the module method runs. If resolving it
     * fails, the repository is not built.
     */
    @Override
    public PagoPARepository get() {
        return providePagoPARepository$pagopa_prodHmsRelease(pagoPARemoteDataSourceProvider.get());
    }

    public static PagoPARepositoryModule_ProvidePagoPARepository$pagopa_prodHmsReleaseFactory create(
            Provider<PagoPARemoteDataSource> pagoPARemoteDataSourceProvider) {
        return new PagoPARepositoryModule_ProvidePagoPARepository$pagopa_prodHmsReleaseFactory(pagoPARemoteDataSourceProvider);
    }

    public static PagoPARepository providePagoPARepository$pagopa_prodHmsRelease(
            PagoPARemoteDataSource pagoPARemoteDataSource) {
        // A null from the module becomes a NullPointerException here instead of a null repository.
        return Preconditions.checkNotNullFromProvides(PagoPARepositoryModule.INSTANCE.providePagoPARepository$pagopa_prodHmsRelease(pagoPARemoteDataSource));
    }
}
