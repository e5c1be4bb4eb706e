/*
 * Tells Dagger to hand out GiftCardsRepositoryImpl wherever a GiftCardsRepository is requested,
 * with no hand-written factory.
 */
package com.ralvivel.shared.giftcards.impl.di

import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.impl.GiftCardsRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class GiftCardsBindingsModule {
  @Binds
  abstract fun bindGiftCardsRepository(impl: GiftCardsRepositoryImpl): GiftCardsRepository
}
