/*
 * Scope annotation marking bindings held once per scoped Dagger component.
 */
package com.ralvivel.consumer.login.presentation.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StartUpScope
