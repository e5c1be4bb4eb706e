/*
 * Supplies BenefitsApi on every get() by handing a Retrofit from the stored provider to
 * ApiModule's provideBenefitsApi.
 */
package com.ralvivel.consumer.benefits.data.di;

import com.ralvivel.consumer.benefits.data.network.BenefitsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBenefitsApiFactory implements Factory<BenefitsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideBenefitsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BenefitsApi get() {
    return provideBenefitsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideBenefitsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBenefitsApiFactory(retrofitProvider);
  }

  public static BenefitsApi provideBenefitsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing api fails here instead of at its first use. ApiModule is reached through its
    // INSTANCE singleton rather than through a module object passed in.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBenefitsApi(retrofit));
  }
}
