package com.ralvivel.consumer.loyaltycards.di

import javax.inject.Scope

/**
 * Loyalty Cards scope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyCardScope
