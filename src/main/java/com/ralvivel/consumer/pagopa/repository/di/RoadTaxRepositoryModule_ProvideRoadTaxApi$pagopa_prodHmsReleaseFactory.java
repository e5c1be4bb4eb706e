/*
 * Supplies RoadTaxApi by resolving a RetrofitClient and delegating to
 * RoadTaxRepositoryModule.INSTANCE. Building the API is left to the module method; this factory
 * adds only the null check.
 */
package com.ralvivel.consumer.pagopa.repository.di;

import com.ralvivel.consumer.network.RetrofitClient;
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoadTaxRepositoryModule_ProvideRoadTaxApi$pagopa_prodHmsReleaseFactory implements Factory<RoadTaxApi> {
    private final Provider<RetrofitClient> retrofitClientProvider;

    private RoadTaxRepositoryModule_ProvideRoadTaxApi$pagopa_prodHmsReleaseFactory(
            Provider<RetrofitClient> retrofitClientProvider) {
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public RoadTaxApi get() {
        // The RetrofitClient is fetched from its provider on each call, before delegation.
        return provideRoadTaxApi$pagopa_prodHmsRelease(retrofitClientProvider.get());
    }

    public static RoadTaxRepositoryModule_ProvideRoadTaxApi$pagopa_prodHmsReleaseFactory create(
            Provider<RetrofitClient> retrofitClientProvider) {
        return new RoadTaxRepositoryModule_ProvideRoadTaxApi$pagopa_prodHmsReleaseFactory(retrofitClientProvider);
    }

    public static RoadTaxApi provideRoadTaxApi$pagopa_prodHmsRelease(RetrofitClient retrofitClient) {
        // checkNotNullFromProvides turns a null module result into NullPointerException, so a
        // RoadTaxApi obtained here is never null.
        return Preconditions.checkNotNullFromProvides(RoadTaxRepositoryModule.INSTANCE.provideRoadTaxApi$pagopa_prodHmsRelease(retrofitClient));
    }
}
