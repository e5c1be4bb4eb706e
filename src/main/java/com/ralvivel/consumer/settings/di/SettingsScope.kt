/*
 * Marks bindings that live once per SettingsComponent instance, retained at runtime.
 */
package com.ralvivel.consumer.settings.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(value = AnnotationRetention.RUNTIME)
annotation class SettingsScope
