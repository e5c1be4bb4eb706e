/*
 * Supplies InvestApiService by asking the InvestApiModule singleton to build it from a Retrofit
 * instance, which is taken from the provider on each get call. The static provideInvestApiService
 * wraps that result in Preconditions.checkNotNullFromProvides, so a null from the module raises an
 * error instead of being returned.
 */
package com.ralvivel.shared.invest.impl.di;

import com.ralvivel.shared.invest.impl.InvestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class InvestApiModule_ProvideInvestApiServiceFactory implements Factory<InvestApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private InvestApiModule_ProvideInvestApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvestApiService get() {
    return provideInvestApiService(retrofitProvider.get());
  }

  public static InvestApiModule_ProvideInvestApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new InvestApiModule_ProvideInvestApiServiceFactory(retrofitProvider);
  }

  public static InvestApiService provideInvestApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(InvestApiModule.INSTANCE.provideInvestApiService(retrofit));
  }
}
