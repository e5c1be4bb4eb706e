/*
 * Builds PaymentRepositoryImpl objects for Dagger. create wraps a provider of the API service, and
 * each get call asks that provider for a service and passes it to newInstance.
 */
package com.ralvivel.consumer.payment.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentApiService> apiProvider;

  private PaymentRepositoryImpl_Factory(Provider<PaymentApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Nothing is cached here, so every call makes a new repository; the provider alone decides
    // whether the service is shared.
    return newInstance(apiProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(Provider<PaymentApiService> apiProvider) {
    return new PaymentRepositoryImpl_Factory(apiProvider);
  }

  public static PaymentRepositoryImpl newInstance(PaymentApiService api) {
    return new PaymentRepositoryImpl(api);
  }
}
