/*
 * Scope annotation that ties bindings to the lifetime of one FlexbenComponent instance.
 */
package com.ralvivel.consumer.flexben.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FlexbenScope
