/*
 * Has the same shape as the other InvestApiService factory but uses InvestProvidesModule: each get
 * call reads one Retrofit from the provider and hands it to
 * InvestProvidesModule.INSTANCE.provideInvestApiService.
 */
package com.ralvivel.shared.invest.impl.di;

import com.ralvivel.shared.invest.impl.InvestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class InvestProvidesModule_ProvideInvestApiServiceFactory implements Factory<InvestApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private InvestProvidesModule_ProvideInvestApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvestApiService get() {
    return provideInvestApiService(retrofitProvider.get());
  }

  public static InvestProvidesModule_ProvideInvestApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new InvestProvidesModule_ProvideInvestApiServiceFactory(retrofitProvider);
  }

  public static InvestApiService provideInvestApiService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module method into an exception, so
    // callers of this factory never receive null.
    return Preconditions.checkNotNullFromProvides(InvestProvidesModule.INSTANCE.provideInvestApiService(retrofit));
  }
}
