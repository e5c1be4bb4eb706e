/*
 * Provides GiftCardsApiService to Dagger. get() pulls a Retrofit from the provider and delegates
 * to the static provideGiftCardsApiService, which calls the module's method through
 * GiftCardsProvidesModule.INSTANCE.
 */
package com.ralvivel.shared.giftcards.impl.di;

import com.ralvivel.shared.giftcards.impl.GiftCardsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class GiftCardsProvidesModule_ProvideGiftCardsApiServiceFactory implements Factory<GiftCardsApiService> {
  /**
   * Held as a provider so that Retrofit is resolved only when a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  private GiftCardsProvidesModule_ProvideGiftCardsApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftCardsApiService get() {
    return provideGiftCardsApiService(retrofitProvider.get());
  }

  public static GiftCardsProvidesModule_ProvideGiftCardsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GiftCardsProvidesModule_ProvideGiftCardsApiServiceFactory(retrofitProvider);
  }

  public static GiftCardsApiService provideGiftCardsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(GiftCardsProvidesModule.INSTANCE.provideGiftCardsApiService(retrofit));
  }
}
