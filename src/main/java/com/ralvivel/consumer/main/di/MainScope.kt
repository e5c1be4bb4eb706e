/*
 * Dagger scope annotation for bindings kept once per MainComponent instance.
 */
package com.ralvivel.consumer.main.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class MainScope
