/*
 * Dagger scope annotation, kept at runtime, that marks LiveSelfieComponent and the bindings it
 * scopes.
 */
package com.ralvivel.consumer.liveselfie.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class LiveSelfieScope
