/*
 * Supplies PagoPAApi by resolving a RetrofitClient and handing it to
 * PagoPARepositoryModule.INSTANCE. The module method decides how the API is built; this factory
 * only adds the null check.
 */
package com.ralvivel.consumer.pagopa.repository.di;

import com.ralvivel.consumer.network.RetrofitClient;
import com.ralvivel.consumer.pagopa.repository.network.PagoPAApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PagoPARepositoryModule_ProvidePagoPAApi$pagopa_prodHmsReleaseFactory implements Factory<PagoPAApi> {
    private final Provider<RetrofitClient> retrofitClientProvider;

    private PagoPARepositoryModule_ProvidePagoPAApi$pagopa_prodHmsReleaseFactory(
            Provider<RetrofitClient> retrofitClientProvider) {
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public PagoPAApi get() {
        // Resolves the RetrofitClient on every call, then delegates to the static provide method.
        return providePagoPAApi$pagopa_prodHmsRelease(retrofitClientProvider.get());
    }

    public static PagoPARepositoryModule_ProvidePagoPAApi$pagopa_prodHmsReleaseFactory create(
            Provider<RetrofitClient> retrofitClientProvider) {
        return new PagoPARepositoryModule_ProvidePagoPAApi$pagopa_prodHmsReleaseFactory(retrofitClientProvider);
    }

    public static PagoPAApi providePagoPAApi$pagopa_prodHmsRelease(RetrofitClient retrofitClient) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null PagoPAApi.
        return Preconditions.checkNotNullFromProvides(PagoPARepositoryModule.INSTANCE.providePagoPAApi$pagopa_prodHmsRelease(retrofitClient));
    }
}
