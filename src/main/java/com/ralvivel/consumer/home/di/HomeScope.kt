/*
 * Scope annotation that ties bindings to one HomeComponent instance's lifetime.
 */
package com.ralvivel.consumer.home.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeScope
