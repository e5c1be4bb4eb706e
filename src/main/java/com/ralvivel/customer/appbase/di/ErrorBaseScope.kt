/*
 * Scopes bindings to a single ErrorBaseComponent instance, keeping them as long as that component
 * exists.
 */
package com.ralvivel.customer.appbase.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorBaseScope
