/*
 * Builds the gift-card API client from the graph's shared Retrofit, so it uses that instance's
 * base URL and converters.
 */
package com.ralvivel.shared.giftcards.impl.di

import com.ralvivel.shared.giftcards.impl.GiftCardsApiService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
internal object GiftCardsProvidesModule {
  /**
   * There is no scope annotation, so Dagger calls this method again for each injection.
   */
  @Provides
  fun provideGiftCardsApiService(
    retrofit: Retrofit,
  ): GiftCardsApiService =
    retrofit.create(GiftCardsApiService::class.java)
}
