/*
 * Scope annotation, retained at runtime, giving scoped bindings one instance per
 * AutomaticPaymentsComponents instance.
 */
package com.ralvivel.consumer.automaticpayments.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class AutomaticPaymentsScope
