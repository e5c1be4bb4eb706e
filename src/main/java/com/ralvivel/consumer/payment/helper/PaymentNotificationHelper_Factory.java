/*
 * Builds PaymentNotificationHelper objects for Dagger from a provider of an Android Context.
 * create stores the provider, and each get call fetches a Context and passes it to newInstance.
 */
package com.ralvivel.consumer.payment.helper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentNotificationHelper_Factory implements Factory<PaymentNotificationHelper> {
  private final Provider<Context> contextProvider;

  private PaymentNotificationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentNotificationHelper get() {
    // The Context is fetched on every call rather than once at creation, so each helper receives
    // whatever the provider currently returns.
    return newInstance(contextProvider.get());
  }

  public static PaymentNotificationHelper_Factory create(Provider<Context> contextProvider) {
    return new PaymentNotificationHelper_Factory(contextProvider);
  }

  public static PaymentNotificationHelper newInstance(Context context) {
    return new PaymentNotificationHelper(context);
  }
}
