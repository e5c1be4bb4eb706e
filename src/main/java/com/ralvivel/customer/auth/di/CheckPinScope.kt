/*
 * Scope for bindings that are shared within one CheckPinComponent instance.
 */
package com.ralvivel.customer.auth.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckPinScope
