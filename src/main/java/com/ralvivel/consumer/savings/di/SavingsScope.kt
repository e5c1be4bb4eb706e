/*
 * Dagger scope annotation; bindings using it live once per component instance.
 */
package com.ralvivel.consumer.savings.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SavingsScope
