package com.ralvivel.consumer.satispayplus.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scoped bindings are created once per RalvivelPlusComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RalvivelPlusScope
