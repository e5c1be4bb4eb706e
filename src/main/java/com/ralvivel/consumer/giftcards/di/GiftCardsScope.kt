/*
 * Scope annotation that gives one binding instance per GiftCardsComponent.
 */
package com.ralvivel.consumer.giftcards.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GiftCardsScope
