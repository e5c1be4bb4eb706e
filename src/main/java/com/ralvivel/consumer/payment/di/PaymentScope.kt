/*
 * Dagger scope for bindings shared within one PaymentComponent instance.
 */
package com.ralvivel.consumer.payment.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
