/*
 * A scope annotation kept at runtime that tags the services component.
 */
package com.ralvivel.consumer.services.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServicesScope
