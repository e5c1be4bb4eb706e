/*
 * Produces the FlexbenApiService binding by taking a Retrofit from its provider and passing it to
 * the provider method of FlexbenApiModule. The module is reached through its static INSTANCE, so
 * this factory stores no module object.
 */
package com.ralvivel.shared.flexben.impl.di;

import com.ralvivel.shared.flexben.impl.FlexbenApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class FlexbenApiModule_ProvideFlexbenApiServiceFactory implements Factory<FlexbenApiService> {
  /**
   * Queried on every get(), so each call builds its service from whatever Retrofit the provider
   * then returns.
   */
  private final Provider<Retrofit> retrofitProvider;

  private FlexbenApiModule_ProvideFlexbenApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FlexbenApiService get() {
    return provideFlexbenApiService(retrofitProvider.get());
  }

  public static FlexbenApiModule_ProvideFlexbenApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FlexbenApiModule_ProvideFlexbenApiServiceFactory(retrofitProvider);
  }

  public static FlexbenApiService provideFlexbenApiService(Retrofit retrofit) {
    // Throws if the module's provider method returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(FlexbenApiModule.INSTANCE.provideFlexbenApiService(retrofit));
  }
}
