/*
 * Dagger factory that wraps a GiftCardsApiService from its provider in a new
 * GiftCardsRepositoryImpl; the service type lives in this same package, so no import is needed.
 */
package com.ralvivel.shared.giftcards.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GiftCardsRepositoryImpl_Factory implements Factory<GiftCardsRepositoryImpl> {
  private final Provider<GiftCardsApiService> apiProvider;

  private GiftCardsRepositoryImpl_Factory(Provider<GiftCardsApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GiftCardsRepositoryImpl get() {
    // Each call yields a separate repository, and the provider decides whether the API service is
    // shared between them.
    return newInstance(apiProvider.get());
  }

  public static GiftCardsRepositoryImpl_Factory create(Provider<GiftCardsApiService> apiProvider) {
    return new GiftCardsRepositoryImpl_Factory(apiProvider);
  }

  public static GiftCardsRepositoryImpl newInstance(GiftCardsApiService api) {
    return new GiftCardsRepositoryImpl(api);
  }
}
