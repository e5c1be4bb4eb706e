/*
 * Scope annotation that keeps one instance per SecureWebViewComponent.
 */
package com.ralvivel.consumer.satispayplus.presentation.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SecureWebViewScope
