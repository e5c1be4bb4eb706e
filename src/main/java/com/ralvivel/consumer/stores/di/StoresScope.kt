/*
 * Dagger scope tying bindings marked with it to one StoresComponent instance.
 */
package com.ralvivel.consumer.stores.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StoresScope
