/*
 * Marks bindings that Dagger keeps as one instance per LoyaltyComponent.
 */
package com.ralvivel.consumer.loyalty.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyScope
