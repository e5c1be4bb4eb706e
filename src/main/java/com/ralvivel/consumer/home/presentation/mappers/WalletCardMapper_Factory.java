/*
 * Builds WalletCardMapper instances for Dagger: create wraps a Context provider, and each get call
 * fetches a Context from it and hands it to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.home.presentation.mappers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalletCardMapper_Factory implements Factory<WalletCardMapper> {
  private final Provider<Context> contextProvider;

  private WalletCardMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletCardMapper get() {
    // Asks the provider on every call, so no mapper is cached here and each call returns a new
    // one.
    return newInstance(contextProvider.get());
  }

  public static WalletCardMapper_Factory create(Provider<Context> contextProvider) {
    return new WalletCardMapper_Factory(contextProvider);
  }

  public static WalletCardMapper newInstance(Context context) {
    return new WalletCardMapper(context);
  }
}
