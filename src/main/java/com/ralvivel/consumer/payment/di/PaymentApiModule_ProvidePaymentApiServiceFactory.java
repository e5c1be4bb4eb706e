/*
 * Adapts the module's provider method to Dagger's Factory interface. create wraps a Retrofit
 * provider, and get pulls a Retrofit from it and passes it to the static providePaymentApiService.
 * That static method can also be called directly with a Retrofit, without any factory instance.
 */
package com.ralvivel.consumer.payment.di;

import com.ralvivel.consumer.payment.data.PaymentApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Supplies PaymentApiService from Retrofit through the PaymentApiModule object, with a new call on
 * every get().
 */
public final class PaymentApiModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private PaymentApiModule_ProvidePaymentApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApiService get() {
    // The Retrofit provider is read on every get, so that provider's own scoping decides whether
    // the same Retrofit is reused.
    return providePaymentApiService(retrofitProvider.get());
  }

  public static PaymentApiModule_ProvidePaymentApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentApiModule_ProvidePaymentApiServiceFactory(retrofitProvider);
  }

  public static PaymentApiService providePaymentApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches the caller.
    return Preconditions.checkNotNullFromProvides(PaymentApiModule.INSTANCE.providePaymentApiService(retrofit));
  }
}
