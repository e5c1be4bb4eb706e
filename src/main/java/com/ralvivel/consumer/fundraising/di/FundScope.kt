/*
 * Defines a scope annotation for fundraising bindings, retained at runtime.
 */
package com.ralvivel.consumer.fundraising.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FundScope
