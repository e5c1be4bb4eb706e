/*
 * Declares the custom Dagger scope that InvestComponent uses for its per-component bindings.
 */
package com.ralvivel.consumer.invest.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InvestScope
