/*
 * Supplies RoadTaxRepository from a RoadTaxRemoteDataSource by delegating to
 * RoadTaxRepositoryModule.INSTANCE. By type it is the last step of the road tax chain:
 * RetrofitClient to RoadTaxApi, then RoadTaxApi plus ActiveRepository to the data source, then the
 * data source to this repository.
 */
package com.ralvivel.consumer.pagopa.repository.di;

import com.ralvivel.consumer.pagopa.repository.datasource.RoadTaxRemoteDataSource;
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoadTaxRepositoryModule_ProvideRoadTaxRepository$pagopa_prodHmsReleaseFactory implements Factory<RoadTaxRepository> {
    private final Provider<RoadTaxRemoteDataSource> roadTaxRemoteDataSourceProvider;

    private RoadTaxRepositoryModule_ProvideRoadTaxRepository$pagopa_prodHmsReleaseFactory(
            Provider<RoadTaxRemoteDataSource> roadTaxRemoteDataSourceProvider) {
        this.roadTaxRemoteDataSourceProvider = roadTaxRemoteDataSourceProvider;
    }

    @Override
    public RoadTaxRepository get() {
        // Resolves the data source on each call and passes it straight to the static provide
        // method.
        return provideRoadTaxRepository$pagopa_prodHmsRelease(roadTaxRemoteDataSourceProvider.get());
    }

    public static RoadTaxRepositoryModule_ProvideRoadTaxRepository$pagopa_prodHmsReleaseFactory create(
            Provider<RoadTaxRemoteDataSource> roadTaxRemoteDataSourceProvider) {
        return new RoadTaxRepositoryModule_ProvideRoadTaxRepository$pagopa_prodHmsReleaseFactory(roadTaxRemoteDataSourceProvider);
    }

    public static RoadTaxRepository provideRoadTaxRepository$pagopa_prodHmsRelease(
            RoadTaxRemoteDataSource roadTaxRemoteDataSource) {
        // A null repository from the module is rejected with NullPointerException before it
        // reaches callers.
        return Preconditions.checkNotNullFromProvides(RoadTaxRepositoryModule.INSTANCE.provideRoadTaxRepository$pagopa_prodHmsRelease(roadTaxRemoteDataSource));
    }
}
